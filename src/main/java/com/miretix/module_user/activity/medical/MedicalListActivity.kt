/*
 * Lists one person's medical records, picked by the crowID long extra, and routes to the medical
 * info screen to open a tapped record or to add a new one. The view model's medicalRecordList live
 * data refills a local list given to the adapter. The list is requested again on every resume, so
 * changes made on the info screen show on return.
 */
package com.miretix.module_user.activity.medical

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.adapter.MedicalRecordsAdapter
import com.miretix.module_user.bean.MedicalRecord
import com.miretix.module_user.databinding.ActivityMedicalListBinding

@Route(path = "/robotapp/MedicalList")
class MedicalListActivity : BaseActivity<ActivityMedicalListBinding, MedicalViewModel>() {

    private lateinit var medicalRecordsAdapter: MedicalRecordsAdapter
    /**
     * Stays -1 when the launching intent has no crowID, and is then passed on unchanged.
     */
    private var crowID: Long = -1
    private val mMedicalList: ArrayList<MedicalRecord> = arrayListOf()

    override fun initData() {
        crowID = intent.getLongExtra("crowID", -1)
        // The callback's argument is used as an index into mMedicalList, and that record is sent
        // along with crowID.
        medicalRecordsAdapter = MedicalRecordsAdapter(mMedicalList) {
            ARouter.getInstance().build("/robotapp/MedicalInfo")
                .withLong("crowID", crowID)
                .withSerializable("MEDICAL_RECORD", mMedicalList[it])
                .navigation()
        }
        mActivityBinding.medicalRecyclerList.layoutManager = LinearLayoutManager(this)
        mActivityBinding.medicalRecyclerList.adapter = medicalRecordsAdapter

        mViewModel.medicalRecordList.observe(this) {
            // The list is cleared and refilled in place, keeping the object that was handed to the
            // adapter.
            mMedicalList.clear()
            mMedicalList.addAll(it)
            medicalRecordsAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mActivityBinding.add.setOnClickListener {
            ARouter.getInstance().build("/robotapp/MedicalInfo")
                .withLong("crowID", crowID)
                .navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refreshMedicalList(crowID)
    }

    override fun getViewModelClass(): Class<MedicalViewModel> {
        return MedicalViewModel::class.java
    }
}
