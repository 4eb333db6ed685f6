/*
 * Immutable pair of a URL string and a serial number, compared by value.
 */
package com.miretix.robotmanager.bean

data class DetailsImages(
    val productImgVideoUrl: String,
    val serialNumber: Int
)
