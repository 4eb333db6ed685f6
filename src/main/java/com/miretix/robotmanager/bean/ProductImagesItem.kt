/*
 * Pairs a product image or video URL with its serial number; Java-serializable.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class ProductImagesItem(
    var productImgVideoUrl: String,
    var serialNumber: Int
) : Serializable
