/*
 * Lists the two theme options, GREEN and BLUE.
 */
package com.miretix.module_user.bean

enum class ThemeType {
    GREEN,BLUE
}
