/*
 * Shows the scenes for the crowId passed in the intent and lets the user open a scene for editing,
 * add one, or switch one on or off. The list is fetched again on every resume, and the sceneList
 * observer refills the same `lists` object the adapter was built with. A toggle stores the row
 * index in `selectIndex` and the requested state in `getinstruct`. The isControlSceneSuccess
 * observer reads both to keep or reverse that row.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.adapter.SceneAdapter
import com.miretix.robotmanager.bean.SceneList
import com.miretix.robotmanager.databinding.ActivityScenelistBinding

import java.io.Serializable

@Route(path = "/App/SceneList")
class SceneListActivity : BaseActivity<ActivityScenelistBinding, SceneViewModel>() {
    private lateinit var adapter: SceneAdapter
    var lists: MutableList<SceneList> = ArrayList()
    var selectIndex = 0
    /**
     * Stays -1 when the intent has no "crowId"; it is passed on unchanged to the view model and to
     * the add and edit routes.
     */
    var crowid: Long = -1
    /**
     * State requested by the latest toggle, kept so the result observer can apply it or its
     * opposite.
     */
    var getinstruct = false

    override fun getViewModelClass(): Class<SceneViewModel> {
        return SceneViewModel::class.java
    }

    override fun initData() {
        crowid = intent.getLongExtra("crowId", -1)
        adapter = SceneAdapter(lists, { scene: SceneList ->
            ARouter.getInstance()
                .build("/App/SceneEdit")
                .withSerializable("scenedata", scene as Serializable)
                .withLong("crowId", crowid)
                .navigation()
        }, { scene: SceneList, b: Boolean, i: Int ->
            selectIndex = i
            // `selectIndex` is set before the request, so the result observer knows which row to
            // update.
            controlScene(scene.id, b)
        })
        mActivityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mActivityBinding.recyclerView.adapter = adapter
    }

    override fun initView() {
        setListener()
        mViewModel.isControlSceneSuccess.observe(this) { integer: Int? ->
            // 2 means the scene was executed successfully; otherwise revert the switch state
            if (integer != null && integer == 2) {
                lists[selectIndex].instruct = getinstruct
                showToast("情景模式执行成功")
            } else {
                // A null or non-2 result sets the row to the opposite of the request; for example,
                // switching on and failing leaves instruct false.
                lists[selectIndex].instruct = !getinstruct
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun setListener() {
        mActivityBinding.back.setOnClickListener { finish();  }
        mActivityBinding.tvAdd.setOnClickListener { ARouter.getInstance().build("/App/SceneAdd")
            .withLong("crowId", crowid).navigation() }
        mViewModel.sceneList.observe(this) {
            // Clears and refills the list object the adapter was created with, instead of
            // assigning a new list, so notifyDataSetChanged sees the new rows.
            lists.clear()
            lists.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume means that coming back from the edit or add screen shows
        // the current scenes.
        getsceneList()
    }

    fun getsceneList() {
        mViewModel.getSceneList(crowid)
    }

    fun controlScene(id: Long, instruct: Boolean) {
        mViewModel.controlScene(id, instruct)
        // Recorded after the call is issued; the observer compares against this value when the
        // result arrives.
        getinstruct = instruct
    }
}
