/*
 * Carries a call's result code and text with its type, direction and extra string parameters.
 */
package com.miretix.module_call.bean

import java.util.HashMap

data class CallResultBean(var callResultCode:Int,var callResultText:String,var callType:Int,var callDirection:Int,val param:HashMap<String,String> = HashMap())
