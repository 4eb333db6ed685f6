package com.miretix.robotmanager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.juphoon.cloud.JCPeer
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_pay.PayManager
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.stubs.server.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each test gets the backend stand-in back at its seed, with the app pointed at it. ARouter keeps
 * static state across the Applications that Robolectric creates, so it is torn down after each
 * test. One stand-in serves every test of the JVM: singletons (HelpCall, AIUIUtils) keep the
 * services they built on its URL, and calls still under way from an earlier test are answered
 * rather than refused.
 */
class AppRule : ExternalResource() {

    val server: BackendServer get() = shared

    /** The screens the test opened and has not destroyed, oldest first. */
    private val open = mutableListOf<Activity>()

    private val screens = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { open += activity }
        override fun onActivityDestroyed(activity: Activity) { open -= activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    }

    override fun before() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(screens)
        server.reset()
        System.setProperty(RetrofitHelper.BACKEND, server.url())
        // What an earlier test left posted (a test with its own shadows runs in another sandbox,
        // whose late answers may be refused) runs now, and the screens it opened are forgotten.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    override fun after() {
        // The screens left open close as the system closes them, newest first: none goes on
        // observing the app's shared state, reloading or answering in the next test.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        open.reversed().forEach { screen ->
            val state = (screen as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.CREATED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(screen)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(screen)
            instrumentation.callActivityOnDestroy(screen)
            screen.window.peekDecorView()?.takeIf { it.parent != null }?.let { screen.windowManager.removeViewImmediate(it) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A payment poll a test leaves running would ask the stand-in unsigned in later tests, and
        // the refused answer would open the login screen there.
        PayManager.get().stopPayResult()
        // The shared pay status replays its last value to the next screen that observes it; a
        // screen the test leaves open never clears it as its onDestroy does.
        PayManager.get().payStatus.value = null
        // A call left up would keep the call manager busy, refusing the next test's calls.
        runCatching { while (JCPeer.hangUp()) shadowOf(Looper.getMainLooper()).idle() }
        CallManger.getInstance().removeAllCall()
        // What the test's screens set going lands in this test: a reload a coroutine delays (the
        // family list's, 2 s after it opens), then the requests under way. Sent or refused in the
        // next test, unsigned there, it would open the login screen in that test.
        var delayedUntil = System.currentTimeMillis()
        await {
            if (delayed()) delayedUntil = System.currentTimeMillis()
            System.currentTimeMillis() - delayedUntil >= 300 && server.quietFor(300)
        }
        ARouter.getInstance().destroy()
        System.clearProperty(RetrofitHelper.BACKEND)
    }

    /** Whether a coroutine waits out a delay: kotlinx keeps those on its DefaultExecutor. */
    private fun delayed(): Boolean {
        val executor = Class.forName("kotlinx.coroutines.DefaultExecutor").getField("INSTANCE").get(null)
        val empty = Class.forName("kotlinx.coroutines.EventLoopImplBase").getDeclaredMethod("isEmpty")
        return !(empty.apply { isAccessible = true }.invoke(executor) as Boolean)
    }

    /** Signs the seed's resident in and saves the session as the login screen does. */
    fun signIn(phone: String = PHONE) {
        val app = RetrofitHelper.getService("https://robot-api.example/", IAppService::class.java)
        runBlocking {
            app.postPhoneCode(phone, 1)
            val token = app.login("device", phone, server.lastCode(phone)).msgData!!.token
            SharedPreferencesUtils.TOKEN = token
            DataSaveUtils.TOKEN = token
            DataSaveUtils.USERNAME = phone
            val info = app.getUserInfo(phone).msgData
            DataSaveUtils.USER_INFO_JSON = Gson().toJson(info)
            SharedPreferencesUtils.DEVICE_ID = info?.phoneRobotSn ?: ""
        }
    }

    /** Activates the phone as the resident's household robot (it gets a serial), then signs in. */
    fun signInActivated() {
        signIn()
        runBlocking { RetrofitHelper.getService("https://robot-api.example/", IAppService::class.java).activate(CROWD) }
        signIn()
    }

    /** Runs the main looper, letting background work finish, until [done] holds (20 s at most). */
    fun await(done: () -> Boolean): Boolean {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The next activity the app starts, as the intent that starts it. */
    fun nextStarted(): Intent? {
        var next: Intent? = null
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { next = it } != null }
        return next
    }

    /** Starts the activity that [intent] names and brings it to the front. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that ARouter starts for [path]; a path that no screen declares fails the test. */
    fun routed(path: String): Class<*> {
        val card = ARouter.getInstance().build(path)
        LogisticsCenter.completion(card)
        return card.destination
    }

    companion object {
        /** The resident in the stand-in's seed. */
        const val PHONE = "13800138000"

        /** The resident's household. */
        const val CROWD = 20001L

        private val shared: BackendServer by lazy { BackendServer.start(0) }
    }
}
