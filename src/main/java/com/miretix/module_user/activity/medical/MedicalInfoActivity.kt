/*
 * Edits one medical-history record. initData fills the form from MEDICAL_RECORD when it is given;
 * otherwise the screen makes a new record for the crowID extra. The photo grid shows the pictures
 * plus an add tile. Picked images go to the view model's updateImgs, and its imageList adds the
 * returned names and paths as new pictures. submit checks name and birthday, works out the age,
 * then saves or updates. Delete asks first, and the view model's isFinish closes the screen.
 */
package com.miretix.module_user.activity.medical

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.libcommon.utils.DateUtils
import com.miretix.module_user.adapter.ImageItemAdapter
import com.miretix.module_user.bean.MedicalPictures
import com.miretix.module_user.bean.MedicalRecord
import com.miretix.module_user.databinding.ActivityMedicalRecordsInfoBinding
import com.miretix.module_user.utils.SystemUtils
import com.miretix.module_user.utils.calendar.CalendarView
import com.yanzhenjie.album.Album
import java.io.File

/**
 * 既往病史: a new record, or the one passed under MEDICAL_RECORD to edit or delete. Photos are
 * uploaded as soon as they are picked and saved with the record.
 */
@Route(path = "/robotapp/MedicalInfo")
class MedicalInfoActivity : BaseActivity<ActivityMedicalRecordsInfoBinding, MedicalViewModel>() {

    /**
     * Stays -1 when the intent has no crowID; it is read only when building a new record.
     */
    private var crowID = -1L
    private var record: MedicalRecord? = null
    /**
     * This list feeds the adapter. After each change, call refreshImages so the add tile and the
     * grid stay right.
     */
    private val pictures = mutableListOf<MedicalPictures>()
    private lateinit var imageAdapter: ImageItemAdapter
    private var mDeleteDialog: CommonDialog? = null

    override fun getViewModelClass(): Class<MedicalViewModel> = MedicalViewModel::class.java

