/*
 * Signs in and opens the /lock/callRecords route for user 10001, then launches CallRecordsActivity
 * from the started intent. It waits for the list to show the server's two records, checks that the
 * empty-list image is hidden, and checks that the first row holds the newest record's message.
 */
package com.miretix.module_unlock.activity.callrecords

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_unlock.R
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallRecordsActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun callRecordsListedNewestFirst() {
        app.signIn()
        ARouter.getInstance().build("/lock/callRecords").withString("UserId", "10001").navigation()
        val binding = app.launch<CallRecordsActivity>(app.nextStarted()!!).getMActivityBinding()
        val list = binding.unlockCallRecyclerview
        // childCount counts the rows laid out, so both records must be on screen.
        assertTrue(app.await { list.childCount == 2 })
        assertEquals(View.GONE, binding.ivNoList.visibility)
        assertEquals("1号楼单元门 呼叫了您，未接听",
            list.getChildAt(0).findViewById<TextView>(R.id.unlock_txt_call_message)!!.text.toString())
    }
}
