/*
 * Tests the address screens and AddressViewModel against the records app.server keeps for USER and
 * CROWD. The list helper clears addresssList, asks the view model to reload and waits for a
 * non-null value, so each call reflects the server at that moment; defaults builds on it to return
 * the ids flagged isDefAddr == 1. Screen tests launch activities through ARouter and check the
 * outcome through the activity's result intent, a confirm dialog, the server store or an activity
 * result fed in by hand. The last test sets a system property and clears it in finally.
 */
package com.miretix.module_user.activity.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.miretix.module_user.R
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddressTest {

    @get:Rule
    val app = AppRule()

    private fun list(vm: AddressViewModel): List<Address> {
        // Nulling the value first makes the await below wait for the fresh response instead of
        // returning the previous list at once.
        vm.addresssList.value = null
        vm.getAddressList(USER)
        // The await result is not checked, so a timeout falls through and the !! below fails on
        // the still-null value.
        app.await { vm.addresssList.value != null }
        return vm.addresssList.value!!
    }

    /**
     * isDefAddr 1 marks the default; the tests expect exactly one such id after each change.
     */
    private fun defaults(vm: AddressViewModel) = list(vm).filter { it.isDefAddr == 1 }.map { it.id }

    @Test
    fun checkoutPicksAnAddressFromTheList() {
        app.signIn()
        // With SelectState 1, a tapped row is handed back to the caller as the result, as the
        // assertions below check.
        ARouter.getInstance().build("/robotapp/AddressList").withLong("userId", USER).withInt("SelectState", 1)
            .withLong("crowID", CROWD).navigation()
        val screen = app.launch<AddressListActivity>(app.nextStarted()!!)
        app.await { screen.mActivityBinding.recyclerView.adapter!!.itemCount == 1 }
        screen.mActivityBinding.recyclerView.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        screen.mActivityBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The address comes back as JSON in the "address" extra; only its id is compared.
        assertEquals(60002L, Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("address"), Address::class.java).id)
    }

    @Test
    fun addressIsDeletedFromTheList() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/AddressList").withLong("userId", USER).withLong("crowID", CROWD).navigation()
        val screen = app.launch<AddressListActivity>(app.nextStarted()!!)
        app.await { screen.mActivityBinding.recyclerView.adapter!!.itemCount == 1 }
        screen.mActivityBinding.recyclerView.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        screen.mActivityBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.item_address_del)!!.performClick()
        // The confirm button's id comes from libcommon's R, not from this module's.
        val confirm = ShadowDialog.getLatestDialog().findViewById<Button>(com.miretix.libcommon.R.id.dialog_tips_btn_positive)!!
        assertTrue(confirm.isShown)
        assertEquals("确认", confirm.text)
        confirm.performClick()
        assertTrue(app.await { screen.mActivityBinding.emptyLayout.visibility == View.VISIBLE })
        // After the confirmed delete, the server store no longer holds the record.
        assertEquals(null, app.server.store().find("addresses", "id", 60002L))
    }

    @Test
    fun newAddressIsSavedFromTheForm() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/v2/AddressAdd").withInt("addressType", 1).withInt("size", 1)
            .withLong("crowID", CROWD).withLong("userId", USER).navigation()
        val screen = app.launch<AddressAddV2Activity>(app.nextStarted()!!)
        screen.mActivityBinding.editname.setText("李芳")
        screen.mActivityBinding.phone.setText("13900139000")
        screen.mActivityBinding.address.setText("2号楼201")
        // The community comes back from /Owner/SelectCommunity.
        shadowOf(screen).callOnActivityResult(100, Activity.RESULT_OK, Intent().putExtra("name", "翠湖小区").putExtra("id", 30003L))
        screen.mActivityBinding.addAddress.performClick()
        assertTrue(app.await { screen.isFinishing })
        val saved = app.server.store().where("addresses", "realName", "李芳").single()
        assertEquals("翠湖小区", saved.get("communityName").asString)
        // An address saved from this form is not made the default: isDefAddr is 2.
        assertEquals(2, saved.get("isDefAddr").asInt)
    }

    @Test
    fun oneDefaultPerOwner() {
        app.signIn()
        val vm = AddressViewModel()
        // Added with isDefAddr 2, so 60002 stays the only default after the add.
        vm.addAddress(Address(communityId = 30001, realName = "李芳", telphone = "13900139000", street = "2号楼",
            ownerId = USER.toString(), crowdId = CROWD, isDefAddr = 2))
        app.await { vm.isAddSuccess.value == true }
        // The new record is whichever listed id differs from 60002.
        val added = list(vm).first { it.id != 60002L }
        assertEquals(listOf(60002L), defaults(vm))
        // isdef makes the given address the default; the next assertion shows that the old default
        // lost its flag, so only one default remains.
        vm.isdef(added)
        app.await { vm.isdefSuccess.value == true }
        assertEquals(listOf(added.id), defaults(vm))
        // Unsetting the default makes the newest other address the default.
        vm.editAddress(added.copy(isDefAddr = 2))
        app.await { vm.isEditSuccess.value == true }
        assertEquals(listOf(60002L), defaults(vm))
        // Deleting the default makes the first one left the default.
        vm.isdef(added)
        // Waits on the list itself, because isdefSuccess may still be true from the earlier call.
        app.await { defaults(vm) == listOf(added.id) }
        vm.delect(added.id)
        app.await { vm.isdelSuccess.value == true }
        assertEquals(listOf(60002L), defaults(vm))
    }

    @Test
    fun legacyFormOpensTheMapChooserAtTheLocatedCity() {
        System.setProperty("stub.location.city", "上海市")
        try {
            app.signIn()
            val form = app.launch<AddressAddActivity>(Intent(RuntimeEnvironment.getApplication(), AddressAddActivity::class.java))
            form.mActivityBinding.ivPosition.performClick()
            val chooser = app.launch<MapPlaceChooseActivity>(app.nextStarted()!!)
            assertTrue(app.await { chooser.mActivityBinding.tvCity.text.toString() == "上海市" })
            // Another city from the picker of assets/province.json.
            chooser.mActivityBinding.tvCity.performClick()
            (ShadowDialog.getLatestDialog() as OptionsPickerView<*>).run { setSelectOptions(3, 1); returnData() }
            assertEquals("深圳市", chooser.mActivityBinding.tvCity.text.toString())
        } finally {
            // Cleared in finally so the property does not leak into later tests running in the
            // same JVM.
            System.clearProperty("stub.location.city")
        }
    }

    companion object {
        /**
         * USER and CROWD go out as the userId and crowID extras and match the ownerId and crowdId
         * of the added address.
         */
        const val USER = 10001L
        const val CROWD = 20001L
    }
}
