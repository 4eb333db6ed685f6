/*
 * Holds typed references to the bt_exit, company_name, price and time views of the
 * popupwindow_success_order_port layout and to its LinearLayout root. It has the same fields and
 * view types as the land success binding, so callers can fill either one with the same steps.
 * Creation always ends in bind, which resolves all four children before building the object and
 * throws a NullPointerException naming the first ID it cannot find.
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

public final class PopupwindowSuccessOrderPortBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding interface and not exposed otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btExit;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  private PopupwindowSuccessOrderPortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btExit, @NonNull TextView companyName, @NonNull TextView price,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.companyName = companyName;
    this.price = price;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSuccessOrderPortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSuccessOrderPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent; parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.popupwindow_success_order_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSuccessOrderPortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and the first null ends the block with id still set to
    // that view. If both price and time are missing, only price is reported.
    missingId: {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new PopupwindowSuccessOrderPortBinding((LinearLayout) rootView, btExit, companyName,
          price, time);
    }
    // The message has the form "Missing required view with ID: " followed by the full resource
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
