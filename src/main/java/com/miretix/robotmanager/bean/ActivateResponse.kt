/*
 * Immutable single-field data class carrying one non-null sn string.
 */
package com.miretix.robotmanager.bean

data class ActivateResponse(val sn: String)
