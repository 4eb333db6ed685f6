/*
 * Exercises the medical-record screens of household CROWD. A new record with a birthday and one
 * photo is saved, and a record without a birthday keeps its screen open with a toast. A record
 * opened from the list is edited and then deleted. Assertions go through records(), which builds a
 * fresh MedicalViewModel and waits for its loaded list, so they check what the backend kept rather
 * than what a screen shows.
 */
package com.miretix.module_user.activity.medical

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.R
import com.miretix.module_user.bean.MedicalRecord
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MedicalTest {

    @get:Rule
    val app = AppRule()

    private fun records(): List<MedicalRecord> {
        val vm = MedicalViewModel()
        vm.refreshMedicalList(CROWD)
        // The list starts out null, so a non-null value marks the end of this refresh.
        app.await { vm.medicalRecordList.value != null }
        return vm.medicalRecordList.value!!
    }

    @Test
    fun newRecordWithAPhotoIsSaved() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/MedicalInfo").withLong("crowID", CROWD).navigation()
        val screen = app.launch<MedicalInfoActivity>(app.nextStarted()!!)
        val form = screen.mActivityBinding
        form.mrEditName.setText("李芳")
        form.mrTextBirthday.text = "1958-09-12"
        form.mrRadioFemale.isChecked = true
        form.mrEditHistory.setText("糖尿病")
        // The album hands the picked photos to the view model as the screen does.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "report.jpg").apply { writeBytes(byteArrayOf(1, 2)) }
        // One picked file leads to an image list of two items; the await waits for both before any
        // row is touched.
        screen.mViewModel.updateImgs(screen, arrayListOf(photo))
        app.await { form.medicalRecyclerImg.adapter!!.itemCount == 2 }
        // Forces a measure and layout so that the row at position 0 has a view holder to click.
        form.medicalRecyclerImg.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        form.medicalRecyclerImg.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(
            com.miretix.module_user.R.id.item_image_view)!!.performClick()
        // The click on the first image row is checked only through the activity it starts.
        assertEquals(ImageBrowseActivity::class.java.name, app.nextStarted()!!.component!!.className)
        form.medicalBtnAdd.performClick()
        assertTrue(app.await { screen.isFinishing })
        val saved = records().first { it.patientName == "李芳" }
        // true matches the female radio button checked above. The age is derived from the birthday
        // typed above, which lies far enough back that it comes to at least 65.
        assertEquals(true, saved.patientSex)
        assertTrue(saved.patientAge!! >= 65)
        // Only one picture is stored, although the image list showed two items.
        assertEquals(1, saved.medicalPicturesList!!.size)
    }

    @Test
    fun recordWithoutABirthdayAsksForOne() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/MedicalInfo").withLong("crowID", CROWD).navigation()
        val screen = app.launch<MedicalInfoActivity>(app.nextStarted()!!)
        screen.mActivityBinding.mrEditName.setText("李芳")
        screen.mActivityBinding.medicalBtnAdd.performClick()
        // The toast's text is read from its view; without a birthday the save stops before the
        // screen finishes.
        assertEquals("请选择出生日期", (ShadowToast.getLatestToast()?.view as? TextView)?.text)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun recordEditedThenDeletedFromItsScreen() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/MedicalList").withLong("crowID", CROWD).navigation()
        val list = app.launch<MedicalListActivity>(app.nextStarted()!!).mActivityBinding.medicalRecyclerList
        // The list loads asynchronously, so the test waits until row 0 is bound (its name view
        // exists) before clicking it.
        app.await { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(
            com.miretix.module_user.R.id.item_medical_txt_name) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(
            com.miretix.module_user.R.id.item_medical_linear)!!.performClick()
        var screen = app.launch<MedicalInfoActivity>(app.nextStarted()!!)
        assertEquals("王明", screen.mActivityBinding.mrEditName.text.toString())
        screen.mActivityBinding.mrEditTreatment.setText("每日服药，每周复查")
        screen.mActivityBinding.medicalBtnAdd.performClick()
        assertTrue(app.await { screen.isFinishing })
        // single() also proves that saving the edit replaced the record instead of adding a second
        // one.
        assertEquals("每日服药，每周复查", records().single().medicalProcess)

        // Opens the info screen on the stored record directly, by passing it as the serializable
        // MEDICAL_RECORD extra.
        ARouter.getInstance().build("/robotapp/MedicalInfo").withLong("crowID", CROWD)
            .withSerializable("MEDICAL_RECORD", records().single()).navigation()
        screen = app.launch(app.nextStarted()!!)
        screen.mActivityBinding.medicalBtnDel.performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<Button>(R.id.dialog_tips_btn_positive)!!.performClick()
        assertTrue(app.await { screen.isFinishing })
        assertEquals(0, records().size)
    }

    companion object {
        const val CROWD = 20001L
    }
}
