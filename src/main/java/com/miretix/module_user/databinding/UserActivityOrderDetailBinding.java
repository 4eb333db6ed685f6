/*
 * Holds direct references to the views of the user_activity_order_detail layout, whose root is a
 * ConstraintLayout, so callers read fields instead of calling findViewById. Both inflate overloads
 * end in bind, which looks up 27 child views by id in a fixed order and passes them to the private
 * constructor in that same order. If any of them is absent, bind stops at the first missing id and
 * throws a NullPointerException naming it, so a partly filled instance is never returned. An
 * instance keeps no state beyond these final references.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class UserActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btOrderSend;

  @NonNull
  public final Button btRefund;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayoutCompat layoutAccountPaid;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final LinearLayoutCompat layoutCouponMoney;

  @NonNull
  public final LinearLayoutCompat layoutOrderTotal;

  @NonNull
  public final LinearLayoutCompat layoutProductList;

  /**
   * Bound as a bare RecyclerView; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scrollRecycleViewProduct;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAccountPaid;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Private, so instances come only from bind after every view has been found. Arguments are
   * positional, and many share a type (two Buttons, five LinearLayoutCompats, sixteen TextViews),
   * so swapping two in this list or in the call in bind would still compile but fill the wrong
   * fields.
   */
  private UserActivityOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button btOrderSend, @NonNull Button btRefund, @NonNull ImageView ivAddress,
      @NonNull LinearLayoutCompat layoutAccountPaid, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull LinearLayoutCompat layoutCouponMoney, @NonNull LinearLayoutCompat layoutOrderTotal,
      @NonNull LinearLayoutCompat layoutProductList, @NonNull RecyclerView scrollRecycleViewProduct,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAccountPaid, @NonNull TextView tvAddress,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvCreateTime, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvOrderType, @NonNull TextView tvPayTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvPhone, @NonNull TextView tvProductNum, @NonNull TextView tvShopType,
      @NonNull TextView tvTitle, @NonNull TextView tvTradeNo) {
    this.rootView = rootView;
    this.back = back;
    this.btOrderSend = btOrderSend;
    this.btRefund = btRefund;
    this.ivAddress = ivAddress;
    this.layoutAccountPaid = layoutAccountPaid;
    this.layoutBottom = layoutBottom;
    this.layoutCouponMoney = layoutCouponMoney;
    this.layoutOrderTotal = layoutOrderTotal;
    this.layoutProductList = layoutProductList;
    this.scrollRecycleViewProduct = scrollRecycleViewProduct;
    this.toolbar = toolbar;
    this.tvAccountPaid = tvAccountPaid;
    this.tvAddress = tvAddress;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTotal = tvOrderTotal;
    this.tvOrderType = tvOrderType;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPhone = tvPhone;
    this.tvProductNum = tvProductNum;
    this.tvShopType = tvShopType;
    this.tvTitle = tvTitle;
    this.tvTradeNo = tvTradeNo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * root is left detached.
   */
  @NonNull
  public static UserActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static UserActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // while parent is still passed so the root's layout_ attributes become LayoutParams. With
    // true, bind would receive parent and wrap it instead of this layout's root.
    View root = inflater.inflate(R.layout.user_activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the value passed to bind pointing at the inflated root
      // while still adding it as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root that other code inflated. rootView must be the ConstraintLayout at the top
   * of this layout: the cast at the end throws ClassCastException, and only after all lookups have
   * succeeded.
   */
  @NonNull
  public static UserActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in declaration order and stop at the first absent view, so if both back and
    // tv_phone are missing, the error names only back.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under rootView, and its generic result takes the type
      // of this variable, so a view with this id but another class fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_order_send;
      Button btOrderSend = ViewBindings.findChildViewById(rootView, id);
      if (btOrderSend == null) {
        break missingId;
      }

      id = R.id.bt_refund;
      Button btRefund = ViewBindings.findChildViewById(rootView, id);
      if (btRefund == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.layout_accountPaid;
      LinearLayoutCompat layoutAccountPaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountPaid == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_couponMoney;
      LinearLayoutCompat layoutCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponMoney == null) {
        break missingId;
      }

      id = R.id.layout_orderTotal;
      LinearLayoutCompat layoutOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTotal == null) {
        break missingId;
      }

      id = R.id.layout_product_list;
      LinearLayoutCompat layoutProductList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductList == null) {
        break missingId;
      }

      id = R.id.scrollRecycleView_product;
      // A hidden view is still found, since visibility plays no part in the search; the check
      // fails only when no view under rootView carries this id.
      RecyclerView scrollRecycleViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecycleViewProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accountPaid;
      TextView tvAccountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPaid == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_couponMoney;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_orderTotal;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_orderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_productNum;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_shopType;
      TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tradeNo;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      // The root cast here is what enforces that rootView is a ConstraintLayout; getRoot later
      // returns this same object.
      return new UserActivityOrderDetailBinding((ConstraintLayout) rootView, back, btOrderSend,
          btRefund, ivAddress, layoutAccountPaid, layoutBottom, layoutCouponMoney, layoutOrderTotal,
          layoutProductList, scrollRecycleViewProduct, toolbar, tvAccountPaid, tvAddress,
          tvCouponMoney, tvCreateTime, tvName, tvOrderNo, tvOrderStatus, tvOrderTotal, tvOrderType,
          tvPayTime, tvPayWay, tvPhone, tvProductNum, tvShopType, tvTitle, tvTradeNo);
    }
    // id still holds the id of the view that was not found; getResourceName turns it into a
    // package:type/entry string, so a missing back view gives a message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every public field of a returned binding is
    // non-null, matching the NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
