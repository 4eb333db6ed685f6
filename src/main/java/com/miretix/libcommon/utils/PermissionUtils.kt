/*
 * Turns Android permission names into text to show users. getPermissionLabel reads short Chinese
 * labels from permissionMap. getPermissionDescription asks PackageManager for the description of
 * each permission's group. Both keep input order, and on an exception they print it and return
 * what was collected so far.
 */
package com.miretix.libcommon.utils

import android.content.Context

object PermissionUtils {
    /**
     * Public and mutable, so callers can add or replace labels at runtime, and later lookups use
     * them.
     */
    var permissionMap: MutableMap<String, String> = mutableMapOf(
        android.Manifest.permission.CAMERA to "摄像机权限(拍摄照片与视频)",
        android.Manifest.permission.RECORD_AUDIO to "录音权限(录制音频)",
        android.Manifest.permission.ACCESS_COARSE_LOCATION to "粗略定位权限(访问大致的位置信息)",
        android.Manifest.permission.ACCESS_FINE_LOCATION to "精确定位权限(访问确切的位置信息)",
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE to "写入外部存储权限(用于文件保存与日志记录)",
        android.Manifest.permission.READ_EXTERNAL_STORAGE to "读取外部存储权限(用于图片或文件上传)",
        android.Manifest.permission.REQUEST_INSTALL_PACKAGES to "请求安装程序(用于更新应用)",
        android.Manifest.permission.SYSTEM_ALERT_WINDOW to "全局弹窗权限(用于来电通知)",
        android.Manifest.permission.FOREGROUND_SERVICE to "前台服务权限(用于监听来电并及时通知)",
        android.Manifest.permission.BLUETOOTH_SCAN to "蓝牙搜索权限(用于搜索范围内的可用蓝牙设备)",
        android.Manifest.permission.BLUETOOTH_ADVERTISE to "蓝牙广播权限(可以使附近的设备发现本设备)",
        android.Manifest.permission.BLUETOOTH_CONNECT to "蓝牙连接权限(与已配对的蓝牙设备通信)",
        android.Manifest.permission.READ_PHONE_STATE to "读取手机信息"

    )
    /**
     * 获取权限标签
     */
    fun getPermissionLabel(context: Context, vararg permissions: String): ArrayList<String> {
        val labels = ArrayList<String>()
        try {
            for (permission in permissions) {
                // Starts as the raw name, so a permission missing from the map or mapped to an
                // empty string is returned unchanged; for example, android.permission.INTERNET
                // comes back as itself.
                var label: String? = permission
                if (permissionMap[permission] != null && permissionMap[permission]?.isNotEmpty() == true) {
                    label = permissionMap[permission]
                }
                if (label != null) {
                    labels.add(label)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return labels
    }

    /**
     * 获取权限描述
     */
    fun getPermissionDescription(context: Context, vararg permissions: String): ArrayList<String> {
        val descriptions = ArrayList<String>()
        try {
            for (permission in permissions) {
                // Throws for a name the system does not know. The catch is outside the loop, so
                // the remaining permissions are then skipped.
                val permissionInfo =
                    context.packageManager.getPermissionInfo(permission, 0)
                // A permission with no group, or a group with no description, adds nothing. The
                // result can therefore be shorter than the input, and its indexes need not match
                // the input's.
                val group =
                    permissionInfo.group?.let {
                        context.packageManager.getPermissionGroupInfo(
                            it,
                            0
                        )
                    }
                group?.loadDescription(context.packageManager)?.toString()?.let {
                    descriptions.add(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return descriptions
    }
}
