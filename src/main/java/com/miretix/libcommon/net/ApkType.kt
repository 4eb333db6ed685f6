/*
 * Lists app types, each holding a mutable string that getS or getName read and setS or setName
 * replace.
 */
package com.miretix.libcommon.net

enum class ApkType (private var s : String){
    PHONE_ROBOT("phoneRobot"),
    ROBOT("robot"),
    OTHER("other"),
    GUARD_ROBOT("guardRobot"),
    greenElves("greenElves"),
    LANDLORD("landlord"),
    zyDoor("zyDoor"),
    MANAGE("manage");

    fun getS(): String {
        return s;
    }

    fun setS(s:String){this.s = s}

    /**
     * Mutates the single enum constant, so every user of that constant sees the new string.
     */
    fun setName(s1: String): ApkType {
        s = s1
        return this
    }

    fun getName(): String = s
}
