/*
 * Holds one heart reading keyed by IMEI, with its time, Diastolic and Shrink values.
 */
package com.miretix.module_user.bean

data class HeartDayItem(

        var IMEI:String,
        /**
         *最近心率值
         */
        var Heartbeat: Long,
        /**
         * 时间
         */
        var LastUpdate: Long,
        var Diastolic:Float,
        var Shrink:Float


)
