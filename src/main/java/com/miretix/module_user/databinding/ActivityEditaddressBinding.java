/*
 * Binds the activity_editaddress layout. bind checks sixteen required views in a fixed order
 * beneath a LinearLayout root, including buttons, text fields, two check boxes and a Switch, and
 * passes them to a private constructor. The inflate overloads inflate the layout and forward the
 * result to bind. The first missing ID stops binding with a NullPointerException naming that
 * resource, and nothing is built unless all sixteen are found.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ActivityEditaddressBinding implements ViewBinding {
  /**
   * Held privately; callers reach the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAddress;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextView address1;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button delAddress;

  @NonNull
  public final EditText editname;

  @NonNull
  public final LinearLayout isdefLayout;

  @NonNull
  public final Switch itemPhoneSwitch;

  @NonNull
  public final LinearLayout ivPosition;

  @NonNull
  public final CheckBox manCheckbox;

  @NonNull
  public final LinearLayout manLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox womanCheckbox;

  @NonNull
  public final LinearLayout womanLayout;

  /**
   * Private, so the only path to an instance is bind's successful return, which guarantees that
   * none of the sixteen arguments is null.
   */
  private ActivityEditaddressBinding(@NonNull LinearLayout rootView, @NonNull Button addAddress,
      @NonNull EditText address, @NonNull TextView address1, @NonNull LinearLayout back,
      @NonNull Button delAddress, @NonNull EditText editname, @NonNull LinearLayout isdefLayout,
      @NonNull Switch itemPhoneSwitch, @NonNull LinearLayout ivPosition,
      @NonNull CheckBox manCheckbox, @NonNull LinearLayout manLayout, @NonNull EditText phone,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull CheckBox womanCheckbox,
      @NonNull LinearLayout womanLayout) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.address = address;
    this.address1 = address1;
    this.back = back;
    this.delAddress = delAddress;
    this.editname = editname;
    this.isdefLayout = isdefLayout;
    this.itemPhoneSwitch = itemPhoneSwitch;
    this.ivPosition = ivPosition;
    this.manCheckbox = manCheckbox;
    this.manLayout = manLayout;
    this.phone = phone;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.womanCheckbox = womanCheckbox;
    this.womanLayout = womanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing from which to turn the root's layout attributes
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself does not attach, so bind runs on the inflated root rather than on the
    // parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_editaddress, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditaddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Every lookup searches the tree under rootView, so the cost grows with the list: if only
      // woman_layout is absent, fifteen lookups succeed and their results are dropped before the
      // sixteenth breaks out.
      id = R.id.addAddress;
      Button addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delAddress;
      Button delAddress = ViewBindings.findChildViewById(rootView, id);
      if (delAddress == null) {
        break missingId;
      }

      id = R.id.editname;
      EditText editname = ViewBindings.findChildViewById(rootView, id);
      if (editname == null) {
        break missingId;
      }

      id = R.id.isdef_layout;
      LinearLayout isdefLayout = ViewBindings.findChildViewById(rootView, id);
      if (isdefLayout == null) {
        break missingId;
      }

      id = R.id.item_phone_switch;
      // The view under item_phone_switch must be an android.widget.Switch; any other class fails
      // this assignment with ClassCastException, not with the missing-view exception.
      Switch itemPhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.iv_position;
      LinearLayout ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.man_checkbox;
      // With one null check per view, a layout missing both man_checkbox and woman_checkbox
      // reports only man_checkbox, the one reached first.
      CheckBox manCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (manCheckbox == null) {
        break missingId;
      }

      id = R.id.man_layout;
      LinearLayout manLayout = ViewBindings.findChildViewById(rootView, id);
      if (manLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.woman_checkbox;
      CheckBox womanCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (womanCheckbox == null) {
        break missingId;
      }

      id = R.id.woman_layout;
      LinearLayout womanLayout = ViewBindings.findChildViewById(rootView, id);
      if (womanLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the cast then requires the root to be a
      // LinearLayout.
      return new ActivityEditaddressBinding((LinearLayout) rootView, addAddress, address, address1,
          back, delAddress, editname, isdefLayout, itemPhoneSwitch, ivPosition, manCheckbox,
          manLayout, phone, toolbar, tvTitle, womanCheckbox, womanLayout);
    }
    // Resolves the saved integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
