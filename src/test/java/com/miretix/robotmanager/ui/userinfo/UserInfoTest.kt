/*
 * Robolectric tests of the user-info screen reached by the /Owner/User route: changing the
 * nickname, taking a picked photo as the avatar, and logging out. Each test opens UserInfoActivity
 * through openUserInfo. The profile tests check both the app's cached DataSaveUtils.userInfo and
 * the users row with id 10001 in app.server's store, so a change must reach the server and the
 * local cache to pass.
 */
package com.miretix.robotmanager.ui.userinfo

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.App
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.utils.DataSaveUtils
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    @get:Rule
    val app = AppRule()

    /**
     * Row of user 10001 in the server's store, the account whose profile these tests expect the
     * screen to change.
     */
    private fun user() = app.server.store().find("users", "id", 10001L)

    /**
     * Under Robolectric a navigation only records the started intent; app.launch then builds the
     * screen from it, and !! ends the test at once if nothing was started.
     */
    private fun openUserInfo(): UserInfoActivity {
        app.signIn()
        ARouter.getInstance().build("/Owner/User").navigation()
        return app.launch(app.nextStarted()!!)
    }

    @Test
    fun nicknameIsSavedForTheMineTab() {
        val info = openUserInfo()
        info.mActivityBinding.layoutEditnickname.performClick()
        val edit = app.launch<EditNickNameActivity>(app.nextStarted()!!)
        // An empty nickname is refused before any request.
        edit.mActivityBinding.etNick.setText("")
        edit.mActivityBinding.btSave.performClick()
        assertEquals("请输入昵称", (ShadowToast.getLatestToast().view as TextView).text)
        // After the refusal the save button must still be enabled, so the user can correct the
        // name and try again.
        assertTrue(edit.mActivityBinding.btSave.isEnabled)
        edit.mActivityBinding.etNick.setText("小明")
        edit.mActivityBinding.btSave.performClick()
        // The cache is awaited because the save goes over HTTP; the server row is compared only
        // after it.
        assertTrue(app.await { DataSaveUtils.userInfo?.user?.nickName == "小明" })
        assertEquals("小明", user().get("nickName").asString)
    }

    @Test
    fun pickedPhotoBecomesTheAvatar() {
        val info = openUserInfo()
        // Granted up front, because the test expects the avatar row to go straight to
        // AlbumActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        info.mActivityBinding.layoutEditavater.performClick()
        assertEquals(AlbumActivity::class.java.name, app.nextStarted()!!.component!!.className)
        // The picker hands its choice back as the screen receives it.
        val photo = File(info.cacheDir, "me.jpg")
        // A real 8×8 JPEG gives the upload image bytes to send; sResult is the picker's static
        // result callback, called as if the user had chosen this file.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = photo.path }))
        // Passes once the cached head image is an http URL rather than the local file path,
        // meaning the upload returned a location.
        assertTrue(app.await { DataSaveUtils.userInfo?.user?.headImg?.startsWith("http") == true })
        val avatar = DataSaveUtils.userInfo!!.user.headImg
        assertEquals(avatar, user().get("headImg").asString)
        // Fetching the URL checks that the server stored the upload and serves it back non-empty.
        assertTrue(URL(avatar).readBytes().isNotEmpty())
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        val info = openUserInfo()
        // The main screen signs the user into calls.
        val calls = CallManger.getInstance().apply { init(App.instance, appType = 1); login("10001", "Resident", null) }
        assertTrue(app.await { calls.isLogin })
        // The class behind the login route, read before logout so its name can be compared with
        // the next started intent.
        val login = app.routed("/Owner/Login")
        info.mActivityBinding.settingBtnLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_tips_btn_positive)!!.performClick()
        val next = app.nextStarted()!!
        assertEquals(login.name, next.component!!.className)
        // Only the new-task bit is tested; other flags may be set as well.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The token must become the empty string, not null, and the cached user must be null.
        assertEquals("", DataSaveUtils.TOKEN)
        assertEquals(null, DataSaveUtils.userInfo)
        assertTrue(info.isFinishing)
        assertFalse(calls.isLogin)
    }
}
