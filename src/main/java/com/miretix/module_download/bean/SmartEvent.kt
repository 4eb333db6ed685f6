/*
 * Wraps any event object; nested classes carry an apkResponse or a flag.
 */
package com.miretix.module_download.bean

class SmartEvent(val event: Any?) {
    data class Update(val data: apkResponse){
    }
    data class UpdateNo(val data: Boolean) {
    }
}
