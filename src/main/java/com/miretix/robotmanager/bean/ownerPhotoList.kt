/*
 * Holds several avatarName strings; equals compares the lists element by element, in order.
 */
package com.miretix.robotmanager.bean

data class ownerPhotoList(
    var avatarName: List<String>
) {
}
