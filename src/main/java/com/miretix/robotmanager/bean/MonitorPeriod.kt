/*
 * Pairs a start time and an end time, both kept as strings.
 */
package com.miretix.robotmanager.bean

data class MonitorPeriod(
    val startTime: String,
    val endTime: String
)
