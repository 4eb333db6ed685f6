/*
 * Bottom popup with a wheel picker of community names, built once from the constructor's list and
 * starting at currentItem. Pressing the add view reports the wheel's current index and the
 * matching CommunityBean, together with the popup itself so the callback can dismiss it. The popup
 * does not dismiss on its own when add is pressed.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.TextView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.CommunityBean
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/*选择社区弹框,从底部滑出弹框*/
class SelectCommunityWheelPopup(val context: Context,
                                val communityList: List<CommunityBean>,
                                val currentItem: Int = 0,
                                val onItemClickListener: (popup: BasePopupWindow, position: Int, bean: CommunityBean) -> Unit
) : BasePopupWindow(context) {

    private lateinit var selectCommunityWheel: WheelView
    private lateinit var addView: TextView

    init {
        setContentView(createPopupById(R.layout.dialog_select_community_wheel))
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        selectCommunityWheel = contentView.findViewById(R.id.dialog_select_community_name)
        addView = contentView.findViewById(R.id.select_community_time_txt_add)
        initWheelView()
    }

    private fun initWheelView(){
        selectCommunityWheel.setTextSize(15f)
        //是否循环
        selectCommunityWheel.setCyclic(false)
        //设置名字显示的个数
        selectCommunityWheel.setItemsVisibleCount(7)
        //内外间距
        selectCommunityWheel.setLineSpacingMultiplier(3f)
        // Names are copied in list order, so a wheel index maps straight back to communityList.
        // For example, index 2 shows and returns the third bean.
        val items = ArrayList<String>()
        for (i in communityList){
            items.add(i.communityName)
        }
        selectCommunityWheel.adapter = ArrayWheelAdapter<String>(items)
        // currentItem is used as an index into communityList; the default 0 starts the wheel on
        // the first entry.
        selectCommunityWheel.currentItem = currentItem

        addView.setOnClickListener {
            // Reads the wheel position at click time rather than the constructor's currentItem, so
            // scrolling before tapping changes which bean is sent.
            onItemClickListener(this, selectCommunityWheel.currentItem, communityList[selectCommunityWheel.currentItem])
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }
}
