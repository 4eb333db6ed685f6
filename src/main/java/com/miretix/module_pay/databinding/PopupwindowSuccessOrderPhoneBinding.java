/*
 * Binds the popupwindow_success_order_phone layout: its LinearLayout root, a Button at bt_exit and
 * a TextView at price. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds the two children and builds the object, or throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.miretix.module_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_pay.R;

public final class PopupwindowSuccessOrderPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout bt_exit is a Button, while the other success layouts bind the same ID as an
   * ImageView, so code that handles more than one of these bindings cannot treat btExit as a
   * single type.
   */
  @NonNull
  public final Button btExit;

  @NonNull
  public final TextView price;

  private PopupwindowSuccessOrderPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btExit, @NonNull TextView price) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSuccessOrderPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSuccessOrderPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; attaching, when
    // requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.popupwindow_success_order_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSuccessOrderPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If bt_exit is found but price is not, id still holds R.id.price at the break, and the
    // exception below names price.
    missingId: {
      id = R.id.bt_exit;
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new PopupwindowSuccessOrderPhoneBinding((LinearLayout) rootView, btExit, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
