/*
 * Lists three file categories, each carrying the lowercase string held in s.
 */
package com.miretix.module_download.cos

enum class FileType(var s : String){

    Image("image"), Video("video"), Log("log")

}
