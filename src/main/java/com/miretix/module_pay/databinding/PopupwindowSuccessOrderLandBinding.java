/*
 * Holds typed references to four child views of the popupwindow_success_order_land layout and to
 * its LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind, so
 * every path that yields an object goes through bind. bind looks each child up by ID once and only
 * then calls the private constructor, so the fields never change afterwards. If any child is
 * absent, bind throws a NullPointerException that names the first missing ID, and no binding is
 * returned.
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

public final class PopupwindowSuccessOrderLandBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which the ViewBinding interface requires.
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

  private PopupwindowSuccessOrderLandBinding(@NonNull LinearLayout rootView,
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
  public static PopupwindowSuccessOrderLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSuccessOrderLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns this layout's own root rather than parent,
    // while parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.popupwindow_success_order_land, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSuccessOrderLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a view is missing, id names it at the break.
    // For example, if company_name is absent, the block exits with id equal to R.id.company_name,
    // and price and time are never searched.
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

      // The cast requires rootView to be a LinearLayout; any other type fails here with
      // ClassCastException.
      return new PopupwindowSuccessOrderLandBinding((LinearLayout) rootView, btExit, companyName,
          price, time);
    }
    // Turns the numeric ID into its full resource name so the message below is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
