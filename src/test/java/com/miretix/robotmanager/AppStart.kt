/*
 * Runs the app from LauncherActivity so it can be tried by hand, against a local backend and a
 * mosquitto broker. Each screen's shown texts are printed and a screenshot of it is saved. Both
 * servers start while the instance is built, and their addresses go into system properties before
 * any activity exists. follow() opens every activity the app asks for, and act() performs each
 * step from the steps property between follows. A showing dialog takes the place of the activity
 * window for texts, screenshots and view lookups.
 */
package com.miretix.robotmanager

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_mqtt.MqttManager
import com.miretix.robotmanager.ui.LauncherActivity
import com.miretix.stubs.server.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/**
 * The app's start, for trying it by hand: `mvn -q test -Dtest=AppStart` (README). Starts the
 * backend stand-in and an MQTT broker (mosquitto), opens LauncherActivity as a user opens it,
 * follows each screen the app opens, then does the steps given in -Dsteps (see README), printing
 * each screen's visible texts and writing a screenshot of it to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    /**
     * Port 0 means any free port unless backend.port is set; the property is set here, before the
     * first activity is built.
     */
    private val server = BackendServer.start(Integer.getInteger("backend.port", 0)).also {
        System.setProperty(RetrofitHelper.BACKEND, it.url())
    }
    /**
     * A free port is found by opening and closing a socket on port 0; that port then goes both to
     * the MQTT property and to mosquitto.
     */
    private val broker = ServerSocket(0).use { it.localPort }.let { port ->
        System.setProperty(MqttManager.BROKER, "tcp://127.0.0.1:$port")
        // mosquitto's output is thrown away; the process is destroyed and waited for only at the
        // end of start().
        ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    }
    private var top: Activity? = null
    private var shot = 0

    @Test
    fun start() {
        println("Backend stand-in: ${server.url()}")
        top = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        show()
        // Moves the main looper's clock on three seconds, so that work posted with a delay runs
        // before follow() looks for started activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        follow()
        // Steps are separated by semicolons and blank entries are dropped, so an unset property
        // runs no step.
        System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("> $step")
            act(step)
            follow()
        }
        server.stop()
        broker.destroy()
        broker.waitFor()
    }

    /** One step: click:<id or text>, type:<id>=<text> ({sms} = the last SMS code), back, wait:<ms>. */
    private fun act(step: String) {
        // Splitting at the first colon keeps any later colons in the argument; a step without a
        // colon gets an empty argument.
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val root = window()
        // A verb not handled below does nothing and prints nothing.
        when (verb) {
            "click" -> find(root, arg)?.performClick() ?: println("  no view '$arg'")
            "type" -> {
                val (id, text) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                // {sms} becomes the last code sent to the number in the screen's et_phone field,
                // or to AppRule.PHONE when no such EditText is found.
                val phone = (find(root, "et_phone") as? EditText)?.text?.toString() ?: AppRule.PHONE
                (find(root, id) as? TextView)?.setText(text.replace("{sms}", server.lastCode(phone) ?: ""))
                    ?: println("  no text field '$id'")
            }
            "back" -> top?.onBackPressed()
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.toLongOrNull() ?: 1000))
        }
    }

    /** Opens each activity the app starts, until it starts no more, and shows the last. */
    private fun follow() {
        settle()
        while (true) {
            // Starts requested through the application are taken first, then those of the top
            // activity; the loop ends when neither has one.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: top?.let { shadowOf(it).nextStartedActivity } ?: break
            // An intent that names no component also ends the loop.
            val type = next.component?.className?.let { Class.forName(it) } ?: break
            @Suppress("UNCHECKED_CAST")
            top = Robolectric.buildActivity(type as Class<Activity>, next).setup().get()
            settle()
        }
        show()
    }

    /** Lets background work (network, routing) finish and the main looper run it. */
    private fun settle() {
        // About a second in all: twenty 50 ms sleeps for background threads, each followed by
        // running what they posted to the main looper.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun window(): View = dialog()?.window?.decorView ?: top!!.window.decorView

    /**
     * A dialog counts only while it is showing, so a dismissed one no longer hides the activity.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun show() {
        val activity = top ?: return
        println("== Screen: ${activity.javaClass.simpleName}" + (dialog()?.let { " + dialog ${it.javaClass.simpleName}" } ?: ""))
        texts(window()).forEach { println("   $it") }
        val root = window()
        // A root that has not been laid out has zero size and gets no screenshot.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            // shot numbers the files in the order they are taken, so a screen that is shown twice
            // does not overwrite its first picture.
            val file = File("target/screens/${++shot}-${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: ${file.path}")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view is skipped along with everything under it.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> {
            // An empty field shows its hint in parentheses instead; a view with neither text nor
            // hint is left out.
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty().let { if (it.isEmpty()) "" else "($it)" } }
            if (text.isEmpty()) emptyList() else listOf("[${name(view)}] $text")
        }
        else -> emptyList()
    }

    /**
     * A view without an id prints its class name, and an id with no resource entry prints as its
     * number.
     */
    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())

    /** The view with this id name, or else the first shown view whose text is this. */
    private fun find(root: View, key: String): View? {
        // getIdentifier gives 0 when no id has this name; the text search runs then, or when no
        // view under root has the id.
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        fun search(v: View): View? = when {
            // The search goes depth first in child order, so the first match found is the one
            // returned.
            v is TextView && v.text?.toString() == key && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { search(v.getChildAt(it)) }
            else -> null
        }
        return search(root)
    }
}
