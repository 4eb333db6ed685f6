/*
 * Fills a BindCommunityBean from the form and sends it to the view model to add, update or delete
 * a resident's binding. initView wires the controls, and initData wires observers that copy
 * view-model values into mBean and the views. initView must run first, because refreshPhotos in
 * initData uses the adapter it creates. In edit mode the saved binding replaces mBean when it
 * loads, and the house picked in EditHouseInfoActivity returns through onActivityResult.
 */
package com.miretix.robotmanager.ui.community

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.BindImageItemAdapter
import com.miretix.robotmanager.bean.BindCommunityBean
import com.miretix.robotmanager.databinding.ActivityBindCommunityBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.bumptech.glide.Glide
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.yanzhenjie.album.Album
import java.io.File
import java.text.SimpleDateFormat

/**
 * 绑定社区: with "Type" = "add" a new residency is bound, otherwise the current one is edited or
 * deleted. The house (community, building, room) comes from EditHouseInfoActivity.
 */
@Route(path = "/Owner/BindCommunity")
class BindCommunityActivity : BaseActivity<ActivityBindCommunityBinding, BindCommunityViewModel>() {
    companion object {
        /**
         * Request code for the house editor. onActivityResult also expects this value as the
         * result code.
         */
        const val REQUEST_HOUSE = 201
        /**
         * dpsType values: owner for the yz radio, tenant for the zk radio.
         */
        const val DPS_TYPE_OWNER = 1
        const val DPS_TYPE_TENANT = 2
    }

    /**
     * 0 when no user info is saved. Read once, when the activity is created.
     */
    private val mUserId = DataSaveUtils.getUserInfo()?.user?.id ?: 0L
    private val isAdd get() = intent.getStringExtra("Type") == "add"
    /**
     * Replaced wholesale when the saved binding loads, so code must read mBean fresh rather than
     * hold an old instance.
     */
    private var mBean = BindCommunityBean(userId = mUserId)
    private lateinit var mPhotoAdapter: BindImageItemAdapter

    override fun getViewModelClass(): Class<BindCommunityViewModel> = BindCommunityViewModel::class.java

