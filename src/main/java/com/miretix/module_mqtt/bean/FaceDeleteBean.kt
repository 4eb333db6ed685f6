/*
 * Holds the pass and the personId of a face-delete command, both strings.
 */
package com.miretix.module_mqtt.bean

data class FaceDeleteBean(val pass: String, val personId: String)
