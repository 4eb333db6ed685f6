/*
 * Reads the AIUI configuration from the app's assets and handles the runtime permissions that AIUI
 * features use. getParams parses that asset into a JSONObject through Storage, while getAIUIParams
 * reads the same file's raw text directly. requestPermission checks the six entries of permissions
 * by position and, if any is missing, requests a different, larger list in one dialog.
 * getPermissions hands out that same array that requestPermission checks.
 */
package com.miretix.module_aiui.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

/**
 * AIUI配置与权限相关的工具
 *
 */
object Utils {

    /**
     * Path relative to the assets root, shared by getParams and getAIUIParams, so both always read
     * the same file.
     */
    const val ASSETS_CONFIG_PATH = "cfg/aiui_phone.cfg"


    // 目前所使用的权限
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA
    )


    /**
     * 获取所使用的权限
     *
     * @return
     */
    fun getPermissions(): Array<String> {
        // Returns the private array itself, not a copy, so a caller that writes into it changes
        // what requestPermission checks.
        return permissions
    }

    /**
     * 获取AIUI的开放参数集合
     *
     */
    fun getParams(context: Context): JSONObject {
        val assetStorage = Storage(context)
        var params = assetStorage.readAssetFile(ASSETS_CONFIG_PATH)
        // The org.json constructor throws JSONException when the text is not a JSON object, and
        // that exception is not caught here.
        return JSONObject(params)
    }

    /**
     * 获取AIUI开放参数
     *
     * @return 获取AIUI开放参数
     */
    fun getAIUIParams(context: Context): String {
        val am: AssetManager = context.getResources().getAssets()
        //读取配置文件
        var aiuiParams = ""
        try {
            val trafficFile: InputStream = am.open(ASSETS_CONFIG_PATH)
            // available() is used as the file size to size the buffer, and the bytes are then read
            // in a single read call.
            val buffer = ByteArray(trafficFile.available())
            trafficFile.read(buffer)
            trafficFile.close()
            // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
            // Android.
            aiuiParams = String(buffer) //AIUI参数
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On IOException the stack trace is printed and "" is returned, so callers get an empty
        // string instead of an exception.
        return aiuiParams
    }


    /**
     * 权限申请，包括麦克风、存储数据，还有一些与AIUI使用相关的权限

     */
    fun requestPermission(context: Activity) {
        // Runtime permission prompts exist only from API 23 (M); below that, permissions are
        // granted at install and this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The indices 0 to 5 follow the order of permissions, so reordering that array changes
            // which variable holds which result.
            val writePermission =
                ContextCompat.checkSelfPermission(context, permissions[0])
            val readPermission =
                ContextCompat.checkSelfPermission(context, permissions[1])
            val recordPermission =
                ContextCompat.checkSelfPermission(context, permissions[2])
            val locationPermission =
                ContextCompat.checkSelfPermission(context, permissions[3])
            val coarseLocationPermission =
                ContextCompat.checkSelfPermission(context, permissions[4])
            val cameraPermission =
                ContextCompat.checkSelfPermission(context, permissions[5])
            // The request dialog is shown when any of the declared permissions is not yet granted.
            if (listOf(
                    writePermission, readPermission, recordPermission,
                    locationPermission, coarseLocationPermission, cameraPermission
                ).any { it != PackageManager.PERMISSION_GRANTED }
            ) {
                // The requested list is not the checked list: it adds READ_PHONE_STATE and
                // READ_CONTACTS, which are requested only when one of the six checked permissions
                // is missing. The result comes back to the activity with request code 321.
                ActivityCompat.requestPermissions(
                    context, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_CONTACTS
                    ), 321
                )
            }
        }
    }

}
