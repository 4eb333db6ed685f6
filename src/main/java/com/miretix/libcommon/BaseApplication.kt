/*
 * Base application class that sets up shared services at app start. onCreate first stores the
 * application context and the two log directory paths, which happens in every process. Any process
 * whose name differs from the package name stops there. The main process, or one whose name can't
 * be read, goes on to start ARouter, inject itself, and set up Retrofit, XLog and
 * SharedPreferences. Last it calls the subclass hook initOther. initLog reads ConfigUtils.logFile,
 * so the paths must be set before it runs.
 */
package com.miretix.libcommon

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.ConfigUtils
import com.miretix.libcommon.utils.MyFileNameGenerator
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.ConsolePrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy

import java.io.File

/**
 * AppLication基类
 */
abstract class BaseApplication : MultiDexApplication() {

    lateinit var context: Context

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // If externalCacheDir is null, File gets a null parent, and the stored path is just the
        // relative name "log".
        ConfigUtils.logFile = File(externalCacheDir?.absolutePath, "log").path
        ConfigUtils.logFileZip = File(externalCacheDir?.absolutePath, "logZip").path

        val processName = getProcessName(this)
        // A null process name counts as the main process, so setup still runs when the lookup
        // fails.
        if (processName != null && processName != packageName) {
            return
        }

        initRouter(this)
        // Injection relies on ARouter.init, which initRouter has just run.
        ARouter.getInstance().inject(this)
        initRetrofit()
        initLog()
        initSP()
        initOther()

    }

    /**
     * 初始化retrofit。
     */
    private fun initRetrofit() {
        RetrofitHelper.retrofitInit(this)
    }

    private fun initSP() {
        SharedPreferencesUtils.init(this)
    }

    /**
     * 初始化日志。
     */
    private fun initLog() {
        // Logs every level, with thread info, a four-frame stack trace and borders.
        val globconfig = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)             // Specify log level, logs below this level won't be printed, default: LogLevel.ALL
            .enableThreadInfo()// Enable thread info, disabled by default
            .enableStackTrace(4)
            .enableBorder()
            .build()

        //输出到logcat。
        val androidPrinter: Printer = AndroidPrinter(true)
        //控制台
        val consolePrinter: Printer = ConsolePrinter()

        // Writes files under ConfigUtils.logFile, named by MyFileNameGenerator and never backed
        // up. Files last modified more than MAX_TIME ago are cleaned.
        val myFilePrinter: Printer = FilePrinter.Builder(ConfigUtils.logFile)
            .fileNameGenerator(MyFileNameGenerator())
            .backupStrategy(NeverBackupStrategy())
            .cleanStrategy(FileLastModifiedCleanStrategy(MAX_TIME))
            .flattener(ClassicFlattener())
            .build()

        //注册一个默认的使用logd输出的命令。如果不init，则无效果。
        XLog.init(globconfig, androidPrinter, myFilePrinter)
    }

    companion object {
        /**
         * 1000 * 3600 * 24 * 5 = 432,000,000 ms. This fits in an Int before toLong().
         */
        const val MAX_TIME = (1000 * 3600 * 24 * 5).toLong()// 5 days
    }

    abstract fun initOther()


    /**
     * 初始化ARouter，
     * @param application Application。
     */
    private fun initRouter(application: Application) {
        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        ARouter.openLog() // 打印日志
        ARouter.openDebug() // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        ARouter.init(application)
    }

    private fun getProcessName(application: Context): String? {
        try {
            val am = application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Gives null if the system returns no process list or any exception is thrown.
            // Otherwise it gives the name of the entry whose pid matches this process, or null if
            // no entry matches.
            val processInfos = am.runningAppProcesses ?: return null
            for (info in processInfos) {
                if (info.pid == Process.myPid() && info.processName != null) {
                    return info.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
