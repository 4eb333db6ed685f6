/*
 * Shows a bottom sheet for drilling down through storied buildings one level at a time. The caller
 * passes each level to updateList, which takes the level's parent id and grade from its first
 * entry and swaps the shown list, either at once or behind a slide animation. Tapping an entry
 * adds it to selectStoriedBuildingList and reports it. The back button trims that path and hands
 * the caller the stored parent id and grade. Each time the popup is shown, the path starts empty.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.SelectBuildingAdapter
import com.miretix.robotmanager.bean.StoriedBuildingBean

import razerdp.basepopup.BasePopupWindow

class SelectBuildingPopup constructor(
    context: Context,
    private val onSelectBuildingBackListener: (Long, Int) -> Unit,
    private val onSelectBuildingListener: (StoriedBuildingBean) -> Unit
) : BasePopupWindow(context) {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTitleTextView: TextView
    private lateinit var mBackImgView: ImageView
    private lateinit var mCloseImgView: ImageView
    private lateinit var mAdapter: SelectBuildingAdapter
    private lateinit var mLineView: LinearLayout
    /**
     * Backing list for the adapter. It is given to the adapter once in init and afterwards only
     * cleared and refilled in place, never replaced, with notifyDataSetChanged after each refill.
     */
    private val mRecyclerList = ArrayList<StoriedBuildingBean>()

    /**
     * Parent id and grade of the level now on screen, taken from the first entry in updateList. An
     * empty level resets them to 0 and 1. These are the values the back button reports.
     */
    private var pid = 0L
    private var sbGrade = 1
    /**
     * Entries the user tapped, in tap order. It is public so the caller can read the chosen path.
     * It is cleared on every show and trimmed by the back button.
     */
    val selectStoriedBuildingList = ArrayList<StoriedBuildingBean>()

    override fun showPopupWindow() {
        // The selection is cleared right after the base class shows the popup, so a reopened popup
        // does not carry the previous path.
        super.showPopupWindow()
        selectStoriedBuildingList.clear()
    }

    companion object{
        const val UPDATE_BUILDING_DIRECTION_NONE = 0
        const val UPDATE_BUILDING_DIRECTION_IN = 1
        const val UPDATE_BUILDING_DIRECTION_OUT = 2
    }

    init {
        setContentView(createPopupById(R.layout.dialog_building_bottom))
        mRecyclerView = contentView.findViewById(R.id.dialog_building_recycler)
        mTitleTextView = contentView.findViewById(R.id.dialog_building_txt_title)
        mBackImgView = contentView.findViewById(R.id.dialog_building_img_back)
        mCloseImgView = contentView.findViewById(R.id.dialog_building_img_close)
        mLineView = contentView.findViewById(R.id.dialog_line)

        mCloseImgView.setOnClickListener {
            dismiss()
        }
        mBackImgView.setOnClickListener {
            // drop the selected parent of the list currently shown
            selectStoriedBuildingList.removeAll { i ->
                !mRecyclerList.isEmpty() && i.storiedBuildingId == mRecyclerList[0].sbPid
            }

            // Reports the stored values rather than deriving them, so they reflect the last
            // updateList call. For example, a level whose first entry has sbPid 12 and sbGrade 3
            // sends (12, 3).
            onSelectBuildingBackListener.invoke(pid,sbGrade)
        }
        mAdapter = SelectBuildingAdapter{
            // The entry is recorded before the listener runs, so the caller already finds it in
            // selectStoriedBuildingList.
            selectStoriedBuildingList.add(it)
            onSelectBuildingListener.invoke(it)
        }
        mAdapter.setData(mRecyclerList)
        mRecyclerView.adapter = mAdapter

        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
    }

    /**
     * direction picks how the new list appears: NONE swaps at once, IN swaps as the slide-in
     * starts, and OUT swaps when the slide-out ends. The default empty list resets pid to 0 and
     * grade to 1.
     */
    fun updateList(direction: Int = UPDATE_BUILDING_DIRECTION_NONE,
                   dateList:ArrayList<StoriedBuildingBean> = ArrayList<StoriedBuildingBean>()){
        if (dateList.size > 0){
            sbGrade = dateList[0].sbGrade
            pid = dateList[0].sbPid
        }else{
            sbGrade = 1
            pid = 0
        }

        when(direction){
            UPDATE_BUILDING_DIRECTION_NONE -> {
                mRecyclerList.clear()
                mRecyclerList.addAll(dateList)
                mAdapter.notifyDataSetChanged()
            }
            UPDATE_BUILDING_DIRECTION_IN -> {
                //先加载动画
                val animation = AnimationUtils.loadAnimation(context, R.anim.translate_animation_in)
                //执行动画
                mLineView.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationEnd(animation: Animation) { }
                    override fun onAnimationRepeat(animation: Animation) { }
                    override fun onAnimationStart(animation: Animation) {
                        // Swapping at the start means the new level is the one that slides in.
                        mRecyclerList.clear()
                        mRecyclerList.addAll(dateList)
                        mAdapter.notifyDataSetChanged()
                    }

                })
            }
            UPDATE_BUILDING_DIRECTION_OUT -> {
                val animation = AnimationUtils.loadAnimation(context, R.anim.translate_animation_out)
                //执行动画
                mLineView.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationEnd(animation: Animation) {
                        // Swapping at the end keeps the old level visible while it slides out,
                        // then shows the new one.
                        mRecyclerList.clear()
                        mRecyclerList.addAll(dateList)
                        mAdapter.notifyDataSetChanged()
                    }
                    override fun onAnimationRepeat(animation: Animation) { }
                    override fun onAnimationStart(animation: Animation) { }

                })
            }

        }

        // Runs on every path. In the animated cases the list itself changes later, inside the
        // listener.
        update()
    }



}
