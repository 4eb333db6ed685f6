/*
 * Lets the user pick a community, a building and a room, and hands the result back to the screen
 * that opened it. Starting values arrive as intent extras and are kept in the fields below. Taps
 * on the building and room rows ask the view model for lists, and its LiveData observers open the
 * matching popups. Picking a building clears the room, and picking a new community clears both.
 * Save copies the fields into a result intent with code 201, and refreshUI keeps the save button
 * disabled until a community, building text and room text are all present.
 */
package com.miretix.robotmanager.ui.community

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.bean.Room
import com.miretix.robotmanager.bean.StoriedBuildingBean
import com.miretix.robotmanager.databinding.ActivityEditHouseInfoBinding
import com.miretix.robotmanager.popup.SelectBuildingPopup
import com.miretix.robotmanager.popup.SelectRoomPopup
import com.elvishew.xlog.XLog
import razerdp.basepopup.BasePopupWindow

class EditHouseInfoActivity : BaseActivity<ActivityEditHouseInfoBinding, EditHouseInfoViewModel>() {
    /**
     * Set just before the view model is asked for a list, so the popup's next updateList call
     * receives it. The popup's dismiss listener resets it to 0.
     */
    private var listAnimation = 0 // 列表动画 0 无动画 ,1 进入子级 ,2 确定时
    private var mSelectRoomPopup: SelectRoomPopup? = null
    private var mSelectBuildingPopup: SelectBuildingPopup? = null
    private var mCommunityName = "" // 社区
    /**
     * -1 means no community yet; refreshUI and the building-row click both check this before
     * allowing anything further.
     */
    var mCommunityId: Long = -1 // 社区id
    private var mCommunityType = 0 // 社区类型
    private var mRoomNum = ""
    private var mStoreyNum = ""
    private var mProvince = ""
    private var mCity = ""
    private var mArea = ""
    /**
     * -1 means no building yet; the room-row click refuses to fetch rooms unless this is above 0.
     */
    var mStoriedBuildingId: Long = -1 // 楼栋Id
    /**
     * A value above 0 means the room came from the list popup, so save reads houseTxtRoom;
     * otherwise save reads the typed houseEditRoom text.
     */
    private var mSbRoomId: Long = -1 // 房间ID
    private var sbIdCode: String = ""
    /**
     * Both callbacks re-run refreshUI, so the save button follows each edit to the typed room
     * number.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            refreshUI()
        }

        override fun afterTextChanged(s: Editable) {
            refreshUI()
        }
    }
    /**
     * Breadcrumb of the building levels chosen in the popup, copied only when a leaf is picked and
     * joined with "/" for display.
     */
    private var mSelectStoriedBuildingList = arrayListOf<StoriedBuildingBean>()

    override fun getViewModelClass(): Class<EditHouseInfoViewModel> = EditHouseInfoViewModel::class.java

    /**
     * Missing extras fall back to the same -1, "" and 0 values the clear methods use, so an empty
     * start looks like a cleared form.
     */
    override fun initData() {

        mCommunityName = intent.getStringExtra("name").orEmpty()
        mCommunityId = intent.getLongExtra("id", -1)
        mStoriedBuildingId = intent.getLongExtra("storiedBuildingId", -1)
        mSbRoomId = intent.getLongExtra("sbRoomId", -1)
        sbIdCode = intent.getStringExtra("sbIdCode").orEmpty()
        mRoomNum = intent.getStringExtra("roomNum").orEmpty()
        mStoreyNum = intent.getStringExtra("storeyNum").orEmpty()
        mProvince = intent.getStringExtra("province").orEmpty()
        mCity = intent.getStringExtra("city").orEmpty()
        mArea = intent.getStringExtra("area").orEmpty()
        mCommunityType = intent.getIntExtra("type", 0)
        // A building passed in by the caller gets its room list queried at once, before the user
        // touches anything.
        if (mStoriedBuildingId > 0) {
            mViewModel.queryShowRoomList(mStoriedBuildingId)
        }

        if (mCommunityName.isNotEmpty()) {
            mActivityBinding.houseTxtCommunityName.visibility = View.VISIBLE
            mActivityBinding.houseTxtCommunityAddress.visibility = View.VISIBLE
        }

        XLog.e("RoomID = $mSbRoomId mRoomName = $mRoomNum ")

        // Room id plus name means a listed room (read-only text row); name alone means a typed
        // room (edit row); no name hides the whole room row.
        if (mSbRoomId > 0 && mRoomNum.isNotEmpty()) {
            mActivityBinding.houseConsRoomBase.visibility = View.VISIBLE
            mActivityBinding.houseConsRoomTxt.visibility = View.VISIBLE
            mActivityBinding.houseConsRoomEdit.visibility = View.GONE
        } else if (mRoomNum.isNotEmpty()) {
            mActivityBinding.houseConsRoomBase.visibility = View.VISIBLE
            mActivityBinding.houseConsRoomTxt.visibility = View.GONE
            mActivityBinding.houseConsRoomEdit.visibility = View.VISIBLE
        } else {
            mActivityBinding.houseConsRoomBase.visibility = View.GONE
        }

        mViewModel.buildingLevel.observe(this) {
            updatePopup(it)
        }

        // True shows the tappable room text that opens the list popup; false shows the free-text
        // room field instead.
        mViewModel.showRoomPopup.observe(this) {
            if (it) {
                mActivityBinding.houseConsRoomBase.visibility = View.VISIBLE
                mActivityBinding.houseConsRoomTxt.visibility = View.VISIBLE
                mActivityBinding.houseConsRoomEdit.visibility = View.GONE
            } else {
                mActivityBinding.houseConsRoomBase.visibility = View.VISIBLE
                mActivityBinding.houseConsRoomTxt.visibility = View.GONE
                mActivityBinding.houseConsRoomEdit.visibility = View.VISIBLE
            }
        }

        mViewModel.roomLevel.observe(this) {
            showRoomPopup(it)
        }
        initUI()
    }

