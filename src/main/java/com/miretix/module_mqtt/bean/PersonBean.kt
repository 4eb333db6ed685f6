package com.miretix.module_mqtt.bean

/** person is the terminal's person object, passed on as JSON. */
data class PersonBean(val pass: String, val person: Any?)
