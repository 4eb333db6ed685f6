/*
 * Drives the resident and manager door-unlock screens end to end under Robolectric. Each test
 * signs in through AppRule, navigates with an ARouter path and extras, launches the activity from
 * the intent that navigation started, and waits for the door list to fill. Tapping a row's open
 * button raises a dialog; the test clicks its confirm or option view and then looks for the
 * door.open line among the commands app.server has logged. The two private helpers find a row's
 * button or a dialog's view by id and click it, and they fail with a null-pointer error when the
 * view is absent.
 */
package com.miretix.module_unlock.activity.unlock

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_unlock.R
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.module_unlock.dialog.SelectOpenDoorDialog
import com.miretix.module_unlock.dialog.WaitOpenDoorDialog
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnlockActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun residentOpensADoorAndTheCommandIsRecorded() {
        app.signIn()
        ARouter.getInstance().build("/lock/unlock").withString("UserId", "10001").withLong("CommunityId", 30001L)
            .withString("CommunityName", "阳光花园").navigation()
        // nextStarted returns the intent that ARouter navigation started; the !! fails the test at
        // once if navigation started nothing.
        val screen = app.launch<UnlockActivity>(app.nextStarted()!!)
        val doors = screen.getMActivityBinding().unlockListDoor
        // Two rows are expected because the taps below address row 0 and row 1, and indexing would
        // fail before the list has drawn both.
        assertTrue(app.await { doors.childCount == 2 })

        tap(doors, 0, R.id.unlock_btn_open)
        (ShadowDialog.getLatestDialog() as OpenDoorDialog).click(R.id.dialog_tips_btn_positive)
        // The command must carry the first door's serial with visitorGreenCode=0, so row 0 is the
        // plain door.
        assertTrue(app.await { "door.open sn=DOOR-30001-01 user=10001 visitorGreenCode=0" in app.server.commands() })

        // A green-code door warns that the visitor's health code is checked, and says so to the door.
        tap(doors, 1, R.id.unlock_btn_open)
        val dialog = ShadowDialog.getLatestDialog() as OpenDoorDialog
        assertTrue(dialog.findViewById<TextView>(R.id.dialog_tips_txt_context)!!.text.contains("健康码"))
        dialog.click(R.id.dialog_tips_btn_positive)
        assertTrue(app.await { "door.open sn=DOOR-30001-02 user=10001 visitorGreenCode=1" in app.server.commands() })
    }

    @Test
    fun managerOpensNormallyOrByGreenCodeAndWaits() {
        app.signIn()
        ARouter.getInstance().build("/lock/manageUnlock").withLong("CommunityId", 30001L).withLong("ManageId", 10001L)
            .withString("CommunityName", "阳光花园").navigation()
        val screen = app.launch<ManageUnlockActivity>(app.nextStarted()!!)
        val doors = screen.getMActivityBinding().unlockManageListDoor
        assertTrue(app.await { doors.childCount == 2 })

        tap(doors, 0, R.id.unlock_manage_btn_open)
        (ShadowDialog.getLatestDialog() as OpenDoorDialog).click(R.id.dialog_tips_btn_positive)
        assertTrue(app.await { "door.open sn=DOOR-30001-01 manager=10001 visitorGreenCode=0" in app.server.commands() })

        tap(doors, 1, R.id.unlock_manage_btn_open)
        (ShadowDialog.getLatestDialog() as SelectOpenDoorDialog).click(R.id.unlock_linear_green_open_door)
        assertTrue(app.await { "door.open sn=DOOR-30001-02 manager=10001 visitorGreenCode=1" in app.server.commands() })
        // The wait dialog appears after the command is sent, so await polls until the latest
        // dialog is one and is showing; as? keeps a dialog of another type from failing the cast.
        assertTrue(app.await { (ShadowDialog.getLatestDialog() as? WaitOpenDoorDialog)?.isShowing == true })
        // The wait dialog closes itself when its 8 s count-down ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * getChildAt indexes attached child views, not adapter positions, so this holds only while
     * every row is laid out on screen.
     */
    private fun tap(list: RecyclerView, row: Int, button: Int) {
        list.getChildAt(row).findViewById<View>(button)!!.performClick()
    }

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()
}
