package com.miretix.robotmanager

import android.content.Intent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.miretix.libcommon.BaseApplication
import com.miretix.libcommon.cos.FileUploadManager
import com.miretix.libcommon.utils.alarm.AlarmManager
import com.miretix.module_download.UpdateUtils
import com.miretix.robotmanager.service.ForegroundService

/**
 * The application: BaseApplication's set-up, then what the app's parts expect to find ready.
 */
class App : BaseApplication() {

    companion object {
        lateinit var instance: App

        /** Where the storage client gets its upload token. */
        const val OSS_TOKEN_URL = "https://api.example/oss/sts"

        /**
         * The route tables that arouter-compiler and arouter-api generate. A Gradle plugin would
         * register them; here the app does it before ARouter.init, which otherwise looks for
         * them by scanning the APK's dex files.
         */
        private val ROUTE_TABLES = listOf("Root", "Providers", "Interceptors").flatMap { kind ->
            listOf("app", "arouterapi").map { module -> "com.alibaba.android.arouter.routes.ARouter$$$kind$$$module" }
        }
    }

    override fun onCreate() {
        instance = this
        registerRoutes()
        super.onCreate()
    }

    override fun initOther() {
        AlarmManager.init(this)
        FileUploadManager.initUploadManager(OSS_TOKEN_URL)
        UpdateUtils.get().init(this)
        ContextCompat.startForegroundService(this, Intent(this, ForegroundService::class.java))
    }

    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        ROUTE_TABLES.filter { runCatching { Class.forName(it) }.isSuccess }.forEach { register.invoke(null, it) }
    }
}
