/*
 * Shows a paged list of alarms for the robot passed in the intent, and lets the user toggle, add,
 * open and bulk-delete them. The view model loads pages into clockList and reports edit and delete
 * results through two observable values, and the activity answers each by changing its own list
 * and notifying the adapter. pageNum decides whether an arriving page replaces the list or is
 * appended to it. The adapter's third callback switches the screen into delete mode, and
 * closeDelete switches it back.
 */
package com.miretix.robotmanager.ui.clock

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.adapter.ClockAdapter
import com.miretix.robotmanager.bean.AlarmInfo
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.bean.deleteBody
import com.miretix.robotmanager.databinding.ActivityClockListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

@Route(path = "/App/ClockList")
class ClockActivity : BaseActivity<ActivityClockListBinding, ClockViewModel>() {
    /**
     * The cast is non-nullable, so this throws on first use if the intent has no "robot" extra.
     */
    private val selectRobotInfo by lazy {
        intent.getSerializableExtra("robot") as crowdRobot
    }
    var adapter: ClockAdapter? = null
    override fun getViewModelClass(): Class<ClockViewModel>? {
        return ClockViewModel::class.java
    }

    var list = ArrayList<AlarmInfo>()
    var deleteBodylist = ArrayList<Long>()
    var isChangeData: AlarmInfo? = null

    /**
     * When a page arrives, a value of 1 makes it replace the list, and any higher value makes it
     * append.
     */
    var pageNum = 1
    /**
     * Stays -1 until the first toggle, and the edit observer indexes list with it.
     */
    var isChangePosition = -1

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after the add screen, so the first page
        // is reloaded.
        pageNum = 1
        mViewModel.getClockList(pageNum, selectRobotInfo?.deviceId.toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mViewModel.isDeleteClockSuccess.observe(this) {
            // Any value other than 1 is ignored, so a failed delete leaves the list as it is.
            if (it != null) {
                if (it == 1) {
                    pageNum = 1
                    mViewModel.getClockList(pageNum, selectRobotInfo?.deviceId.toString())
                }
            }
        }
        mViewModel.isEditClockSuccess.observe(this) {
            if (it == 1) {
                // Relies on isChangeData and isChangePosition having been set in the toggle
                // callback before putClock was called.
                list[isChangePosition] = isChangeData!!
                adapter?.notifyItemChanged(isChangePosition)
            } else {
                // Editing failed: revert the toggled switch
                isChangeData!!.enable = !isChangeData!!.enable
                list[isChangePosition] = isChangeData!!
                adapter?.notifyItemChanged(isChangePosition)
            }
        }
        mActivityBinding.swipelayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getClockList(pageNum, selectRobotInfo?.deviceId.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request and is not lowered if the request
                // returns nothing.
                pageNum++
                mViewModel.getClockList(pageNum, selectRobotInfo?.deviceId.toString())
            }
        })
        adapter = ClockAdapter(
            {
                ARouter.getInstance().build("/App/ClockAdd")
                    .withSerializable("robot", selectRobotInfo)
                    .withSerializable("data", it)
                    .navigation()
            },
            { it1, position ->
                isChangeData = it1
                // Saved so the edit observer can put the result back in the same row.
                isChangePosition = position
                mViewModel.putClock(it1)
            },
            {
                // Hides the add and finish controls and shows the selection count, select-all box
                // and delete button.
                adapter?.setMode1(ClockAdapter.Mode.DELETEMODE)
                mActivityBinding.tvSelectNum.visibility = View.VISIBLE
                mActivityBinding.ivCloseDelete.visibility = View.VISIBLE
                mActivityBinding.ivFinish.visibility = View.GONE
                mActivityBinding.tvAdd.visibility = View.GONE
                mActivityBinding.layoutDelete.visibility = View.VISIBLE
                mActivityBinding.ischeck.visibility = View.VISIBLE
                setNum()
                adapter?.notifyDataSetChanged()
            },
            { it1, b ->
                setNum()
            })
        adapter?.setData(list)
        mActivityBinding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    /**
     * Counts the selected items for the label. An empty list counts 0 of 0, which also checks the
     * select-all box.
     */
    fun setNum() {
        var num = 0
        list.forEach {
            if (it.isSelect) {
                num++
            }

        }
        mActivityBinding.tvSelectNum.text = "已选择 " + num + " 项"
        mActivityBinding.ischeck.isChecked = num == list.size
    }

    override fun initView() {
        mViewModel.clockList.observe(this, Observer<ArrayList<AlarmInfo>> {
            mActivityBinding.swipelayout.finishLoadMore()
            mActivityBinding.swipelayout.finishRefresh()
            // For example, with pageNum 1 the old rows are dropped, and with pageNum 2 the new
            // rows are added after them.
            if (pageNum == 1) {
                list.clear()
            }
            list.addAll(it)
            adapter?.notifyDataSetChanged()
            setNum()
        })
        mActivityBinding.tvSelectNum.visibility = View.GONE
        mActivityBinding.layoutDelete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                deleteBodylist.clear()
                var num = 0
                list.forEach {
                    if (it.isSelect) {
                        num++
                        deleteBodylist.add(it.alarmId!!)

                    }
                }
                // With nothing selected, the user gets a toast asking them to choose alarms, and
                // no request is sent.
                if (num == 0) {
                    showToast("请选择要删除的闹钟")
                    return
                }
                val deleteBody = deleteBody(deleteBodylist)
                mViewModel.deleteClock(deleteBody)

                // Delete mode closes at once, without waiting for the result. The list reloads
                // only when isDeleteClockSuccess reports 1.
                closeDelete()
            }
        })
        mActivityBinding.tvAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/App/ClockAdd")
                    .withSerializable("robot", selectRobotInfo)
                    .navigation()
            }
        })
        mActivityBinding.ischeck.setOnClickListener {
            // Marks every item or clears every mark, then sets the label directly instead of
            // counting through setNum.
            if (mActivityBinding.ischeck.isChecked == true) {
                list.forEach {
                    it.isSelect = true
                }
                adapter?.notifyDataSetChanged()
                mActivityBinding.tvSelectNum.text = "已选择 " + list.size + " 项"
            } else {
                list.forEach {
                    it.isSelect = false
                }
                adapter?.notifyDataSetChanged()
                mActivityBinding.tvSelectNum.text = "已选择 0 项"
            }
        }
        mActivityBinding.back.setOnClickListener {
            // ivFinish is visible only in normal mode, so back leaves the screen there and leaves
            // delete mode otherwise.
            if (mActivityBinding.ivFinish.visibility == View.VISIBLE) {
                finish()
            } else {
                closeDelete()
            }
        }
    }

    /**
     * Clears every selection so that entering delete mode again starts with nothing marked.
     */
    fun closeDelete() {
        list.forEach {
            it.isSelect = false
        }
        mActivityBinding.tvSelectNum.visibility = View.GONE
        adapter?.setMode1(ClockAdapter.Mode.NORMALMODE)
        mActivityBinding.ivCloseDelete.visibility = View.GONE
        mActivityBinding.ivFinish.visibility = View.VISIBLE
        mActivityBinding.tvAdd.visibility = View.VISIBLE
        mActivityBinding.layoutDelete.visibility = View.GONE
        mActivityBinding.ischeck.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }
}
