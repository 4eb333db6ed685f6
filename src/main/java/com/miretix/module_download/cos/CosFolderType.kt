package com.miretix.module_download.cos

//Cos云文件夹名称
enum class CosFolderType(var s: String) {
    /**
     * s is the folder name itself; changing it changes where files are stored.
     */
    TEST("test"),  //测试
    PROD("prod") //生产
}
