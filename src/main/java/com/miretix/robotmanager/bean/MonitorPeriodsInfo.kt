/*
 * Groups a monitoring flag, its list of periods, a period type and sn.
 */
package com.miretix.robotmanager.bean

import java.util.ArrayList

data class MonitorPeriodsInfo(

    val isMonitor: Boolean,
    val monitorPeriods: ArrayList<MonitorPeriod>,

    var periodType: Int,
    var sn: String? = ""
)
