/*
 * Names three bucket kinds; setName overwrites s on the enum constant itself, and since each
 * constant is a single shared object, the new name is seen everywhere.
 */
package com.miretix.module_download.cos

enum class bunketType(var s : String){

    eladmin("eladmin"),
    guard("guard"),
    medicalGuard("medicalGuard");
    fun setName(name:String):bunketType{
        this.s = name ;
        return this;
    }
    fun getName():String{
        return this.s;
    }
}
