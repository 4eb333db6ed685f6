/*
 * Holds one page of items plus a total count stored separately from content's size.
 */
package com.miretix.robotmanager.bean

data class Page<T>(val content: List<T>,
                   val totalElements: Int)
