/*
 * Shows, in a two-column grid, only the devices whose switchType is "kg", taken from a list passed
 * at construction. The list is stored in the arguments bundle, and the data getter reads it back
 * from there. initData copies it into list, filters it in place, and sets the end view and
 * emptyLayout visibility from the resulting size. initView gives the same list instance to
 * SceneDeviceAdapter, so the adapter sees the filtered contents.
 */
package com.miretix.robotmanager.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.os.bundleOf
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.robotmanager.adapter.SceneDeviceAdapter
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.databinding.FragmentScreenPageBinding
import com.miretix.robotmanager.ui.smarthome.SceneViewModel

class FragmentScenePage(data : ArrayList<SmarthomeDevice> = ArrayList()) : BaseFragment<FragmentScreenPageBinding,SceneViewModel>() {
    init { arguments = bundleOf("data" to data) }
    @Suppress("UNCHECKED_CAST")
    val data get() = requireArguments().getSerializable("data") as ArrayList<SmarthomeDevice>
    var adapter: SceneDeviceAdapter? = null
    var type = ""
    /**
     * Working copy shared by filter, get, the adapter and the span lookup; it is edited in place,
     * never replaced.
     */
    var list: MutableList<SmarthomeDevice> = mutableListOf()

    /**
     * An empty list hides end and shows emptyLayout; one or more devices does the reverse.
     */
    fun get() {
        //设置历史按钮是否显示
        if (list.size <= 0) {
            mFragmentBinding.end.setVisibility(View.GONE)
            mFragmentBinding.emptyLayout?.setVisibility(View.VISIBLE)
        } else {
            mFragmentBinding.end.setVisibility(View.VISIBLE)
            mFragmentBinding.emptyLayout?.setVisibility(View.GONE)
        }

    }


    fun filter() {
        //过滤本页面需要的设备类型
        for (i in list.size - 1 downTo 0) {
            if (list.get(i).switchType != null) {
                if (list.get(i).switchType.equals("kg")) {
                } else {
                    list.removeAt(i)
                    continue
                }
            } else {
                list.removeAt(i)
                continue
            }
        }
    }

    override fun initData() {

        // addAll appends without clearing, so the list holds data's entries only if it was empty
        // before.
        list.addAll(data)
        filter()
        get()
    }

    override fun initView() {
        adapter = SceneDeviceAdapter(list,
            { code: String, isOpen: Boolean ->

            }
        )
        mFragmentBinding.recycler?.adapter = adapter
        val manager = GridLayoutManager(context,2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The position one past the last device spans both columns; with three devices,
                // positions 0 to 2 take one column each and position 3 takes two.
                if (position == list?.size) {
                    return 2 //设置整个一行的空间，只含一个item
                } else {
                    return 1 //设置当前item的空间，只占一格
                }
            }
        }
        mFragmentBinding.recycler?.layoutManager = manager

    }

    override fun getViewModelClass(): Class<SceneViewModel> {
        return SceneViewModel::class.java
    }


}
