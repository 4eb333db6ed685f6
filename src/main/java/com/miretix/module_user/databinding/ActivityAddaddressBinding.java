/*
 * Binds the activity_addaddress layout to an object holding its root LinearLayout and fourteen
 * child views, among them three EditText fields, a Switch and two CheckBox fields. The inflate
 * overloads build the tree and pass its root to bind. bind resolves every id in turn and either
 * returns a fully populated instance or throws on the first view it cannot find.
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

/**
 * Holds no state beyond the view references; all reading and writing of text, checked state and
 * switch state happens on these views from outside.
 */
public final class ActivityAddaddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, set from the view passed to bind and returned by getRoot.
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
  public final EditText editname;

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
   * Called only from bind, with fourteen views that have each passed a null check, so no public
   * field is ever null.
   */
  private ActivityAddaddressBinding(@NonNull LinearLayout rootView, @NonNull Button addAddress,
      @NonNull EditText address, @NonNull TextView address1, @NonNull LinearLayout back,
      @NonNull EditText editname, @NonNull Switch itemPhoneSwitch, @NonNull LinearLayout ivPosition,
      @NonNull CheckBox manCheckbox, @NonNull LinearLayout manLayout, @NonNull EditText phone,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull CheckBox womanCheckbox,
      @NonNull LinearLayout womanLayout) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.address = address;
    this.address1 = address1;
    this.back = back;
    this.editname = editname;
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

  /**
   * Returns the LinearLayout root, a narrower type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_addaddress, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddaddressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Any break jumps to the code after this block, with id naming the failed lookup.
    missingId: {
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

      id = R.id.editname;
      EditText editname = ViewBindings.findChildViewById(rootView, id);
      if (editname == null) {
        break missingId;
      }

      id = R.id.item_phone_switch;
      // A android.widget.Switch is expected here; a view of another class under this id throws
      // ClassCastException.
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
      // Both CheckBox lookups are plain required views, so the binding checks only that they exist
      // and leaves their checked states alone.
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

      // The cast assumes the layout root is a LinearLayout; a tree rooted in another type throws
      // ClassCastException here.
      return new ActivityAddaddressBinding((LinearLayout) rootView, addAddress, address, address1,
          back, editname, itemPhoneSwitch, ivPosition, manCheckbox, manLayout, phone, toolbar,
          tvTitle, womanCheckbox, womanLayout);
    }
    // If addAddress and address are found but address_1 is not, id is R.id.address_1, and its
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
