package com.miretix.module_mqtt.bean

/** id "-1" means every person. */
data class PersonFindBean(val pass: String, val id: String)
