/*
 * Shows the signed-in user's profile and a menu of entries that open other screens through ARouter
 * paths, passing crowd and user ids from the cached UserInfo. The cached value comes from
 * DataSaveUtils when the fragment is built. It is drawn in initView, then reloaded and redrawn in
 * each onResume, which also asks the view model to fetch user info. When the view model's
 * isRefreshUI emits true, the activation label is recomputed from the stored robot serial number.
 * The QR entry starts a scan through the view model when camera permission is held, and otherwise
 * hands the request to MainActivity.
 */
package com.miretix.robotmanager.fragment

import android.Manifest
import android.view.View
import androidx.collection.arraySetOf
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.libcommon.net.ApkType
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.FragmentMineBinding
import com.miretix.robotmanager.ui.MainActivity
import com.miretix.robotmanager.utils.DataSaveUtils
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import pub.devrel.easypermissions.EasyPermissions

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {
    companion object {
        /**
         * Returns a plain instance with no arguments bundle, so all state comes from DataSaveUtils
         * rather than from the caller.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Read once when the fragment object is built and null when nothing is stored yet. It is
     * replaced in onResume, and every menu handler reads it at click time instead of capturing it.
     */
    private var mUserInfo: UserInfo? = DataSaveUtils.getUserInfo()

    /**
     * 跳转到用户信息页
     */
    private val onUserInfoClickListener = object : OnSingleClickListener() {
        // One listener instance is shared by the nickname, avatar and detail views, so all three
        // open the same user page with no extras.
        override fun onSingleClick(view: View) {
            ARouter.getInstance().build("/Owner/User").navigation()
        }
    }

    /**
     * Only logs here. Switching fragments with show/hide does not call onResume, so the profile is
     * not redrawn on this path.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        XLog.i("onHiddenChanged$hidden")
    }

    override fun initData() {
        // The callback only logs the AIUI status and info. Nothing is shown to the user.
        AIUIManager.get()
            .addAIUIErrorCallback(object : AIUIManager.AIUIErrorCallback {
                override fun onError(status: Int, info: String) {
                    XLog.e("AIUI出现错误：$status,$info")
                }
            })
    }

    override fun initView() {
        // Draws the constructor-time snapshot. When it is null the name, phone and avatar views
        // keep their layout defaults until onResume finds stored info.
        mUserInfo?.let {
            updateUserInfoView(it)
        }
        //点击昵称
        mFragmentBinding.fragmentMineTxtName.setOnClickListener(onUserInfoClickListener)
        //点击头像
        mFragmentBinding.mineCircleHead.setOnClickListener(onUserInfoClickListener)
        //点击详细
        mFragmentBinding.fragmentUserInfo.setOnClickListener(onUserInfoClickListener)
        //网络接口返回更新界面通知
        mViewModel.isRefreshUI.observe(this) {
            // A false emission is ignored, so the label keeps whatever text it had before.
            if (it) {
                //未激活是没有序列号的,激活以后有序列号
                if (DataSaveUtils.getUserInfo()?.phoneRobotSn.isNullOrEmpty()) {
                    mFragmentBinding.mineAiuiActiveText.text = "未激活"
                } else {
                    mFragmentBinding.mineAiuiActiveText.text = "已激活"
                }
            }
        }
        //监听底部AIUI菜单
        mFragmentBinding.mineAiuiActive.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Uses the same test as the label, so the label text and the click result agree as
                // long as the stored info hasn't changed between the two reads.
                if (DataSaveUtils.getUserInfo()?.phoneRobotSn.isNullOrEmpty()) {
                    //跳转去页面激活设备
                    ARouter.getInstance().build("/Owner/Activation").navigation()
                } else {
                    //已经激活无需操作
                    showToast("手机版小莉管家已激活，无需重复激活！")
                }
            }
        })

        //监听底部订单菜单
        mFragmentBinding.mineLineOrder.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // crowdId and userId are read from mUserInfo on each click, so the refresh in
                // onResume reaches every menu below.
                val crowdId = mUserInfo?.crowdUser?.crowdId
                // Any null link (mUserInfo, crowdUser or crowdId) lands here. This entry sends no
                // orderType, unlike the three filtered order menus below.
                if (crowdId != null) {
                    ARouter.getInstance()
                        .build("/robotapp/Order")
                        .withLong("crowID", crowdId)
                        .navigation()
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        //监听底部待付款订单菜单
        mFragmentBinding.mineLineOrderProceed.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val crowdId = mUserInfo?.crowdUser?.crowdId
                // Same route as the plain order menu, with orderType 1 added. The completed menu
                // passes 2 and the refund menu passes 3.
                if (crowdId != null) {
                    ARouter.getInstance()
                        .build("/robotapp/Order")
                        .withInt(
                            "orderType", 1
                        )
                        .withLong("crowID", crowdId)
                        .navigation()
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        //监听手环菜单
        mFragmentBinding.mineConsBracelet.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val crowdId = mUserInfo?.crowdUser?.crowdId
                // Only the ids come from mUserInfo. The imei below is read from the stored copy,
                // so the two can come from different snapshots if storage changed after onResume.
                val userId = mUserInfo?.user?.id
                if (crowdId != null && userId != null) {
                    // Both ids are required. Unlike the other menus, there is no toast when one is
                    // missing, so the click does nothing. A null imei is passed on as null.
                    ARouter.getInstance()
                        .build("/robotapp/Health")
                        .withString(
                            "imei",
                            DataSaveUtils.getUserInfo()?.user?.imei
                        )
                        .withLong(
                            "crowID",
                            crowdId
                        )
                        .withLong("userID", userId)
                        .navigation()
                }
            }
        })

        //监听底部已完成订单菜单
        mFragmentBinding.mineLineOrderComplete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val crowdId = mUserInfo?.crowdUser?.crowdId
                // orderType 2 selects the completed orders list on the same route.
                if (crowdId != null) {
                    ARouter.getInstance()
                        .build("/robotapp/Order")
                        .withInt(
                            "orderType", 2
                        )
                        .withLong("crowID", crowdId)
                        .navigation()
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        //监听底部退款跟换订单菜单
        mFragmentBinding.mineLineOrderRefund.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val crowdId = mUserInfo?.crowdUser?.crowdId
                // orderType 3 selects the refund and exchange orders on the same route.
                if (crowdId != null) {
                    ARouter.getInstance()
                        .build("/robotapp/Order")
                        .withInt(
                            "orderType", 3
                        )
                        .withLong("crowID", crowdId)
                        .navigation()
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        //监听底部收货地址菜单
        mFragmentBinding.mineConsAddress.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val crowdId = mUserInfo?.crowdUser?.crowdId
                val userId = mUserInfo?.user?.id
                // Both ids are needed here. A missing user id alone still shows the
                // group-not-found message used by the crowd-only menus.
                if (crowdId != null && userId != null) {
                    ARouter.getInstance()
                        .build("/robotapp/AddressList")
                        .withLong(
                            "userId",
                            userId
                        )
                        .withLong(
                            "crowID", crowdId
                        )
                        .navigation()
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        //监听底部紧急联系人
        mFragmentBinding.mineConsContact.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val crowdId = mUserInfo?.crowdUser?.crowdId
                // Needs only the crowd id. The user id is not checked or passed.
                if (crowdId != null) {
                    ARouter.getInstance()
                        .build("/robotapp/ContactList")
                        .withLong("crowID", crowdId)
                        .navigation()
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        //监听底部设备绑定菜单
        mFragmentBinding.mineConsDevice.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val crowdId = mUserInfo?.crowdUser?.crowdId
                //跳转到设备绑定页
                if (crowdId != null) {
                    // Routes to the device setting page with only the crowd id, even though the
                    // menu is labeled device binding.
                    ARouter.getInstance()
                        .build("/Owner/Device/Setting")
                        .withLong("crowID", crowdId)
                        .navigation()
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        //监听底部意见反馈菜单
        mFragmentBinding.mineConsFeedback.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val userId = mUserInfo?.user?.id
                // This is the only menu that checks just the user id, and it has its own message
                // naming user info instead of the group.
                if (userId != null) {
                    ARouter.getInstance()
                        .build("/robotapp/FeedBack")
                        .withLong("userId", userId)
                        .navigation()
                } else {
                    showToast("未查询到用户信息，请重新登录后重试！")
                }
            }
        })

        //监听底部机器人说明菜单
        mFragmentBinding.mineConsAbout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Needs no ids, so it opens even when no user info is stored.
                ARouter.getInstance()
                    .build("/About/List")
                    .navigation()
            }
        })

        //监听底部更新版本
        mFragmentBinding.mineConsUpdate.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                //跳转页面检查更新
                ARouter.getInstance()
                    .build("/update/CheckUpdateOrange")
                    .withString("ApkType", ApkType.LANDLORD.getName())
                    .navigation()
            }
        })

        //扫描设备二维码
        mFragmentBinding.mineImgQr.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                //检查相机权限，没有则申请
                if (context != null && EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    // The scan is started from the hosting activity, not from the fragment.
                    mViewModel.scan(requireActivity())
                } else {
                    val activity = activity
                    // When the host is not MainActivity, the click has no effect at all. Otherwise
                    // the camera permission set must be assigned before checkPermissions runs, so
                    // that call works on that set.
                    if (activity is MainActivity) {
                        activity.mCheckPermission = arraySetOf(
                            Manifest.permission.CAMERA
                        )
                        activity.checkPermissions()
                    }
                }
            }
        })
    }

    /**
     * 显示用户信息
     */

    private fun updateUserInfoView(mUserInfo: UserInfo) {
        //显示昵称
        mFragmentBinding.fragmentMineTxtName.text = mUserInfo.user.nickName
        //显示电话
        mFragmentBinding.fragmentMineTxtPhone.text = mUserInfo.user.mobile
        //显示头像
        Glide.with(this).load(mUserInfo.user.headImg)
            .into(mFragmentBinding.mineCircleHead)
    }

    /**
     * Tells the base class which view model type backs mViewModel.
     */
    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * The stored info is reloaded and drawn first, so the screen shows saved data before the fetch
     * requested below completes.
     */
    override fun onResume() {
        super.onResume()
        //设置用户信息
        mUserInfo = DataSaveUtils.getUserInfo()
        //显示用户信息
        mUserInfo?.let { updateUserInfoView(it) }
        //刷新客户信息
        mViewModel.getUserInfo(DataSaveUtils.USERNAME)

    }
}