    /**
     * 房间选择 popup
     */
    private fun showRoomPopup(rooms: ArrayList<Room>) {
        // The popup is built once and reused; its callback stores the picked room's id and name
        // and rechecks the save button.
        if (mSelectRoomPopup == null) {
            mSelectRoomPopup = SelectRoomPopup(this) { room ->
                mSbRoomId = room.sbRoomId
                mRoomNum = room.roomName
                mActivityBinding.houseTxtRoom.text = mRoomNum
                mSelectRoomPopup?.dismiss()
                refreshUI()
            }
        }
        hideSoftInputFromWindow()
        // Opening only when hidden and then updating the list lets later emissions refresh an open
        // popup instead of reopening it.
        mSelectRoomPopup?.let {
            if (!it.isShowing) it.showPopupWindow()
            it.updateList(dateList = rooms)
        }
    }

    /**
     * 栋 选择 popup
     */
    private fun updatePopup(buildings: ArrayList<StoriedBuildingBean>) {
        // The confirm callback and the selection callback are attached only when the popup is
        // first built.
        if (mSelectBuildingPopup == null) {
            // 确定 事件
            val longOnClickIntegerFunction: (Long, Int) -> Unit = { storeyId: Long, i: Int ->
                if (i > 1) {
                    mViewModel.getBuildingList(mCommunityId,storeyId,3)
                    listAnimation = 2
                } else {
                    mSelectBuildingPopup?.dismiss()
                }
            }
            mSelectBuildingPopup = SelectBuildingPopup(this, longOnClickIntegerFunction) { buildingBean: StoriedBuildingBean ->
                //被选中 事件 如果存在children就点击打开下一层 如果没有就直接选中
                if (buildingBean.hasChildren) {
                    mViewModel.getBuildingList(mCommunityId,buildingBean.storiedBuildingId)
                    listAnimation = 1
                } else {
                    mSelectStoriedBuildingList.clear()
                    mSelectBuildingPopup?.selectStoriedBuildingList?.let { mSelectStoriedBuildingList.addAll(it) }

                    mStoriedBuildingId = buildingBean.storiedBuildingId
                    sbIdCode = buildingBean.sbIdCode
                    mSelectBuildingPopup?.dismiss()

                    mViewModel.queryShowRoomList(buildingBean.storiedBuildingId)

                    //显示选中的层数只存在选中结果符合无子级的时候才会点击
                    val buildingNames = buildString{
                        mSelectStoriedBuildingList.forEachIndexed { i, s ->
                            if (i>0) append("/")
                            append(s.sbName)
                        }
                    }
                    mActivityBinding.houseEditLou.setText(buildingNames)
                    // The previous room belonged to the old building, so it is cleared before the
                    // save button is rechecked.
                    clearRoomInfo()
                    refreshUI()
                }
            }
        }
        // Set on each call; it resets listAnimation so the next opening starts with no animation.
        mSelectBuildingPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                listAnimation = 0
            }
        })
        hideSoftInputFromWindow()
        mSelectBuildingPopup?.let {
            if (!it.isShowing) it.showPopupWindow()
            it .updateList(listAnimation,buildings)
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideSoftInputFromWindow() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(mActivityBinding.view.windowToken, 0)
    }

    /**
     * Called when the community changes, since both the building and the room belong to the old
     * community.
     */
    fun clearHouseInfo() {
        this.clearBuildingInfo()
        this.clearRoomInfo()
    }

    fun clearBuildingInfo() {
        mStoriedBuildingId = -1
        sbIdCode = ""
        mSelectStoriedBuildingList.clear()
        mActivityBinding.houseEditLou.setText("")
    }

    /**
     * Also hides the room row, which stays hidden until the view model's showRoomPopup reports
     * again.
     */
    fun clearRoomInfo() {
        mSbRoomId = -1
        mRoomNum = ""
        mActivityBinding.houseTxtRoom.text = mRoomNum
        mActivityBinding.houseEditRoom.setText(mRoomNum)
        mActivityBinding.houseConsRoomBase.visibility = View.GONE
    }

    override fun initView() {
        mActivityBinding.houseSelectCommunity.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Request code 100 is the one onActivityResult matches to read the chosen
                // community.
                ARouter.getInstance().build("/Owner/SelectCommunity").navigation(this@EditHouseInfoActivity, 100)
            }
        })
        mActivityBinding.ownerImgBack.setOnClickListener { v: View? -> finish() }
        mActivityBinding.houseEditRoom.addTextChangedListener(mTextWatcher)
        //选择 楼栋或者单元
        mActivityBinding.houseEditLou.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (mCommunityId <= 0) {
                    showToast("请先选择社区")
                    return
                }
                // Passes 0 where a drill-down passes a building id.
                mViewModel.getBuildingList(mCommunityId,0L)
            }
        })
        //选择 房间号
        mActivityBinding.houseConsRoomTxt.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {

                if (mStoriedBuildingId <= 0) {
                    showToast("请先选择楼栋")
                    return
                }
                mViewModel.getRoomList(mStoriedBuildingId)
            }
        })

        mActivityBinding.houseBtnSave.setOnClickListener {//保存
            val intent = Intent()
            // The same id check as initData decides which view holds the room text.
            mRoomNum = if (mSbRoomId > 0) {
                mActivityBinding.houseTxtRoom.text.toString()
            } else {
                mActivityBinding.houseEditRoom.text.toString()

            }
            // The displayed building text, such as the joined "A/B/C" path, is saved as the storey
            // value.
            mStoreyNum = mActivityBinding.houseEditLou.text.toString()
            intent.putExtra("name", mCommunityName)
            intent.putExtra("roomNum", mRoomNum)
            intent.putExtra("id", mCommunityId)
            intent.putExtra("storeyNum", mStoreyNum)
            intent.putExtra("type", mCommunityType)
            intent.putExtra("province", mProvince)
            intent.putExtra("city", mCity)
            intent.putExtra("area", mArea)
            intent.putExtra("storiedBuildingId", mStoriedBuildingId)
            intent.putExtra("sbRoomId", mSbRoomId)
            intent.putExtra("sbIdCode", sbIdCode)
            // The caller receives result code 201 together with every field, including unchanged
            // ones passed in at start.
            setResult(201, intent)
            finish()
        }
    }



    /**
     * For request 100 with data, the community fields and its address are replaced and the
     * building and room are cleared. refreshUI runs even when data is null, such as on a cancelled
     * pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                100 -> {
                    mCommunityName = data.getStringExtra("name").toString()
                    mProvince = data.getStringExtra("province").toString()
                    mCity = data.getStringExtra("city").toString()
                    mArea = data.getStringExtra("area").toString()
                    mActivityBinding.houseTxtCommunityName.visibility = View.VISIBLE
                    mActivityBinding.houseTxtCommunityAddress.visibility = View.VISIBLE
                    mActivityBinding.houseTxtCommunityName.text = mCommunityName
                    mActivityBinding.houseTxtCommunityAddress.text = "$mProvince$mCity$mArea"
                    mCommunityId = data.getLongExtra("id", -1)
                    mCommunityType = data.getIntExtra("type", 0)
                    clearHouseInfo()
                }
            }
        }
        refreshUI()
    }


    /**
     * Pushes the values read in initData into the views, then sets the save button state.
     */
    private fun initUI() {
        mActivityBinding.houseEditRoom.setText(mRoomNum)
        mActivityBinding.houseTxtRoom.text = mRoomNum
        mActivityBinding.houseEditLou.setText(mStoreyNum)
        mActivityBinding.houseTxtCommunityAddress.text = "$mProvince$mCity$mArea"
        mActivityBinding.houseTxtCommunityName.text = mCommunityName
        refreshUI()
    }

    private fun refreshUI() {
        // Example: with community id 5, building text "A/B" and an empty room field but room text
        // "101", the button is enabled; with id -1 it stays disabled whatever the text.
        mActivityBinding.houseBtnSave.isEnabled = mCommunityId != -1L && (mActivityBinding.houseEditRoom.text.toString().isNotEmpty() || mActivityBinding.houseTxtRoom.text.toString().isNotEmpty()) && mActivityBinding.houseEditLou.text.toString().isNotEmpty()
    }
}
