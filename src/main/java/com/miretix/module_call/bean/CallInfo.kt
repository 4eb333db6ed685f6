/*
 * Mutable record of a call's peer, type, direction, extra parameters and times; by default it is a
 * video call with direction 0, which matches neither DIRECTION_ constant.
 */
package com.miretix.module_call.bean

import java.util.HashMap

data class CallInfo(var userId: String?=null,var userName: String?=null,var userType: String?=null,var callType:Int=Constant.CALL_TYPE_VIDEO,var callDirection:Int=0,var param:HashMap<String,String> = HashMap(),var talkingBeginTime:Long=0,var beginTime:Long=0)
