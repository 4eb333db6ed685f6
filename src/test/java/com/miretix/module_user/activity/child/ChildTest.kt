/*
 * Tests the household member list for CROWD: first as the manager screen loads it, then through
 * deletion and addition with ChildViewModel. The members helper reloads the list and returns the
 * remarks in server order. Adding a phone number that no account uses must set isAddSuccess to
 * false and show the server's message.
 */
package com.miretix.module_user.activity.child

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChildTest {

    @get:Rule
    val app = AppRule()

    private fun members(vm: ChildViewModel): List<String> {
        // Cleared so the await waits for the reload rather than returning the old list.
        vm.childList.value = null
        vm.getChildList(CROWD)
        app.await { vm.childList.value != null }
        return vm.childList.value!!.map { it.remark }
    }

    @Test
    fun managerRemovesAndAddsAMember() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/ManagerChild").withInt("isManage", 1).withLong("crodID", CROWD).navigation()
        val screen = app.launch<ChildActivity>(app.nextStarted()!!)
        // The screen and the separate view model below read the same server data; only the view
        // model makes changes.
        assertTrue(app.await { screen.lists.map { it.remark } == listOf("小明", "奶奶") })
        val vm = ChildViewModel()
        // Removing member 10002 leaves only the first remark, as the next assertion checks.
        vm.delChild(CROWD, 10002)
        app.await { vm.isDelSuccess.value == true }
        assertEquals(listOf("小明"), members(vm))
        vm.addChild(CROWD, "外婆", "13900139000")
        app.await { vm.isAddSuccess.value == true }
        assertEquals(listOf("小明", "外婆"), members(vm))
        // An account nobody registered is refused.
        vm.addChild(CROWD, "邻居", "13600136000")
        // isAddSuccess is still true from the previous add, so awaiting false waits for the
        // refused request.
        app.await { vm.isAddSuccess.value == false }
        assertEquals("该账号未注册", vm.showMessage.value)
    }

    companion object {
        const val CROWD = 20001L
    }
}
