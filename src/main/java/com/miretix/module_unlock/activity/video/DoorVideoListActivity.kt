/*
 * Shows a community's door units in a two-column grid and starts a video call to a door when it is
 * tapped. initData reads the community id and name from the intent and closes the screen if either
 * is missing. It then asks the view model for the door list and observes the result. initView
 * builds the adapter, spacing and layout. A tap goes through toCallVideoActivity, which wraps the
 * door's sn and name in one CallInfo, and toCallVideoActivityByCall, which passes it to the routed
 * call screen as JSON.
 */
package com.miretix.module_unlock.activity.video

import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.adapter.DoorVideoAdapter
import com.miretix.module_unlock.bean.CallInfo
import com.miretix.module_unlock.databinding.ActivityDoorVideoListBinding
import com.google.gson.Gson

@Route(path = "/lock/doorVideoList")
class DoorVideoListActivity :
    BaseActivity<ActivityDoorVideoListBinding, DoorVideoListViewModel>() {
    companion object {
        const val DOOR_VIDEO_COMMUNITY_ID = "CommunityId"
        const val DOOR_VIDEO_MANAGE_ID = "VideoListManageId"
        const val DOOR_VIDEO_COMMUNITY_NAME = "CommunityName"
    }
    private var mCommunityId: Long = -1
    private var mManageId: Long = -1
    private lateinit var mCommunityName: String
    private val mJson = Gson()
    private var doorVideoAdapter: DoorVideoAdapter? = null

    override fun getViewModelClass(): Class<DoorVideoListViewModel> {
        return DoorVideoListViewModel::class.java
    }

    override fun initData() {
        mCommunityId = intent.getLongExtra(DOOR_VIDEO_COMMUNITY_ID, -1)
        mManageId = intent.getLongExtra(DOOR_VIDEO_MANAGE_ID, -1)
        mCommunityName = intent.getStringExtra(DOOR_VIDEO_COMMUNITY_NAME) ?: ""

        // A missing extra falls back to -1, so this catches launches without a community id;
        // finish does not end initData, hence the return.
        if(mCommunityId == -1L){
            showToast("您还未绑定社区，请先绑定！")
            finish()
            return
        }
        // The name falls back to an empty string, so empty means it was not supplied.
        if(mCommunityName.isEmpty()){
            showToast("社区名称获取失败！")
            finish()
            return
        }
        mActivityBinding.unlockManageTxtName.text = mCommunityName

        mViewModel.getCommunityDoorList(mCommunityId)
        mViewModel.communityDoorList.observe(this){
            // A null list and an empty list are handled alike: both hide the grid and its title.
            if(it == null){
                mActivityBinding.videoManageGridDoor.visibility = View.GONE
                mActivityBinding.unlockManageVideoTitle.visibility = View.GONE
            }else{
                if(it.isEmpty()){
                    mActivityBinding.videoManageGridDoor.visibility = View.GONE
                    mActivityBinding.unlockManageVideoTitle.visibility = View.GONE
                }else{
                    //设置社区门口机
                    mActivityBinding.videoManageGridDoor.visibility = View.VISIBLE
                    mActivityBinding.unlockManageVideoTitle.visibility = View.VISIBLE

                    // The safe call skips setData while doorVideoAdapter is still null.
                    doorVideoAdapter?.setData(it)
                }
            }
        }


    }

    override fun initView() {
        // The list closes after a tap whether or not a call screen was opened.
        doorVideoAdapter = DoorVideoAdapter {
                toCallVideoActivity(it.sn,it.robotName)
                finish()

        }
        val mContext:Context = this

        mActivityBinding.videoManageGridDoor.addItemDecoration(HorizontalItemDecoration(10, mContext))
        mActivityBinding.videoManageGridDoor.layoutManager = GridLayoutManager(mContext, 2)
        mActivityBinding.videoManageGridDoor.adapter = doorVideoAdapter

        mActivityBinding.unlockManageImageview.setOnClickListener {
            finish()
        }
    }

    /**
     * Spacing follows each item's position in the whole adapter, not its column: with 10 dp at
     * density 3.0 (30 px), position 0 gets left 0 and right 15, the last position gets left 15 and
     * right 0, and all others get 15 on both sides.
     */
    class HorizontalItemDecoration(
        space: Int, mContext: Context
    ) : RecyclerView.ItemDecoration() {
        /**
         * Item间距
         */
        private var space = 0

        /**
         * 设置Item之间的间隔
         *
         * 1、此处是垂直，左右设置相同间距，
         * 2、第一个左边无间距，最后一个右边无间距
         * 3、如果是水平滑动，则和垂直相反即可
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount: Int = parent.getChildAdapterPosition(view)
            val count: Int = parent.adapter!!.itemCount
            if (itemCount == 0) {
                outRect.left = 0
                outRect.right = space / 2
            } else if (itemCount == count - 1) {
                outRect.left = space / 2
                outRect.right = 0
            } else {
                outRect.left = space / 2
                outRect.right = space / 2
            }
        }

        fun dip2px(dpValue: Float, context: Context): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        /**
         * This must follow the space declaration, because Kotlin runs initializers in order and an
         * earlier block would be reset to 0.
         */
        init {
            this.space = dip2px(space.toFloat(), mContext)
        }
    }

    fun toCallVideoActivity(callId:String,name:String) {
        val list = ArrayList<CallInfo>()
        val info = CallInfo(
            callId,
            name,
            callType = 1,
            callDirection = 2
        )
        info.param["autoAnswer"] = "true"
        list.add(info)
        // Nothing is launched for an empty sn.
        if (callId.isNotEmpty()) {
            toCallVideoActivityByCall(list)
        }
    }

    fun toCallVideoActivityByCall(callInfoList: Collection<CallInfo>) {
        // NEW_TASK with SINGLE_TOP lets an existing top instance of the call screen be reused
        // instead of stacked.
        ARouter.getInstance().build("/Manage/Video/Unlock").addFlags(FLAG_ACTIVITY_NEW_TASK)
            .addFlags(FLAG_ACTIVITY_SINGLE_TOP)
            .withInt("ViewOrientation", 1)
            .withInt("CallInfoDirection", 2)
            .withString("CallOutInfoList", mJson.toJson(callInfoList))
            .navigation()
    }
}
