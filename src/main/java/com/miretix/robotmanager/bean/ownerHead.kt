/*
 * Wraps one avatarName string; equality and copy use that field alone.
 */
package com.miretix.robotmanager.bean

data class ownerHead(
    var avatarName:String
) {
}
