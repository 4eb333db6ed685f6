/*
 * Binds the item_order layout, a FrameLayout row, to eighteen typed public fields: text views for
 * order details, a NoScrollRecycleView, and two views typed only as View. inflate creates the tree
 * and hands the root to bind. bind checks seventeen ids in a fixed order and stops at the first
 * one not found below the root. layoutview is never looked up; it is the root itself, so
 * layoutview and getRoot return the same object.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;
import com.miretix.module_user.utils.NoScrollRecycleView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any widget class under the driver0 id satisfies the lookup.
   */
  @NonNull
  public final View driver0;

  @NonNull
  public final View driver1;

  /**
   * The same FrameLayout as rootView, filled from the root in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout layoutview;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderCoupon;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPaid;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderRefund;

  @NonNull
  public final TextView orderSend;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView userOrderTxtCount;

  @NonNull
  public final TextView userOredrTextType;

  @NonNull
  public final TextView userOredrTextWay;

  /**
   * The lookup's result is cast to NoScrollRecycleView on assignment. A different view class under
   * user_recyclerview therefore fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final NoScrollRecycleView userRecyclerview;

  @NonNull
  public final TextView userTxtMore;

  private ItemOrderBinding(@NonNull FrameLayout rootView, @NonNull View driver0,
      @NonNull View driver1, @NonNull FrameLayout layoutview, @NonNull TextView orderAddress,
      @NonNull TextView orderCoupon, @NonNull TextView orderNumber, @NonNull TextView orderPaid,
      @NonNull TextView orderPhone, @NonNull TextView orderPrice, @NonNull TextView orderRefund,
      @NonNull TextView orderSend, @NonNull TextView orderStatus, @NonNull TextView orderTime,
      @NonNull TextView userOrderTxtCount, @NonNull TextView userOredrTextType,
      @NonNull TextView userOredrTextWay, @NonNull NoScrollRecycleView userRecyclerview,
      @NonNull TextView userTxtMore) {
    this.rootView = rootView;
    this.driver0 = driver0;
    this.driver1 = driver1;
    this.layoutview = layoutview;
    this.orderAddress = orderAddress;
    this.orderCoupon = orderCoupon;
    this.orderNumber = orderNumber;
    this.orderPaid = orderPaid;
    this.orderPhone = orderPhone;
    this.orderPrice = orderPrice;
    this.orderRefund = orderRefund;
    this.orderSend = orderSend;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.userOrderTxtCount = userOrderTxtCount;
    this.userOredrTextType = userOredrTextType;
    this.userOredrTextWay = userOredrTextWay;
    this.userRecyclerview = userRecyclerview;
    this.userTxtMore = userTxtMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params. Attachment is decided separately
    // on the next lines.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each step sets id before searching, so a break leaves the exact failing id for the message.
    // For example, with order_phone absent, driver0 through order_paid succeed and the exception
    // reports order_phone.
    missingId: {
      id = R.id.driver0;
      View driver0 = ViewBindings.findChildViewById(rootView, id);
      if (driver0 == null) {
        break missingId;
      }

      id = R.id.driver1;
      View driver1 = ViewBindings.findChildViewById(rootView, id);
      if (driver1 == null) {
        break missingId;
      }

      // layoutview is taken from the root rather than searched for, because findChildViewById
      // looks only among descendants and would never match the root's own id. The cast also fails
      // here, before any TextView lookup, if the root is not a FrameLayout.
      FrameLayout linearLayout = (FrameLayout) rootView;

      id = R.id.order_address;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_coupon;
      TextView orderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (orderCoupon == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_paid;
      TextView orderPaid = ViewBindings.findChildViewById(rootView, id);
      if (orderPaid == null) {
        break missingId;
      }

      id = R.id.order_phone;
      TextView orderPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderPhone == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_refund;
      TextView orderRefund = ViewBindings.findChildViewById(rootView, id);
      if (orderRefund == null) {
        break missingId;
      }

      id = R.id.order_send;
      TextView orderSend = ViewBindings.findChildViewById(rootView, id);
      if (orderSend == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.user_order_txt_count;
      TextView userOrderTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (userOrderTxtCount == null) {
        break missingId;
      }

      id = R.id.user_oredr_text_type;
      TextView userOredrTextType = ViewBindings.findChildViewById(rootView, id);
      if (userOredrTextType == null) {
        break missingId;
      }

      id = R.id.user_oredr_text_way;
      TextView userOredrTextWay = ViewBindings.findChildViewById(rootView, id);
      if (userOredrTextWay == null) {
        break missingId;
      }

      id = R.id.user_recyclerview;
      NoScrollRecycleView userRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerview == null) {
        break missingId;
      }

      id = R.id.user_txt_more;
      TextView userTxtMore = ViewBindings.findChildViewById(rootView, id);
      if (userTxtMore == null) {
        break missingId;
      }

      // rootView and layoutview both receive the same FrameLayout here, once cast again and once
      // from the local taken earlier.
      return new ItemOrderBinding((FrameLayout) rootView, driver0, driver1, linearLayout,
          orderAddress, orderCoupon, orderNumber, orderPaid, orderPhone, orderPrice, orderRefund,
          orderSend, orderStatus, orderTime, userOrderTxtCount, userOredrTextType, userOredrTextWay,
          userRecyclerview, userTxtMore);
    }
    // getResourceName gives the full package:type/entry form of the failing id, which names the
    // exact view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
