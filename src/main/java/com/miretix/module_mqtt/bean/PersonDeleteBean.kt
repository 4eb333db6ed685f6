/*
 * Holds the pass and the id of a person-delete command, both strings.
 */
package com.miretix.module_mqtt.bean

data class PersonDeleteBean(val pass: String, val id: String)
