/*
 * Two orientation values, LAND and PORT, carrying no extra data.
 */
package com.miretix.module_pay.bean

enum class ScreenOrientationType {
    LAND,
    PORT,
}
