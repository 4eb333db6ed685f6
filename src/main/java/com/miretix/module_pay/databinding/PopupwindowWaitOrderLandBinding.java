/*
 * Binds all twenty-two child views of the popupwindow_wait_order_land layout, together with its
 * LinearLayout root, into public final fields. Both inflate overloads inflate the layout and pass
 * the result to bind. bind checks every ID in a fixed order and builds the object only when all
 * are present. If one is absent, it throws a NullPointerException naming the first missing ID, so
 * a layout edit that drops or renames any of these IDs breaks every caller at bind time instead of
 * later.
 */
package com.miretix.module_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_pay.R;

public final class PopupwindowWaitOrderLandBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actual;

  @NonNull
  public final ImageView btExit;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView coupon;

  /**
   * Field names are the layout IDs in camel case: tv_paytype becomes tvPaytype and iv_code becomes
   * ivCode, while IDs already written that way, such as imageView and linearLayout, keep their
   * name unchanged.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout lineActual;

  @NonNull
  public final LinearLayout lineCoupon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ordernum;

  @NonNull
  public final TextView ordertime;

  @NonNull
  public final ImageView payCode;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Like every field here, it is set once in the constructor and is never null after bind
   * succeeds.
   */
  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPaytype;

  /**
   * In this layout wxPay and zfbPay are TextViews, whereas the port wait layout binds the same IDs
   * as Buttons.
   */
  @NonNull
  public final TextView wxPay;

  @NonNull
  public final TextView zfbPay;

  /**
   * Most parameters share the TextView type. Swapping two of them in the call at the end of bind
   * would still compile but would bind the wrong views, so the argument order must match the
   * lookups.
   */
  private PopupwindowWaitOrderLandBinding(@NonNull LinearLayout rootView, @NonNull TextView actual,
      @NonNull ImageView btExit, @NonNull TextView companyName, @NonNull TextView coupon,
      @NonNull ImageView imageView, @NonNull ImageView ivCode, @NonNull LinearLayout lineActual,
      @NonNull LinearLayout lineCoupon, @NonNull LinearLayout linearLayout,
      @NonNull TextView ordernum, @NonNull TextView ordertime, @NonNull ImageView payCode,
      @NonNull TextView price, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView tv2, @NonNull TextView tvPaytype, @NonNull TextView wxPay,
      @NonNull TextView zfbPay) {
    this.rootView = rootView;
    this.actual = actual;
    this.btExit = btExit;
    this.companyName = companyName;
    this.coupon = coupon;
    this.imageView = imageView;
    this.ivCode = ivCode;
    this.lineActual = lineActual;
    this.lineCoupon = lineCoupon;
    this.linearLayout = linearLayout;
    this.ordernum = ordernum;
    this.ordertime = ordertime;
    this.payCode = payCode;
    this.price = price;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.tv2 = tv2;
    this.tvPaytype = tvPaytype;
    this.wxPay = wxPay;
    this.zfbPay = zfbPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowWaitOrderLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowWaitOrderLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's root, not parent; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.popupwindow_wait_order_land, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowWaitOrderLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which ID is reported. For example, if both coupon and text3 are
    // missing, the break happens at coupon with id equal to R.id.coupon, and the remaining
    // lookups, text3 included, never run.
    missingId: {
      id = R.id.actual;
      TextView actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.bt_exit;
      ImageView btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      // ImageView lookups such as this one, ivCode and payCode follow the same pattern: the
      // expected type is given by the local variable and is not checked at runtime until the view
      // is used.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.line_actual;
      LinearLayout lineActual = ViewBindings.findChildViewById(rootView, id);
      if (lineActual == null) {
        break missingId;
      }

      id = R.id.line_coupon;
      LinearLayout lineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupon == null) {
        break missingId;
      }

      // linearLayout here is a child found by ID, not the root; the root is the rootView argument
      // itself.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ordernum;
      TextView ordernum = ViewBindings.findChildViewById(rootView, id);
      if (ordernum == null) {
        break missingId;
      }

      id = R.id.ordertime;
      TextView ordertime = ViewBindings.findChildViewById(rootView, id);
      if (ordertime == null) {
        break missingId;
      }

      id = R.id.pay_code;
      ImageView payCode = ViewBindings.findChildViewById(rootView, id);
      if (payCode == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_paytype;
      TextView tvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytype == null) {
        break missingId;
      }

      id = R.id.wxPay;
      TextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zfbPay;
      TextView zfbPay = ViewBindings.findChildViewById(rootView, id);
      if (zfbPay == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast requires rootView to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new PopupwindowWaitOrderLandBinding((LinearLayout) rootView, actual, btExit,
          companyName, coupon, imageView, ivCode, lineActual, lineCoupon, linearLayout, ordernum,
          ordertime, payCode, price, text1, text2, text3, text4, text5, tv2, tvPaytype, wxPay,
          zfbPay);
    }
    // id still holds the value that failed, and getResourceName turns it into the full package,
    // type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
