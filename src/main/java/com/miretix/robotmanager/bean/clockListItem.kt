/*
 * Pairs a list of AlarmInfo content with a totalElements count.
 */
package com.miretix.robotmanager.bean

data class clockListItem(
    var content: ArrayList<AlarmInfo>,
    var totalElements: Int)
