/*
 * Kind of stored file, either image, video or log, with its string value in s.
 */
package com.miretix.libcommon.cos

enum class FileType(var s: String){
    /**
     * 图片
     */
    Image("image"),
    /**
     * 视频
     */
    Video("video"),
    /**
     * 存放日志
     */
    Log("log")
}
