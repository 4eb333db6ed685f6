/*
 * Immutable value class grouping a scene name, crowd id, instruct flag and SmarthomeDevice list.
 */
package com.miretix.robotmanager.bean

data class ADDEdit (
        val sceneName : String,
        val crowdId : Long,
        val instruct : Boolean,
        val tas : List<SmarthomeDevice>)
