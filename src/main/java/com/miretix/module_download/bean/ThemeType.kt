/*
 * Lists three colour themes, with no data or behaviour attached.
 */
package com.miretix.module_download.bean

enum class ThemeType() {
    GREEN, BLUE, ORANGE
}
