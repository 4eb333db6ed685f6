/*
 * Tests the user module's setup and two screens it routes to. moduleInit is called directly on the
 * app instance and must install MediaLoader as the album loader and set the map coordinate type.
 * The feedback screen's add-photo cell must then open the album picker activity. The about screen
 * test reads the version line shown on launch.
 */
package com.miretix.module_user

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.miretix.module_user.activity.AboutActivity
import com.miretix.module_user.activity.feedback.FeedBackActivity
import com.miretix.module_user.utils.MediaLoader
import com.miretix.robotmanager.App
import com.miretix.robotmanager.AppRule
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.app.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserModuleMangerTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun moduleInitSetsUpTheAlbumThatFeedbackOpens() {
        UserModuleManger.moduleInit(App.instance)
        assertTrue(Album.getAlbumConfig().albumLoader is MediaLoader)
        assertEquals(CoordType.BD09LL, SDKInitializer.getCoordType())
        app.signIn()
        ARouter.getInstance().build("/robotapp/FeedBack").withLong("userId", 10001).navigation()
        val feedback = app.launch<FeedBackActivity>(app.nextStarted()!!)
        // Robolectric does not lay out views by itself; measuring and laying out the RecyclerView
        // binds its first holder, and without that findViewHolderForAdapterPosition returns null.
        feedback.mActivityBinding.recyclerViewIcon.run { measure(0, 0); layout(0, 0, 1000, 300) }
        feedback.mActivityBinding.recyclerViewIcon.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.add_photo)!!.performClick()
        val picker = app.nextStarted()!!
        // Comparing the component's class name checks which activity the click targets without
        // starting it.
        assertEquals(AlbumActivity::class.java.name, picker.component!!.className)
        // The real picker runs; Robolectric's media store has no photos to pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        assertFalse(Robolectric.buildActivity(AlbumActivity::class.java, picker).setup().get().isFinishing)
    }

    @Test
    fun aboutShowsTheVersion() {
        // No signIn is done here; the about screen opens without one.
        ARouter.getInstance().build("/robotapp/about").navigation()
        val about = app.launch<AboutActivity>(app.nextStarted()!!)
        assertEquals("当前版本V1.0", about.mActivityBinding.versionName.text.toString())
    }
}
