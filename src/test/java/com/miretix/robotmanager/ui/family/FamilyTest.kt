/*
 * Tests the family member list and its edit screen against the "userMembers" rows of user 10001 in
 * the test server's store. openList routes to the list and waits for its single seeded member. The
 * row helper lays a list out and returns the view at an adapter position, which also reaches the
 * door list nested inside a member row. One test edits, deletes and re-adds a member, checking
 * that a face is required and that the face is synced to the doors; the other retries a door whose
 * sync failed.
 */
package com.miretix.robotmanager.ui.family

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    @get:Rule
    val app = AppRule()

    /**
     * Every test starts from exactly one stored member, so the wait is for one row.
     */
    private fun openList(): FamilyListActivity {
        ARouter.getInstance().build("/Family/FamilyList").navigation()
        val list = app.launch<FamilyListActivity>(app.nextStarted()!!)
        assertTrue(app.await { list.mActivityBinding.familyListRecycle.adapter!!.itemCount == 1 })
        return list
    }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Queried afresh on each call, so it reflects the latest server state.
     */
    private fun members() = app.server.store().where("userMembers", "userId", 10001)

    @Test
    fun memberEditedDeletedAndAddedWithAFace() {
        app.signIn()
        val list = openList()
        list.mActivityBinding.familyListRecycle.row(0).findViewById<View>(R.id.item_family_edit)!!.performClick()
        var info = app.launch<FamilyInfoActivity>(app.nextStarted()!!)
        assertTrue(app.await { info.mActivityBinding.familyInfoTxtName.text.toString() == "王小红" })
        info.mActivityBinding.familyInfoTxtName.setText("王小丽")
        info.mActivityBinding.familyAddBtnSave.performClick()
        assertTrue(app.await { info.isFinishing })
        assertEquals("王小丽", members().single().get("name").asString)

        list.mActivityBinding.familyListRecycle.row(0).findViewById<View>(R.id.item_family_del)!!.performClick()
        // Deleting goes through the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_tips_btn_positive)!!.performClick()
        // With no one left the list gives way to the add button.
        assertTrue(app.await { list.mActivityBinding.familyImgAdd.visibility == View.VISIBLE })
        assertEquals(0, members().size)

        list.mActivityBinding.familyImgAdd.performClick()
        info = app.launch(app.nextStarted()!!)
        info.mActivityBinding.familyInfoTxtName.setText("王小军")
        // Saving without a face is refused by the community.
        info.mActivityBinding.familyAddBtnSave.performClick()
        // The refusal shows only as a toast, and the store must stay empty.
        assertTrue(app.await { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "请上传家人人脸照片" })
        assertEquals(0, members().size)
        val face = File(RuntimeEnvironment.getApplication().cacheDir, "xiaojun.jpg").apply { writeBytes(byteArrayOf(3, 4)) }
        // Supplies a two-byte face file through the view model; the delete icon appearing shows
        // the face was taken.
        info.mViewModel.updateImg(info, face)
        assertTrue(app.await { info.mActivityBinding.ivDelete.visibility == View.VISIBLE })
        Thread.sleep(1000) // the button takes one tap a second
        info.mActivityBinding.familyAddBtnSave.performClick()
        assertTrue(app.await { info.isFinishing })
        val added = members().single()
        assertEquals("王小军", added.get("name").asString)
        // The face goes to both doors of the resident's community.
        assertEquals(2, app.server.commands().count { it.startsWith("face.sync") && it.endsWith("member=${added.get("id").asLong}") })
    }

    @Test
    fun failedDoorIsSyncedAgain() {
        app.signIn()
        val list = openList()
        // Each member row holds its own list of doors; the second door is the one that failed.
        val doors = list.mActivityBinding.familyListRecycle.row(0).findViewById<RecyclerView>(R.id.item_family_recycler_list)!!
        val failed = doors.row(1)
        assertEquals("入住失败", failed.findViewById<TextView>(R.id.item_fc_txt_state)!!.text.toString())
        failed.findViewById<View>(R.id.item_fc_txt_application)!!.performClick()
        // Retrying sends face.sync for that door's serial and member 38001.
        assertTrue(app.await { "face.sync sn=DOOR-30001-02 member=38001" in app.server.commands() })
        val device = members().single().getAsJsonArray("syncDevices")[1].asJsonObject
        // After the retry, the second door's synchState in the store is 1.
        assertEquals(1, device.get("synchState").asInt)
    }
}
