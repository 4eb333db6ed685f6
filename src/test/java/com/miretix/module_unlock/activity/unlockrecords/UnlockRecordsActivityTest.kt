/*
 * Checks the unlock-record list screen from both of its entry points. From the manager unlock
 * screen the records open with two tabs, each an UnlockRecordsFragment looked up by tag "f" plus
 * its page index, and a row of the alarm tab opens a details screen whose fields are compared with
 * the stored record. From the resident QR-code screen the tab bar is hidden and only page 0 is
 * used. That test also saves instance state and rebuilds the activity from the same intent and
 * bundle, to check that the list fills again.
 */
package com.miretix.module_unlock.activity.unlockrecords

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_unlock.R
import com.miretix.module_unlock.activity.qrcode.LockQrCodeActivity
import com.miretix.module_unlock.activity.unlock.ManageUnlockActivity
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnlockRecordsActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun communityRecordsListedByTabAndOneDetailShown() {
        app.signIn()
        ARouter.getInstance().build("/lock/manageUnlock").withLong("CommunityId", 30001L).withLong("ManageId", 10001L)
            .withString("CommunityName", "阳光花园").navigation()
        // The text button on the manager screen starts the records activity; the next line picks
        // up its intent.
        app.launch<ManageUnlockActivity>(app.nextStarted()!!).getMActivityBinding().unlockManageTxtOpen.performClick()
        val records = app.launch<UnlockRecordsActivity>(app.nextStarted()!!)
        assertEquals(2, records.getMActivityBinding().tableLayout.tabCount)
        val all = rows(records, 0)
        assertTrue(app.await { all.childCount == 2 })
        // The alarm tab lists the records with a danger only.
        records.getMActivityBinding().viewpager.currentItem = 1
        // The second page's fragment exists only once that page is selected, so the tag lookup
        // waits for it before rows reads its list.
        assertTrue(app.await { records.supportFragmentManager.findFragmentByTag("f1") != null })
        val alarms = rows(records, 1)
        assertTrue(app.await { alarms.childCount == 1 })

        alarms.getChildAt(0).performClick()
        val next = app.nextStarted()!!
        // The tapped row passes its record id in the OpenDoorRecordId extra; the default of -1
        // makes a missing extra fail the comparison.
        assertEquals(35002L, next.getLongExtra("OpenDoorRecordId", -1))
        val details = app.launch<UnlockRecordsDetailsActivity>(next).getMActivityBinding()
        // Details load asynchronously, so the name is awaited first; the lines after it read
        // fields filled by the same response.
        assertTrue(app.await { details.unlockRecordsDetailsTxtName.text == "1号楼单元门" })
        assertEquals("2024-05-02 19:20:45(未开门)", details.unlockRecordsDetailsTxtTime.text.toString())
        assertEquals("红码", details.unlockRecordsDetailsTxtCode.text.toString())
        assertEquals(View.VISIBLE, details.unlockRecordsDetailsLinearTip.visibility)
        assertEquals(View.GONE, details.layoutIdcard.visibility)
    }

    @Test
    fun residentSeesOwnUnlockRecordsFromTheQrCode() {
        app.signIn()
        ARouter.getInstance().build("/lock/qrcode").withString("UserId", "10001").navigation()
        app.launch<LockQrCodeActivity>(app.nextStarted()!!).getMActivityBinding().tvUnlockListIn.performClick()
        // Built with buildActivity rather than app.launch so that the controller is kept and can
        // save instance state below.
        val screen = Robolectric.buildActivity(UnlockRecordsActivity::class.java, app.nextStarted()!!).setup()
        val records = screen.get()
        assertEquals(View.GONE, records.getMActivityBinding().tableLayout.visibility)
        val list = rows(records, 0)
        assertTrue(app.await { list.childCount == 2 })
        assertEquals("王明 在1号楼单元门开门失败：体温异常",
            list.getChildAt(0).findViewById<TextView>(R.id.unlock_txt_call_message)!!.text.toString())
        // Rebuilt by the system after the app's process was ended, the screen lists the same records.
        val saved = Bundle().also { screen.saveInstanceState(it) }
        // setup(saved) passes the bundle to onCreate, as a system restore does; the fragments come
        // back through the fragment manager, so the lookup by tag "f0" still works.
        val restored = Robolectric.buildActivity(UnlockRecordsActivity::class.java, records.intent).setup(saved).get()
        assertTrue(app.await { rows(restored, 0).childCount == 2 })
    }

    /**
     * Finds a page's fragment by the tag "f" plus its index and returns its list; the cast fails
     * if that page has not been created yet.
     */
    private fun rows(screen: UnlockRecordsActivity, page: Int): RecyclerView =
        (screen.supportFragmentManager.findFragmentByTag("f$page") as UnlockRecordsFragment).mFragmentBinding.unlockRecordsRecyclerview
}
