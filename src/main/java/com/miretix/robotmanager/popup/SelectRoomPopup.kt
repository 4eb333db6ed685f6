/*
 * Shows a bottom sheet listing rooms in a RecyclerView and passes the tapped Room to the
 * constructor's callback. The list starts empty and is filled by updateList. That method can swap
 * the contents before an enter slide, after an exit slide, or right away. The same list object is
 * cleared and refilled in place each time, and the adapter is then told to redraw.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.SelectRoomAdapter
import com.miretix.robotmanager.bean.Room
import razerdp.basepopup.BasePopupWindow

/**
 * 选择房间窗口
 * */

class SelectRoomPopup(context: Context,private val onSelectBuildingListener:((Room)->Unit)) : BasePopupWindow(context) {
    private lateinit var mRecyclerView:RecyclerView
    private  lateinit var mRecyclerList:ArrayList<Room>
    private lateinit var mTitleTextView:TextView
    private  lateinit var mBackImgView:ImageView
    private  lateinit var mCloseImgView:ImageView
    private  lateinit var mAdapter :SelectRoomAdapter
    private  lateinit var mLineView : LinearLayout

    /**
     * These are the direction codes for updateList; any other value leaves the rows unchanged.
     */
    companion object{
        const val UPDATE_BUILDING_DIRECTION_NONE = 0 //有序列表不播放动画
        const val UPDATE_BUILDING_DIRECTION_IN = 1//有序列表播放in 动画
        const val UPDATE_BUILDING_DIRECTION_OUT = 2//有序列表播放Out 动画
    }

    init {
        mRecyclerList = ArrayList()
        setContentView(createPopupById(R.layout.dialog_building_bottom))
        mRecyclerView = contentView.findViewById(R.id.dialog_building_recycler)
        mTitleTextView = contentView.findViewById(R.id.dialog_building_txt_title)
        mBackImgView = contentView.findViewById(R.id.dialog_building_img_back)
        // INVISIBLE hides the back button but keeps its space in the layout.
        mBackImgView.visibility = View.INVISIBLE
        mTitleTextView.text = "请选择房间"
        mCloseImgView = contentView.findViewById(R.id.dialog_building_img_close)
        mLineView = contentView.findViewById(R.id.dialog_line)

        mCloseImgView.setOnClickListener {v: View? ->dismiss() }

        // Selecting a room only forwards it; the sheet stays open unless the callback dismisses
        // it.
        mAdapter = SelectRoomAdapter{onSelectBuildingListener(it)}
        //将列表数据交给适配器
        mAdapter.setData(mRecyclerList)
        mRecyclerView.adapter = mAdapter
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
    }

    /**
     * With the default arguments, the list is emptied at once without animation.
     */
    fun updateList (direction:Int = UPDATE_BUILDING_DIRECTION_NONE,dateList:ArrayList<Room> = ArrayList()){
        when(direction){
            UPDATE_BUILDING_DIRECTION_IN -> {
                val animatorIn = AnimationUtils.loadAnimation(context,  R.anim.translate_animation_in)
                mLineView.startAnimation(animatorIn)
                animatorIn.setAnimationListener(object :Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation) {
                        // Swapping at the start of the enter slide means the new rows are the ones
                        // that slide in.
                        mRecyclerList.clear()
                        mRecyclerList.addAll(dateList)
                        mAdapter.notifyDataSetChanged()
                    }

                    override fun onAnimationEnd(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }

                })
            }
            UPDATE_BUILDING_DIRECTION_OUT -> {
                val animatorOut = AnimationUtils.loadAnimation(context,  R.anim.translate_animation_out)
                mLineView.startAnimation(animatorOut)
                animatorOut.setAnimationListener(object :Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation) {
                    }

                    // Swapping only at the end keeps the old rows visible while they slide out.
                    override fun onAnimationEnd(animation: Animation) {
                        mRecyclerList.clear()
                        mRecyclerList.addAll(dateList)
                        mAdapter.notifyDataSetChanged()

                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }

                })

            }
            // Replaces the rows immediately, with no animation.
            UPDATE_BUILDING_DIRECTION_NONE -> {
                mRecyclerList.clear()
                mRecyclerList.addAll(dateList)
                mAdapter.notifyDataSetChanged()
            }
        }
        // This runs for every direction value, including unknown ones, so the popup is refreshed
        // even when the rows are unchanged or still waiting on an animation.
        update()
    }

}
