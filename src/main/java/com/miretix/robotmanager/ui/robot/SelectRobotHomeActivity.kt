/*
 * Shows the robots of the signed-in user's crowd, lets the user pick one, and on confirm records
 * it as the last robot and returns it to the caller. The view model's robotList LiveData refills
 * the same list the adapter displays. A row tap stores its index in selectitem and marks that row.
 * The confirm button sends the record request and puts the robot in the result. The activity only
 * finishes once isRecordLastRobotSuccess emits true. The scan button starts a QR scan, whose
 * result can open the binding screen.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.adapter.RobotAdapter
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivitySelectRobotHomeBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.zxing.integration.android.IntentIntegrator
import java.io.Serializable

/*
    选择当前查看的机器人
     */
@Route(path = "/App/RobotSelect")
class SelectRobotHomeActivity : BaseActivity<ActivitySelectRobotHomeBinding, RobotViewModel>() {


    /**
     * Shared with RobotAdapter by reference, so it is always cleared and refilled in place rather
     * than replaced.
     */
    var robotList = ArrayList<crowdRobot>()
    var adapter: RobotAdapter? = null
    //记录当前选中的位置
    var selectitem = 9999

    override fun initData() {
        getRobotList_2()


        // The adapter is created after this observer is registered, hence the null-safe notify.
        mViewModel.robotList.observe(this, Observer {
            robotList.clear()
            robotList.addAll(it)
            adapter?.notifyDataSetChanged()
        })

        // Closes the screen for the confirm path; a false value keeps it open with the result
        // already set.
        mViewModel.isRecordLastRobotSuccess.observe(this, Observer {
            if (it) {
                finish()
            }
        })

        // The callback receives the tapped position, which later indexes robotList on confirm.
        adapter = RobotAdapter(robotList) {
            selectitem = it

            setSelect(it)
        }

        mActivityBinding.recycler.adapter = adapter

    }

    /**
     * Leaves exactly one robotPick true, for example it=2 in a list of 4 marks only index 2; an
     * index outside the list clears every row.
     */
    fun setSelect(it: Int) {
        for (i in 0 until robotList.size) {
            robotList[i].robotPick = i == it
        }
        adapter?.notifyDataSetChanged()
    }

    fun setListener() {

        mActivityBinding.btQuery.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // 9999 is the initial value, meaning no row was tapped, so the caller gets
                // RESULT_OK with the intent unchanged.
                if (selectitem == 9999) {
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // Needs stored user info with a crowd user, since the !! throws otherwise.
                    mViewModel.recordLastRobot(
                        DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId,
                        robotList[selectitem].deviceId
                    )

                    // The robot goes back under KEY_SELECT_ROBOT_INFO; finishing waits for the
                    // record observer.
                    intent.putExtra(
                        KEY_SELECT_ROBOT_INFO,
                        robotList[selectitem] as Serializable
                    )

                    setResult(RESULT_OK, intent)
                }
            }
        })

        mActivityBinding.scan.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                mViewModel.scan(this@SelectRobotHomeActivity)
            }
        })

        mActivityBinding.back.setOnClickListener {

            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // As on the main screen, only a robot's QR ("aiuiAuth?deviceID=") opens binding.
        val contents = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.contents
        // getQueryParameter yields null when deviceID is absent, and that null is passed on as the
        // extra.
        if (contents != null && contents.contains("aiuiAuth?deviceID=")) {
            ARouter.getInstance()
                .build("/App/BindRobot")
                .withString("deviceId", Uri.parse(contents).getQueryParameter("deviceID"))
                .navigation()
        }
    }

    override fun getViewModelClass(): Class<RobotViewModel> {
        return RobotViewModel::class.java
    }

    override fun initView() {
        setListener()
    }


    /**
     * With no crowd user no request is made, so the list stays empty.
     */
    fun getRobotList_2() {
        if (DataSaveUtils.getUserInfo()?.crowdUser == null) {
            return
        } else {
            //获取当前家庭的机器人列表
            mViewModel.getRobotList(
                DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId,
            )
        }
    }

    companion object {
        const val KEY_SELECT_ROBOT_INFO = "SelectRobot"
    }
}
