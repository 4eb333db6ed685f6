/*
 * Shows one community's card: its name, an audit-status badge, a horizontal strip of doors and the
 * currently chosen door, and opens doors through confirmation dialogs. The community is kept in
 * the fragment arguments and read back through a getter, while the user is read from saved data
 * once, when the fragment is constructed. initData sends a user with no saved info to login;
 * initView then builds the door strip, the badge and the selected door in that order. It also
 * wires clicks that either route to other pages or ask the view model to open a door, and a
 * view-model flag that shows a waiting dialog.
 */
package com.miretix.robotmanager.fragment

import android.app.Dialog
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.module_unlock.dialog.WaitOpenDoorDialog
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.CommunityDoorAdapter
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.CommunityDoor
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.FragmentCommunityItemBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog

class CommunityItemFragment(
  communityBean: CommunityBean = CommunityBean()
) : BaseFragment<FragmentCommunityItemBinding, CommunityItemViewModel>() {

  /**
   * The bean goes into the arguments rather than a plain field because arguments survive when the
   * framework recreates the fragment through its default constructor.
   */
  init { arguments = bundleOf("communityBean" to communityBean) }
  /**
   * Each access reads the bean back from the arguments and casts it, and requireArguments throws
   * if no arguments are set.
   */
  val communityBean get() = requireArguments().getSerializable("communityBean") as CommunityBean

  /**
   * Read once at construction, and a null value means no saved user, which initData handles.
   */
  var userInfo: UserInfo? = DataSaveUtils.getUserInfo()

  /**
   * This is the door the open button acts on, set by selectDoor from an adapter tap or a picked
   * door. While it is null the button stays disabled.
   */
  var mCurSelectDoor: CommunityDoor? = null
  private var mOpenDoorDialog: OpenDoorDialog? = null
  private var mWaitDoorDialog: WaitOpenDoorDialog? = null

  override fun initData() {
    // With no saved user this routes to login and finishes the host activity once the route
    // arrives.
    if (userInfo === null) {
      ARouter.getInstance()
        .build("/Owner/Login")
        .navigation(getContext(), object : NavCallback() {
          override fun onArrival(postcard: Postcard?) {
            activity?.finish()
          }
        })
    }
  }

  override fun initView() {
    XLog.e("initView $communityBean")
    mFragmentBinding.appCommunityTxtName.let {
      it.text = communityBean.communityName
    }
    // initDoorView may pad the door list with placeholders before changeSelectDoor scans that same
    // list for picked doors.
    initDoorView()
    changeAuditStatus(communityBean)
    changeSelectDoor(communityBean)

    mFragmentBinding.communityImgSelectDoor.setOnClickListener(object :
      OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        val door = mCurSelectDoor
        val id = userInfo?.user?.id
        // A tap needs both a selected door and a user id, and otherwise it does nothing.
        if (door != null && id != null) {
          showOpenDialog(door, id)
        }
      }
    })

    // Only a true value shows the wait dialog, and false leaves an already shown dialog as it is.
    mViewModel.isShowWaitDialog.observe(this) {
      if (it) showWaitDoorDialog()
    }

    mFragmentBinding.appCommunityImgEdit.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        ARouter.getInstance()
          .build("/Owner/BindCommunity").navigation()
      }
    })

    mFragmentBinding.appCommunityTxtName.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        ARouter.getInstance()
          .build("/Owner/BindCommunity").navigation()
      }
    })

    mFragmentBinding.mineVerifyState.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        // Status 2 opens the QR code page with the user id and community name. Any other status,
        // including null, goes to the community binding page.
        if (communityBean.dpsAuditStatus == 2) {
          ARouter.getInstance()
            .build("/lock/qrcode")
            .withString("UserId", userInfo?.user?.id.toString())
            .withString("communityName", communityBean.communityName)
            .navigation()
        } else {
          ARouter.getInstance()
            .build("/Owner/BindCommunity").navigation()
        }
      }
    })
  }

  private fun changeSelectDoor(communityBean: CommunityBean?) {
    // Every picked door is passed to selectDoor in turn, so when several are picked the last one
    // in the list stays selected.
    communityBean?.communityDoorList?.let {
      for (door in it) {
        if (door.pick) {
          selectDoor(door)
        }
      }
    }
    // With no door selected, the button and door name are disabled at half alpha and the name
    // shows the placeholder label.
    if (mCurSelectDoor == null) {
      mFragmentBinding.communityImgSelectDoor.isEnabled = false
      mFragmentBinding.communityImgSelectDoor.alpha = 0.5f
      mFragmentBinding.communityTxtSelectDoorName.isEnabled = false
      mFragmentBinding.communityTxtSelectDoorName.text = "暂无"
      mFragmentBinding.communityTxtSelectDoorName.alpha = 0.5f
    }
  }

  fun selectDoor(communityDoor: CommunityDoor) {
    mCurSelectDoor = communityDoor
    mFragmentBinding.communityTxtSelectDoorName.text = mCurSelectDoor?.robotName
  }

  private fun changeAuditStatus(cb: CommunityBean?) {
    // Statuses 1 and 4 render the same badge. Statuses 1, 3 and 4 show the edit icon, 2 hides it
    // and keeps the current background, and any other value changes nothing.
    when (cb?.dpsAuditStatus) {
      3 -> {
        mFragmentBinding.mineVerifyState.background =
          ResourcesCompat.getDrawable(resources, R.drawable.bg_red_user_state_8dp, null)
        mFragmentBinding.mineVerifyState.text = "未通过"
        mFragmentBinding.appCommunityImgEdit.visibility = View.VISIBLE
      }

      1 -> {
        mFragmentBinding.mineVerifyState.background =
          ResourcesCompat.getDrawable(resources, R.drawable.bg_user_state_8dp, null)
        mFragmentBinding.mineVerifyState.text = "审核中"
        mFragmentBinding.appCommunityImgEdit.visibility = View.VISIBLE
      }

      2 -> {
        mFragmentBinding.mineVerifyState.text = "开门码"
        mFragmentBinding.appCommunityImgEdit.visibility = View.GONE
      }

      4 -> {
        mFragmentBinding.mineVerifyState.background =
          ResourcesCompat.getDrawable(resources, R.drawable.bg_user_state_8dp, null)
        mFragmentBinding.mineVerifyState.text = "审核中"
        mFragmentBinding.appCommunityImgEdit.visibility = View.VISIBLE
      }
    }
  }

  private fun initDoorView() {
    val manager = LinearLayoutManager(context)
    manager.orientation = LinearLayoutManager.HORIZONTAL
    mFragmentBinding.communityRecyclerDoor.layoutManager = manager

    val adapter = CommunityDoorAdapter {
      selectDoor(it)
    }
    mFragmentBinding.communityRecyclerDoor.adapter = adapter
    val communityDoorList = communityBean.communityDoorList

    // More than three doors shows the scroll arrows. With three or fewer the arrows are hidden and
    // the list is padded in place, so one door gets two placeholder entries to reach three.
    if (communityDoorList.size > 3) {
      mFragmentBinding.communityDoorImgLeft.visibility = View.VISIBLE
      mFragmentBinding.communityDoorImgRight.visibility = View.VISIBLE
    } else {
      mFragmentBinding.communityDoorImgLeft.visibility = View.GONE
      mFragmentBinding.communityDoorImgRight.visibility = View.GONE
      // Pad with placeholder doors so at least three slots are shown
      while (communityDoorList.size < 3) {
        communityDoorList.add(CommunityDoor("", false, "暂无", "", false, false))
      }
    }
    adapter.setData(communityDoorList)
  }

  private fun showWaitDoorDialog() {
    // The dialog is created lazily and reused. Without a context it stays null and nothing is
    // shown.
    if (mWaitDoorDialog == null) {
      mWaitDoorDialog = context?.let { WaitOpenDoorDialog(it) }
    }
    mWaitDoorDialog?.show()
  }

  fun showOpenDialog(cd: CommunityDoor, userId: Long) {

    if (mOpenDoorDialog == null) {
      mOpenDoorDialog = context?.let { OpenDoorDialog(it) }
    }
    // The listener is replaced on every call, so the positive button uses this call's door and
    // user id rather than those captured by an earlier call.
    mOpenDoorDialog?.setOnDialogClickListener(object : OpenDoorDialog.OnDialogClickListener {
      override fun onPositiveButtonClick(dialog: Dialog) {
        dialog.dismiss()
        // The door's visitor green code flag is passed to the view model as 1 or 0.
        val l = if (cd.visitorGreenCode) 1L else 0L
        mViewModel.openDoor(cd.sn, userId, l)
      }

      override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
      }
    })
    mOpenDoorDialog?.show()

    // The message is set after show, and a door with the green code flag gets an extra second
    // line.
    var s = "是否确认开启 \"${cd.robotName}\"?"
    if (cd.visitorGreenCode) {
      s += " \n 开门后需要验证对方健康码"
    }

    mOpenDoorDialog?.setContext(s)
  }

  override fun getViewModelClass(): Class<CommunityItemViewModel> {
    return CommunityItemViewModel::class.java
  }

  companion object {
    /**
     * The bean passes through the constructor, which stores it in the arguments.
     */
    fun newInstance(communityBean: CommunityBean): CommunityItemFragment {
      return CommunityItemFragment(communityBean)
    }
  }
}
