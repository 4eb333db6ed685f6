/*
 * Shows a paged, pull-to-refresh list of orders from OrderViewModel and lets each row open a
 * detail screen or one of two confirmation popups. Paging state lives in pagenum and list. Each
 * orderList emission clears the list only when pagenum is 1, appends the page and then advances
 * pagenum. So refresh starts again at page 1, and load-more asks for the page after the last one
 * received. The send popup records a row index in changePosition, and the isUpdateSuccess observer
 * later edits that row.
 */
package com.miretix.module_user.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.module_user.R
import com.miretix.module_user.activity.order.OrderViewModel
import com.miretix.module_user.adapter.OrderAdapter
import com.miretix.module_user.bean.order_new
import com.miretix.module_user.databinding.FragmentOrderAllBinding
import com.miretix.module_user.utils.SystemUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class OrderFragment(type: String="0000", crowID:Long = 0): BaseFragment<FragmentOrderAllBinding, OrderViewModel>(){

  /**
   * Constructor values are put into the arguments bundle, and the getters below read them back
   * from there rather than from constructor fields.
   */
  init { arguments = bundleOf("type" to type, "crowID" to crowID) }
  /**
   * The !! throws if the bundle holds no type string.
   */
  val type get() = requireArguments().getString("type")!!
  val crowID get() = requireArguments().getLong("crowID")


  private var  adapter: OrderAdapter? = null
    var popupWindow:PopupWindow? =null
    var pagenum:Int  = 1
    var list: MutableList<order_new> = mutableListOf()
    /**
     * Stays -1 until a send confirmation sets it; the isUpdateSuccess observer uses it as a list
     * index.
     */
    var changePosition = -1
    override fun initView() {

        mFragmentBinding.swipelayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the next orderList emission clear the list before adding
                // rows.
                pagenum = 1;
                mViewModel.getOrderList(crowID,pagenum , true, type );
            }
        })
        //加载更多
        mFragmentBinding.swipelayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout ->
            mViewModel.getOrderList(crowID,pagenum , true, type );
        })
    }

    override fun initData() {
        // The first callback opens the detail route with the row's orderNo. The second passes its
        // three arguments straight into send as id, position and x. The third passes the order's
        // companyPhone and its last argument into refund.
        adapter = OrderAdapter(list,{
            ARouter.getInstance()
                .build("/robotapp/Order/Detail")
                .withLong("orderNo", it.orderNo.toLong())
                .navigation()
        },{type,merchantsId,orderNo->
            SystemUtils.setBackGray(activity as Activity?, true)
            activity?.let {
                send(it as Activity,type,merchantsId,orderNo)
                    ?.showAtLocation(mFragmentBinding.recycler, Gravity.CENTER, 0, 0)
            }
        },{orderNew,merchantsId,orderNo->
            SystemUtils.setBackGray(activity as Activity?, true)
            activity?.let {
                refund(it as Activity,orderNew.companyPhone,orderNo)
                    ?.showAtLocation(mFragmentBinding.recycler, Gravity.CENTER, 0, 0)
            }
        })

        // The first load uses pagenum 1, so its result replaces the empty list.
        mViewModel.getOrderList(crowID,pagenum,true,type)

        mFragmentBinding.recycler.adapter=adapter

        mViewModel.orderList.observe(viewLifecycleOwner,{
            if(mFragmentBinding.swipelayout != null){
                mFragmentBinding.swipelayout.finishRefresh()
                mFragmentBinding.swipelayout.finishLoadMore()
            }
            // Page 1 replaces the rows and later pages append. For example, a refresh sets pagenum
            // to 1; the emission clears and refills the list, then pagenum becomes 2.
            if(pagenum == 1){
                list.clear()
            }
            list.addAll(it)
            pagenum++;
            adapter?.notifyDataSetChanged()
        })

        mViewModel.isUpdateSuccess.observe(viewLifecycleOwner,{
            if(it){
                // For any type other than "0000", the confirmed row is removed. For "0000" the row
                // stays, and its orderStatus is set to "3000".
                if(type!="0000")
                list.removeAt(changePosition)
                else
                    list.get(changePosition).orderStatus="3000"
                adapter?.notifyDataSetChanged()
            }
        })
    }
    /**
     * Builds a full-screen popup that the caller shows, and also stores it in popupWindow. An x
     * equal to 3 replaces the message text. bt_cancel opens the dialer with the phone through
     * ACTION_DIAL, or shows a toast when the phone is null or empty; bt_del only dismisses.
     */
    fun refund(context: Activity, phone: String?, x:Int): PopupWindow? {
        popupWindow = PopupWindow(context)
        popupWindow?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow?.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_orderrefund, null, false)
        val bt_delete: Button = view.findViewById(R.id.bt_del)
        val bt_cancle: Button = view.findViewById(R.id.bt_cancel)
        val text: TextView = view.findViewById(R.id.text1)
        if (x ==3){
            text.setText("请联系服务方进行退款!")
        }
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setFocusable(true)
        popupWindow?.setTouchable(true)
        popupWindow?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
        popupWindow?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))

        // Every dismissal calls setBackGray with false, pairing the true call that is made before
        // the popup is shown.
        popupWindow?.setOnDismissListener {
            SystemUtils.setBackGray(context, false)
        }

        bt_cancle.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (phone != null && phone.isNotEmpty()) {
                        val data = Uri.parse("tel:$phone");
                        val intent = Intent(Intent.ACTION_DIAL);
                        intent.setData(data);
                        context.startActivity(intent);
                } else {
                    showToast("获取商家电话失败，请稍后再试");
                }
                popupWindow?.dismiss();
            }
        })
        bt_delete.setOnClickListener {
            popupWindow?.dismiss()
        }

        popupWindow?.setContentView(view)
        return popupWindow
    }

    /**
     * Builds the confirmation popup and stores it in popupWindow. An x equal to 3 replaces the
     * title, confirm button and message text. Only bt_del sends the update; bt_cancel just
     * dismisses.
     */
    fun send(context: Activity, id: String, position:Int, x:Int   ): PopupWindow? {
        popupWindow = PopupWindow(context)
        popupWindow?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow?.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_orderenter, null, false)
        val bt_delete: Button = view.findViewById(R.id.bt_del)
        val bt_cancle: Button = view.findViewById(R.id.bt_cancel)

        val text: TextView = view.findViewById(R.id.text1)
        val title: TextView = view.findViewById(R.id.title)
        if (x ==3){
            bt_delete.text = "确认完成";
            title.text = "确认完成";
            text.text = "确认服务已完成，确认后，则不\n能再退款！";
        }
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setFocusable(true)
        popupWindow?.setTouchable(true)
        popupWindow?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
        popupWindow?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))

        popupWindow?.setOnDismissListener {
            SystemUtils.setBackGray(context, false)
        }

        bt_cancle.setOnClickListener {
            popupWindow?.dismiss();
        }

        bt_delete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The result arrives through isUpdateSuccess, whose observer edits the row at
                // changePosition.
                mViewModel.updateSend(id)
                // Records which row the isUpdateSuccess observer should remove or mark.
                changePosition = position;
                popupWindow?.dismiss();
            }
        })
        popupWindow?.setContentView(view)
        return popupWindow
    }
    override fun getViewModelClass(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }
}
