/*
 * Storage bucket names whose string can be replaced at runtime.
 */
package com.miretix.libcommon.cos

enum class bunketType(var s: String) {
    /**
     * eladmin 系统文件存储
     */
    eladmin("eladmin"),

    guard("guard"),


    /**
     * 门诊助手
     */
    medicalGuard("medicalGuard");

    /**
     * Every enum constant is shared, so the new name applies to all later getName calls on this
     * constant; returns the constant itself.
     */
    fun setName(name:String):bunketType{
        this.s = name
        return this
    }
    fun getName():String{
        return s
    }

}
