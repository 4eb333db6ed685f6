/*
 * Holds only the pass string of an open-door command.
 */
package com.miretix.module_mqtt.bean

data class OpenDoorBean(val pass: String)
