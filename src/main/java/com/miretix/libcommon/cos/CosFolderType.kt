/*
 * Chooses a test or production folder, with its string name in s.
 */
package com.miretix.libcommon.cos

enum class CosFolderType(var s: String){
    /**
     * 测试文件夹
     */
    TEST("test"),
    /**
     * 正式
     */
    PROD("prod")

}