    override fun initView() {
        mActivityBinding.ownerImgBack.setOnClickListener { finish() }
        mActivityBinding.ownerTxtTitle.text = if (isAdd) "绑定社区" else "编辑住户信息"
        mActivityBinding.bindBtnDelete.visibility = if (isAdd) View.GONE else View.VISIBLE
        mActivityBinding.bindCardEditHouse.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                startActivityForResult(Intent(this@BindCommunityActivity, EditHouseInfoActivity::class.java)
                    .putExtra("name", mBean.communityName).putExtra("id", mBean.communityId)
                    .putExtra("province", mBean.province).putExtra("city", mBean.city).putExtra("area", mBean.area)
                    .putExtra("type", mBean.communityType).putExtra("storiedBuildingId", mBean.storiedBuildingId)
                    .putExtra("sbIdCode", mBean.sbIdCode).putExtra("storeyNum", mBean.dpsStoreyNum)
                    .putExtra("sbRoomId", mBean.sbRoomId).putExtra("roomNum", mBean.roomNum), REQUEST_HOUSE)
            }
        })
        // layoutZuke is shown only while the zk radio is checked.
        mActivityBinding.rgCapacityType.setOnCheckedChangeListener { _, id ->
            mActivityBinding.layoutZuke.visibility = if (id == R.id.mr_radio_zk) View.VISIBLE else View.GONE
        }
        mActivityBinding.editTime.setOnClickListener {
            CardDatePickerDialog.builder(this).setDisplayType(0, 1, 2)
                .setOnChoose("确定") { mViewModel.time.value = SimpleDateFormat("yyyy-MM-dd").format(it) }.build().show()
        }
        // Only one face photo is picked, and its file goes to the view model's upload.
        mActivityBinding.layoutFace.setOnClickListener { pickImages(1) { mViewModel.updateFiles(this, it[0]) } }
        // Clearing headUrl lets its observer hide the photo and show the add icon again.
        mActivityBinding.ivDelete.setOnClickListener { mViewModel.headUrl.value = "" }
        // The adapter gets the bean's own image list, so the delete callback's removeAt by
        // position changes mBean directly.
        mPhotoAdapter = BindImageItemAdapter(this, mBean.tenantContractImgs, {
            mBean.tenantContractImgs.removeAt(it)
            refreshPhotos()
        }) { item, _ ->
            if (item == BindImageItemAdapter.ADD_IMAGE) {
                // Below the limit the list ends with the add tile, so size counts one extra. With
                // two photos plus the tile, size is 3, and MAX_IMAGE_COUNT + 1 − 3 =
                // MAX_IMAGE_COUNT − 2 more may be picked.
                pickImages(BindImageItemAdapter.MAX_IMAGE_COUNT + 1 - mBean.tenantContractImgs.size) {
                    mViewModel.updatePhotoFiles(this, it)
                }
            }
        }
        mActivityBinding.recyclerPhoto.layoutManager = GridLayoutManager(this, 3)
        mActivityBinding.recyclerPhoto.adapter = mPhotoAdapter
        mActivityBinding.bindBtnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                submit()
            }
        })
        mActivityBinding.bindBtnDelete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                mViewModel.deleteCommunityUser(mUserId, mBean.communityId)
            }
        })
    }

    override fun initData() {
        mViewModel.time.observe(this) {
            mBean.dpsTenantExpireTime = it
            mActivityBinding.editTime.text = it
        }
        mViewModel.headUrl.observe(this) {
            mBean.picUri = it
            // An empty URL shows the add icon. Any other URL shows the selected face, and the
            // delete button follows that visibility.
            mActivityBinding.ivAddFace.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mActivityBinding.ivSelectFace.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mActivityBinding.ivDelete.visibility = mActivityBinding.ivSelectFace.visibility
            Glide.with(this).load(it).into(mActivityBinding.ivSelectFace)
        }
        mViewModel.photoFiles.observe(this) {
            // New photos are appended after the add tile, and refreshPhotos then moves the tile
            // back to the end.
            mBean.tenantContractImgs.addAll(it)
            refreshPhotos()
        }
        mViewModel.bindCommunityUser.observe(this) {
            mBean = it
            mActivityBinding.bindEditName.setText(it.realName)
            mActivityBinding.bindEditCardNum.setText(it.cardNo)
            // sex 0 maps to female and anything else to male, the same mapping that submit uses.
            mActivityBinding.rgSex.check(if (it.sex == 0) R.id.mr_radio_female else R.id.mr_radio_male)
            mActivityBinding.rgCapacityType.check(if (it.dpsType == DPS_TYPE_TENANT) R.id.mr_radio_zk else R.id.mr_radio_yz)
            mActivityBinding.bindCardMessage.visibility = if (it.dpsAuditContent.isEmpty()) View.GONE else View.VISIBLE
            mActivityBinding.bindTxtMessage.text = it.dpsAuditContent
            // Setting the LiveData values rather than the views lets the observers above update
            // both the bean and the screen.
            mViewModel.time.value = it.dpsTenantExpireTime
            mViewModel.headUrl.value = it.picUri ?: ""
            refreshHouse()
            refreshPhotos()
        }
        mViewModel.isFinish.observe(this) { if (it) finish() }
        mActivityBinding.rgSex.check(R.id.mr_radio_male)
        mActivityBinding.rgCapacityType.check(R.id.mr_radio_yz)
        mViewModel.headUrl.value = ""
        refreshPhotos()
        // Edit mode loads the saved binding, which overrides the defaults set just above.
        if (!isAdd) mViewModel.getBindCommunityUserInfo(mUserId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies only when the result code equals REQUEST_HOUSE and data is present. Any other
        // result leaves the house unchanged.
        if (resultCode != REQUEST_HOUSE || data == null) return
        mBean.communityName = data.getStringExtra("name") ?: ""
        mBean.communityId = data.getLongExtra("id", -1)
        mBean.province = data.getStringExtra("province") ?: ""
        mBean.city = data.getStringExtra("city") ?: ""
        mBean.area = data.getStringExtra("area") ?: ""
        mBean.communityType = data.getIntExtra("type", 0)
        mBean.storiedBuildingId = data.getLongExtra("storiedBuildingId", -1)
        mBean.sbIdCode = data.getStringExtra("sbIdCode") ?: ""
        mBean.dpsStoreyNum = data.getStringExtra("storeyNum") ?: ""
        mBean.sbRoomId = data.getLongExtra("sbRoomId", -1)
        mBean.roomNum = data.getStringExtra("roomNum") ?: ""
        refreshHouse()
    }

    private fun refreshHouse() {
        mActivityBinding.bindTxtCommunityName.text = mBean.communityName
        mActivityBinding.bindTxtCommunityAddressInfo.text = "${mBean.dpsStoreyNum} ${mBean.roomNum}"
    }

    /** The contract photos end with the add button while fewer than the most allowed. */
    private fun refreshPhotos() {
        // Taking the tile out before counting keeps it from being counted as a photo.
        mBean.tenantContractImgs.remove(BindImageItemAdapter.ADD_IMAGE)
        if (mBean.tenantContractImgs.size < BindImageItemAdapter.MAX_IMAGE_COUNT) {
            mBean.tenantContractImgs.add(BindImageItemAdapter.ADD_IMAGE)
        }
        // Items are reassigned because mBean may have been replaced by the loaded binding, leaving
        // the adapter on the old list.
        mPhotoAdapter.items = mBean.tenantContractImgs
        mPhotoAdapter.notifyDataSetChanged()
    }

    private fun pickImages(count: Int, picked: (ArrayList<File>) -> Unit) {
        Album.image(this).multipleChoice().selectCount(count).camera(true).columnCount(3)
            .onResult { files -> picked(ArrayList(files.map { File(it.path) })) }.start()
    }

    private fun submit() {
        // userId is set again because a loaded binding replaces mBean with the server's copy.
        mBean.userId = mUserId
        mBean.realName = mActivityBinding.bindEditName.text.toString().trim()
        mBean.cardNo = mActivityBinding.bindEditCardNum.text.toString().trim()
        mBean.sex = if (mActivityBinding.rgSex.checkedRadioButtonId == R.id.mr_radio_female) 0 else 1
        mBean.dpsType = if (mActivityBinding.rgCapacityType.checkedRadioButtonId == R.id.mr_radio_zk) DPS_TYPE_TENANT else DPS_TYPE_OWNER
        // Checks run in order: bean completeness, then ID number format, and only then add or
        // update by mode.
        when {
            mBean.isEmpty() -> showToast("请完善住户信息和人脸照片")
            !mViewModel.checkIdNum(mBean.cardNo ?: "") -> showToast("请输入正确的身份证号")
            isAdd -> mViewModel.addBindCommunity(mBean)
            else -> mViewModel.updateBindCommunityInfo(mBean)
        }
    }
}
