/*
 * Shows a health screen whose one pager page hosts a HealthDayFragment built from the imei in the
 * launch intent. initData reads the intent extras, wires the back button and attaches a one-page
 * adapter. initView sends the imei-manager button to another route, carrying the crow and user
 * IDs. The adapter keeps its fragment in the activity's field, so later getItem calls reuse one
 * instance.
 */
package com.miretix.module_user.activity.health

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.databinding.ActivityHealthBinding
import com.miretix.module_user.fragment.HealthDayFragment

@Route(path = "/robotapp/Health")
class HealthActivity : BaseActivity<ActivityHealthBinding, ViewModel>() {
    /**
     * Page titles; only index 0 is read, because getCount returns 1.
     */
    private val title = arrayOf("日")

    var imei = ""
    private var crowID: Long = 0
    private var userID: Long = 0
    override fun initData() {
        // A missing extra gives null, which is kept as an empty imei, so the day page requests
        // nothing.
        imei = intent.getStringExtra("imei") ?: ""
        // Missing extras leave both IDs at 0, and those zeros are what the manager route receives.
        crowID = intent.getLongExtra("crowID", 0)
        userID = intent.getLongExtra("userID", 0)
        setListener()
        val supportFragmentManager = supportFragmentManager
        val healthFragmentAdapter = HealthFragmentAdapter(supportFragmentManager)
        mActivityBinding.viewpager.offscreenPageLimit = 2
        mActivityBinding.viewpager.adapter = healthFragmentAdapter
        mActivityBinding.viewpager.currentItem = 0
        healthFragmentAdapter.notifyDataSetChanged()
        mActivityBinding.tvTitle.text = "健康信息"
    }

    fun setListener() {
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })

    }

    /**
     * Set lazily by the adapter with the imei at first creation, so a later imei change does not
     * reach an existing fragment.
     */
    var fragmentHealthDay: HealthDayFragment? = null
    override fun initView() {
        mActivityBinding.userManagerImei.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The IDs are read when the click happens, so this sends whatever initData stored.
                ARouter.getInstance().build("/robotapp/ManagerImei")
                    .withLong("crowID", crowID)
                    .withLong("userID", userID)
                    .navigation()
            }
        })
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    inner class HealthFragmentAdapter (fragmentManager: FragmentManager)                                              //构造参数 这里为FragmentManager，默认为0，用默认行为BEHAVIOR_SET_USER_VISIBLE_HINT交互
        : FragmentPagerAdapter(fragmentManager){
        override fun getItem(i: Int): Fragment {
            // Only index 0 matches getCount; for any other index, null!! throws a
            // NullPointerException.
            if (i < 0 || i >= 1) {
                return null!!
            }
            if (i == 0) {
                if (fragmentHealthDay == null)
                    fragmentHealthDay = HealthDayFragment(imei)
                return fragmentHealthDay!!
            }
            return null!!
        }

        override fun getPageTitle(i: Int): CharSequence? {
            // Index 0 gives title[0]; every other index, including 1, ends as null.
            if (i < 0 || i >= 2) {
                return null
            }
            if (i == 0) {
                return title[0]
            }
            return null
        }

        override fun getCount(): Int {
            // With one page, the pager asks getItem only for index 0.
            return 1
        }
    }

}
