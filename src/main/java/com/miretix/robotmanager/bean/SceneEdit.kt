/*
 * Carries a scene's id, name, crowd id, instruct flag and its SmarthomeDevice list tas.
 */
package com.miretix.robotmanager.bean

data class SceneEdit(
    val id: Long,
    val sceneName: String,
    val crowdId: Long,
    val instruct: Boolean,
    val tas: List<SmarthomeDevice>
)
