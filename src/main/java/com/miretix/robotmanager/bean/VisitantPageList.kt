/*
 * Holds a total count and a Visitant list that defaults to empty.
 */
package com.miretix.robotmanager.bean

data class VisitantPageList(
    var total: Int,
    var visitantLists: ArrayList<Visitant> = arrayListOf()

)
