/*
 * Immutable user entry whose login state defaults to 0 and whose user type defaults to "self".
 */
package com.miretix.module_call.bean

import java.util.HashMap

data class CallUserBean(val userId:String, val userName:String,val userLoginState:Int=0,val param:HashMap<String,String> = HashMap(),val userTypeId:String="self"){

}