    override fun initView() {
        mActivityBinding.back.setOnClickListener { finish() }
        imageAdapter = ImageItemAdapter(this, pictures, { position ->
            pictures.removeAt(position)
            refreshImages()
        }, { picture, view ->
            if (picture.pictureId == ImageItemAdapter.ADD_IMAGE) {
                pickImages()
            } else {
                val options = ActivityOptions.makeSceneTransitionAnimation(this, view, ImageBrowseActivity.SHARE_ELEMENT)
                startActivity(Intent(this, ImageBrowseActivity::class.java)
                    .putExtra(ImageBrowseActivity.PARMS_IMG_PATH, picture), options.toBundle())
            }
        })
        mActivityBinding.medicalRecyclerImg.layoutManager = GridLayoutManager(this, 3)
        mActivityBinding.medicalRecyclerImg.adapter = imageAdapter
        mActivityBinding.mrTextBirthday.setOnClickListener { view ->
            SystemUtils.setBackGray(this, true)
            // The chosen date goes straight into the birthday field, and submit reads it back from
            // there.
            CalendarView.Calendar_health(this) { mActivityBinding.mrTextBirthday.text = it }
                .showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }
        mActivityBinding.medicalBtnAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                submit()
            }
        })
        mActivityBinding.medicalBtnDel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                showDelDialog()
            }
        })
    }

    override fun initData() {
        crowID = intent.getLongExtra("crowID", -1)
        record = intent.getSerializableExtra("MEDICAL_RECORD") as MedicalRecord?
        record?.let {
            mActivityBinding.tvTitle.text = "修改既往病史"
            mActivityBinding.mrEditName.setText(it.patientName)
            mActivityBinding.mrTextBirthday.text = it.birthday
            // patientSex true is 女, as the list shows it.
            mActivityBinding.mrRgSex.check(if (it.patientSex == true) mActivityBinding.mrRadioFemale.id else mActivityBinding.mrRadioMale.id)
            mActivityBinding.mrEditAllergy.setText(it.allergicHistory)
            mActivityBinding.mrEditHistory.setText(it.medicalHistory)
            mActivityBinding.mrEditTreatment.setText(it.medicalProcess)
            it.medicalPicturesList?.let { list -> pictures.addAll(list) }
        }
        // Delete is shown only for an existing record, never for a new one.
        mActivityBinding.medicalBtnDel.visibility = if (record == null) View.GONE else View.VISIBLE
        // Called after loading so the grid has its add tile even when there are no photos.
        refreshImages()
        mViewModel.imageList.observe(this) { uploaded ->
            uploaded.forEach { pictures.add(MedicalPictures(0, it.avatarName ?: "", it.avatarPath ?: "")) }
            refreshImages()
        }
        mViewModel.isFinish.observe(this) {
            if (it) finish()
        }
    }

    /** The photos, then the add tile while fewer than MAX_IMAGE_COUNT are there. */
    private fun refreshImages() {
        // Removing the add tile first leaves at most one tile, always last, however often this
        // runs.
        pictures.removeAll { it.pictureId == ImageItemAdapter.ADD_IMAGE }
        if (pictures.size < ImageItemAdapter.MAX_IMAGE_COUNT) pictures.add(MedicalPictures(ImageItemAdapter.ADD_IMAGE, "", ""))
        imageAdapter.notifyDataSetChanged()
    }

    private fun photos() = pictures.filter { it.pictureId != ImageItemAdapter.ADD_IMAGE }

    private fun pickImages() {
        // The limit is the free slots, MAX_IMAGE_COUNT minus current photos, so with a maximum of
        // 9 and 4 photos only 5 can be picked. Picked files are uploaded and reach the grid only
        // through imageList.
        Album.image(this)
            .multipleChoice()
            .camera(true)
            .columnCount(3)
            .selectCount(ImageItemAdapter.MAX_IMAGE_COUNT - photos().size)
            .onResult { files -> mViewModel.updateImgs(this, ArrayList(files.map { File(it.path) })) }
            .start()
    }

    private fun submit() {
        val name = mActivityBinding.mrEditName.text.toString()
        val birthday = mActivityBinding.mrTextBirthday.text.toString()
        if (name.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        if (birthday.isEmpty()) {
            showToast("请选择出生日期")
            return
        }
        // Both dates must start with a four-digit year and have month-day text from index 5;
        // otherwise toInt or substring throws. The month-day strings compare as text, so a
        // birthday still ahead this year turns a year difference of 34 into age 33.
        val today = DateUtils.getStringDateShort()
        // copy keeps the existing record's id and untouched fields, while a new record starts from
        // crowID. patientSex is true when the female radio is checked, matching how initData reads
        // it.
        val saved = (record ?: MedicalRecord(crowdId = crowID)).copy(
            patientName = name,
            birthday = birthday,
            // Full years: one less while this year's birthday is still to come.
            patientAge = today.take(4).toInt() - birthday.take(4).toInt() - if (today.substring(5) < birthday.substring(5)) 1 else 0,
            patientSex = mActivityBinding.mrRadioFemale.isChecked,
            allergicHistory = mActivityBinding.mrEditAllergy.text.toString(),
            medicalHistory = mActivityBinding.mrEditHistory.text.toString(),
            medicalProcess = mActivityBinding.mrEditTreatment.text.toString(),
            medicalPicturesList = photos()
        )
        // A record without medicalRecordsId is saved as new; any other is updated.
        if (saved.medicalRecordsId == null) mViewModel.save(saved) else mViewModel.update(saved)
    }

    private fun showDelDialog() {
        // The dialog is created once and reused, and its listener is replaced on each show.
        if (mDeleteDialog == null) {
            mDeleteDialog = CommonDialog(this, true) { }
        }
        mDeleteDialog?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                // A record without an id deletes nothing, but the dialog still closes.
                record?.medicalRecordsId?.let { mViewModel.del(it) }
                dialog.dismiss()
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDeleteDialog?.show()
        mDeleteDialog?.setContext("确定要删除该既往病史吗？")
    }
}
