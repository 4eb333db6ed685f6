/*
 * Names one medical picture by id, name and URL; Serializable.
 */
package com.miretix.module_user.bean

import java.io.Serializable

data class MedicalPictures(
        val pictureId: Int,
        val pictureName: String,
        val pictureUrl: String
):Serializable
