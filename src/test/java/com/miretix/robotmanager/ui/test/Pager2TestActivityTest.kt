/*
 * Robolectric test of the community page in Pager2TestActivity: it signs in, routes through
 * ARouter, builds the activity from the started intent and finds its CommunityItemFragment. After
 * a recreate it checks the labels, confirms the open-door dialog so that app.server records a
 * door.open command, and checks that the verification badge starts LockQrCodeActivity.
 */
package com.miretix.robotmanager.ui.test

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.ARouterPath
import com.miretix.module_unlock.activity.qrcode.LockQrCodeActivity
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.fragment.CommunityItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class Pager2TestActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun communityPageOpensItsDoorAndLinksTheQrCode() {
        app.signIn()
        ARouter.getInstance().build(ARouterPath.ACTIVITY_TEXT).navigation()
        val screen = Robolectric.buildActivity(Pager2TestActivity::class.java, app.nextStarted()!!).setup()
        var page: CommunityItemFragment? = null
        // Each call searches the fragment manager again and stores the match in page, so after
        // recreate() page holds the new fragment, not the destroyed one; it returns true only once
        // that fragment has a view.
        val shown = {
            page = screen.get().supportFragmentManager.fragments.filterIsInstance<CommunityItemFragment>().firstOrNull()
            page?.view != null
        }
        assertTrue(app.await(shown))
        // Rebuilt by the system (a rotation), the page shows the same community.
        screen.recreate()
        assertTrue(app.await(shown))
        // The !! cannot fail here, since the await just passed only with page set.
        val views = page!!.mFragmentBinding
        assertEquals("阳光花园", views.appCommunityTxtName.text.toString())
        // The door the resident picked before is the one the button opens.
        assertEquals("东门", views.communityTxtSelectDoorName.text.toString())
        views.communityImgSelectDoor.performClick()
        (ShadowDialog.getLatestDialog() as OpenDoorDialog).findViewById<View>(R.id.dialog_tips_btn_positive)!!.performClick()
        // The in check is exact equality with one recorded line, so the sn, the user id and
        // visitorGreenCode must all match as written.
        assertTrue(app.await { "door.open sn=DOOR-30001-01 user=10001 visitorGreenCode=0" in app.server.commands() })

        // An approved resident's badge leads to the door QR code.
        assertEquals("开门码", views.mineVerifyState.text.toString())
        views.mineVerifyState.performClick()
        assertEquals(LockQrCodeActivity::class.java.name, app.nextStarted()!!.component!!.className)
    }
}
