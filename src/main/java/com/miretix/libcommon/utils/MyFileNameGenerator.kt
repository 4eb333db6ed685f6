/*
 * Names xlog files after the entry's day in the default zone, as "yyyy-MM-dd.log", ignoring the
 * level, and reports the name as changeable.
 */
package com.miretix.libcommon.utils

import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date

/**
 * <pre>
 * 文件命名
 * </pre>
 */
class MyFileNameGenerator : FileNameGenerator {

    override fun isFileNameChangeable():Boolean {
        return true
    }

    override  fun generateFileName(logLevel:Int, timestamp:Long):String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date(timestamp)) + ".log"
    }

}
