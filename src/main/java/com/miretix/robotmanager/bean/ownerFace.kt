/*
 * Wraps one picUri string; data-class equality compares only that field.
 */
package com.miretix.robotmanager.bean

data class ownerFace(
    var picUri:String
) {
}
