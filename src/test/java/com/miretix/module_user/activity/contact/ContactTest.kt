/*
 * Covers emergency contacts in three tests. The first adds a contact through ContactViewModel with
 * a wrong and then a real SMS code, then edits and deletes it. The second opens the list screen's
 * QR-code dialog and has the success page save an image, and the third checks how the phone field
 * formats input. The names helper nulls contactList, reloads and waits, so each call shows the
 * server's current contacts in order.
 */
package com.miretix.module_user.activity.contact

import android.content.Intent
import android.os.Environment
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_user.dialog.QRCodeDialog
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContactTest {

    @get:Rule
    val app = AppRule()

    private fun names(vm: ContactViewModel): List<String> {
        vm.contactList.value = null
        vm.getContactList(CROWD)
        app.await { vm.contactList.value != null }
        return vm.contactList.value!!.map { it.name }
    }

    @Test
    fun contactAddedWithItsSmsCodeThenEditedAndDeleted() {
        app.signIn()
        val vm = ContactViewModel()
        vm.addUrgentContacts("000000", PHONE, "李四", 2, CROWD)
        // The wrong code makes the server refuse the add and set showMessage.
        app.await { vm.showMessage.value != null }
        assertEquals("验证码错误", vm.showMessage.value)
        vm.sendCode(PHONE, 5)
        // isStartTimer turning true means the code request succeeded, so app.server now holds a
        // code for PHONE.
        app.await { vm.isStartTimer.value == true }
        // lastCode reads the code the server issued for this number, so this add passes the check
        // the first call failed.
        vm.addUrgentContacts(app.server.lastCode(PHONE), PHONE, "李四", 2, CROWD)
        app.await { vm.isAddSuccess.value == true }
        // Called only to refresh contactList, so the added contact can be found by name.
        names(vm)
        val added = vm.contactList.value!!.first { it.name == "李四" }
        // The same number needs no new code.
        vm.updateEmergencyContact(added.urgentContactsId, "", PHONE, "李四叔", 2, CROWD)
        app.await { vm.isUpdateSuccess.value == true }
        // The existing contact stays first, and the edited one keeps its place after it.
        assertEquals(listOf("王强", "李四叔"), names(vm))
        vm.delect(added.urgentContactsId)
        app.await { vm.isdelSuccess.value == true }
        assertEquals(listOf("王强"), names(vm))
    }

    @Test
    fun listShowsTheQrCodeAndTheSuccessPageSavesIt() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/ContactList").withLong("crowID", CROWD).navigation()
        val list = app.launch<ContactListActivity>(app.nextStarted()!!)
        app.await { list.mActivityBinding.acEcRecyclerList.adapter!!.itemCount == 1 }
        list.mActivityBinding.layoutShowQr.performClick()
        // Both checks run on the latest dialog: it must be a QRCodeDialog, and it must be showing.
        assertTrue(ShadowDialog.getLatestDialog() is QRCodeDialog && ShadowDialog.getLatestDialog().isShowing)

        // EDIT_STATE_UPDATE selects the edit wording of the success page, which the next assertion
        // reads.
        ARouter.getInstance().build("/robotapp/ContactAddComplete").withString("EDIT_STATE", "EDIT_STATE_UPDATE").navigation()
        val done = app.launch<ContactAddSuccessActivity>(app.nextStarted()!!)
        assertEquals("紧急联系人修改成功", done.mActivityBinding.addEccTxtHint.text.toString())
        done.mActivityBinding.qrDialogTextDown.performClick()
        // The download button writes gzh.jpg into the app's external pictures directory; a
        // non-zero length shows the image was written.
        val saved = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "gzh.jpg")
        assertTrue(app.await { saved.length() > 0 })
    }

    @Test
    fun phoneTypedWithSpacesIsFormatted() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/ContactAdd").withLong("crowID", CROWD).navigation()
        val phone = app.launch<ContactAddActivity>(app.nextStarted()!!).mActivityBinding.addEcEditPhone
        " 13700137001 ".forEach { phone.append(it.toString()) }
        assertEquals("137 0013 7001", phone.text.toString())
    }

    companion object {
        const val CROWD = 20001L
        const val PHONE = "13700137001"
    }
}
