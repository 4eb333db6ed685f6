/*
 * Bottom popup that lists communities in a vertical RecyclerView and forwards the tapped position
 * and CommunityBean to the constructor callback. Data arrives later through updateCommunityList.
 * Tapping outside the popup closes it.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.DialogSelectCommunityAdapter
import com.miretix.robotmanager.bean.CommunityBean

import razerdp.basepopup.BasePopupWindow

//选择社区弹框
class SelectCommunityPopup(val context: Context,
                           val onItemClickListener: (position: Int, bean: CommunityBean) -> Unit) : BasePopupWindow(context) {

    private lateinit var mListView: RecyclerView
    /**
     * Given to the adapter once in init and afterwards only cleared and refilled in place, never
     * replaced.
     */
    private val mCommunityList = arrayListOf<CommunityBean>()
    private lateinit var mAdapter: DialogSelectCommunityAdapter

    init {
        setContentView(createPopupById(R.layout.dialog_select_community))
        setPopupGravity(Gravity.BOTTOM)
        setBackground(0)
        mAdapter = DialogSelectCommunityAdapter{ position, bean ->
            onItemClickListener(position, bean)
        }
        mAdapter.setData(mCommunityList)
        mListView = contentView.findViewById(R.id.dialog_select_recycler_list)
        val linearLayoutManager = LinearLayoutManager(context)
        mListView.layoutManager = linearLayoutManager
        mListView.adapter = mAdapter
        // The list is still empty here, so no rows appear until updateCommunityList runs.
        mAdapter.notifyDataSetChanged()
        setOutSideDismiss(true)
    }


    fun updateCommunityList(communityList: ArrayList<CommunityBean>){
        mCommunityList.clear()
        mCommunityList.addAll(communityList)
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreateShowAnimation(): Animation {
        // Scales only vertically, from 0 to full height over 300 ms. With this constructor the
        // pivot is the top-left corner, so the panel unrolls downward from its top edge.
        val animation = ScaleAnimation(1f,1f,0f,1f)
        animation.duration = 300L
        return animation
    }

    override fun onCreateDismissAnimation(): Animation {
        // Reverse of the show animation: the height shrinks from full to 0 toward the top edge in
        // 300 ms.
        val animation = ScaleAnimation(1f,1f,1f,0f)
        animation.duration = 300L
        return animation
    }
}
