/*
 * Carries one app-package record with version text, two address fields, a force-update flag and an
 * integer vcode, all mutable.
 */
package com.miretix.module_download.bean

data class apkResponse(var id: Long,
                       var version: String,
                       var apkAddress: String,
                       var apkUrl: String,
                       var apkType: String,
                       var forceUpdate: Boolean,
                       var updateContent: String,
                       var remark: String,
                       var vcode: Int)
