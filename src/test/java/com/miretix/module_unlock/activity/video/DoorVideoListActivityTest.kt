/*
 * Checks that tapping a door in the door video list starts a video call to it. When no route is
 * registered for the call path, the test adds one that maps it to a plain Activity, so navigation
 * can still start an intent. It then reads the call parameters back from that intent's extras: the
 * orientation, the direction and a JSON list of callees that Gson turns into CallInfo objects. The
 * door list screen finishes itself once the call starts.
 */
package com.miretix.module_unlock.activity.video

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_unlock.R
import com.miretix.module_unlock.bean.CallInfo
import com.miretix.robotmanager.AppRule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoorVideoListActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun tappingADoorCallsItByVideo() {
        app.signIn()
        // The call screen comes with module_call; until it declares its path a plain activity takes it.
        if (runCatching { LogisticsCenter.completion(ARouter.getInstance().build(CALL)) }.isFailure) {
            // The group name "Manage" must match the path's first segment for ARouter to find the
            // route in this group.
            ARouter.getInstance().addRouteGroup { it[CALL] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, CALL, "Manage", 0, 0) }
        }
        ARouter.getInstance().build("/lock/doorVideoList").withLong("CommunityId", 30001L).withLong("VideoListManageId", 10001L)
            .withString("CommunityName", "阳光花园").navigation()
        val screen = app.launch<DoorVideoListActivity>(app.nextStarted()!!)
        val doors = screen.getMActivityBinding().videoManageGridDoor
        assertTrue(app.await { doors.childCount == 2 })

        doors.getChildAt(0).findViewById<View>(R.id.unlock_door_video_btn_call)!!.performClick()
        val call = app.nextStarted()!!
        assertEquals(1, call.getIntExtra("ViewOrientation", 0))
        assertEquals(2, call.getIntExtra("CallInfoDirection", 0))
        val callees: List<CallInfo> = Gson().fromJson(call.getStringExtra("CallOutInfoList"), object : TypeToken<List<CallInfo>>() {}.type)
        // Data-class equality compares every field, so any change to the callee's call type,
        // direction or autoAnswer parameter fails this check.
        assertEquals(listOf(CallInfo("DOOR-30001-01", "东门", callType = 1, callDirection = 2, param = hashMapOf("autoAnswer" to "true"))), callees)
        assertTrue(screen.isFinishing)
    }

    private companion object {
        /**
         * Path of the call screen, used both for the route check and as the path of the added
         * route.
         */
        const val CALL = "/Manage/Video/Unlock"
    }
}
