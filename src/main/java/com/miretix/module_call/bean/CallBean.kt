/*
 * Pairs a call's CallInfo with its direction and state; the state defaults to -1.
 */
package com.miretix.module_call.bean

data class CallBean(val callOutInfo:CallInfo,var callDirection:Int, var callState:Int=-1){

}
