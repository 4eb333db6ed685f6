/*
 * Holds the pass, person and face ids, image URL and isSendRegisterCallback, all strings.
 */
package com.miretix.module_mqtt.bean

data class FaceCreateByUrlBean(
    val pass: String,
    val personId: String,
    val faceId: String,
    val imgUrl: String,
    val isSendRegisterCallback: String
)
