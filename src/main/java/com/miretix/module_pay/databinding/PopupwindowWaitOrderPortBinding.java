/*
 * Binds the fifteen child views of the popupwindow_wait_order_port layout, plus its LinearLayout
 * root, into public final fields. Compared with the land wait binding, it has two RelativeLayout
 * containers, layout_wxpay and layout_zfbpay, binds wxPay and zfbPay as Buttons, and lacks the
 * image and text1 to text5 fields. Both inflate overloads end in bind, which finds every child in
 * a fixed order. bind either constructs the object with all views present or throws a
 * NullPointerException naming the first missing ID.
 */
package com.miretix.module_pay.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_pay.R;

public final class PopupwindowWaitOrderPortBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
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
   * Held as a RelativeLayout, so the view with ID layout_wxpay in the layout must be that type or
   * a subclass, or the assignment fails when used.
   */
  @NonNull
  public final RelativeLayout layoutWxpay;

  @NonNull
  public final RelativeLayout layoutZfbpay;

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
  public final TextView price;

  /**
   * A Button here but a TextView under the same ID in the land wait binding, so shared handling of
   * both bindings cannot rely on one field type.
   */
  @NonNull
  public final Button wxPay;

  @NonNull
  public final Button zfbPay;

  /**
   * Several parameters share the same type (TextView, LinearLayout, RelativeLayout, Button). An
   * argument swap in the call at the end of bind would compile but bind the wrong views, so the
   * order must match the lookups.
   */
  private PopupwindowWaitOrderPortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actual, @NonNull ImageView btExit, @NonNull TextView companyName,
      @NonNull TextView coupon, @NonNull RelativeLayout layoutWxpay,
      @NonNull RelativeLayout layoutZfbpay, @NonNull LinearLayout lineActual,
      @NonNull LinearLayout lineCoupon, @NonNull LinearLayout linearLayout,
      @NonNull TextView ordernum, @NonNull TextView ordertime, @NonNull TextView price,
      @NonNull Button wxPay, @NonNull Button zfbPay) {
    this.rootView = rootView;
    this.actual = actual;
    this.btExit = btExit;
    this.companyName = companyName;
    this.coupon = coupon;
    this.layoutWxpay = layoutWxpay;
    this.layoutZfbpay = layoutZfbpay;
    this.lineActual = lineActual;
    this.lineCoupon = lineCoupon;
    this.linearLayout = linearLayout;
    this.ordernum = ordernum;
    this.ordertime = ordertime;
    this.price = price;
    this.wxPay = wxPay;
    this.zfbPay = zfbPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowWaitOrderPortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowWaitOrderPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.popupwindow_wait_order_port, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowWaitOrderPortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so at a break id names the view that was not found.
    // If layout_zfbpay is absent, the block exits there, and the message names layout_zfbpay even
    // when later views are missing too.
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

      id = R.id.layout_wxpay;
      RelativeLayout layoutWxpay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxpay == null) {
        break missingId;
      }

      id = R.id.layout_zfbpay;
      RelativeLayout layoutZfbpay = ViewBindings.findChildViewById(rootView, id);
      if (layoutZfbpay == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // wxPay is looked up as a Button, separately from its container layout_wxpay found above;
      // both must exist for bind to succeed.
      id = R.id.wxPay;
      Button wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zfbPay;
      Button zfbPay = ViewBindings.findChildViewById(rootView, id);
      if (zfbPay == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeed. The cast requires rootView to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new PopupwindowWaitOrderPortBinding((LinearLayout) rootView, actual, btExit,
          companyName, coupon, layoutWxpay, layoutZfbpay, lineActual, lineCoupon, linearLayout,
          ordernum, ordertime, price, wxPay, zfbPay);
    }
    // Converts the failing id to its full resource name so the message points to the exact view to
    // restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
