/*
 * Binds the views of the activity_call layout into one object, giving typed access to four
 * buttons, three text inputs and four text labels instead of repeated id lookups. The inflate
 * methods build the view tree from the layout and pass its root to bind. bind finds each required
 * child by id, stops at the first one that is absent and throws, and otherwise passes them all to
 * the private constructor. The fields never change after construction, and getRoot returns the top
 * ConstraintLayout.
 */
package com.miretix.module_call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_call.R;

/**
 * Activity Binding 类
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private, so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callBtnLogin;

  @NonNull
  public final Button callBtnLogout;

  @NonNull
  public final Button callButtonCall;

  @NonNull
  public final Button callButtonSwtich;

  @NonNull
  public final EditText callEditCallId;

  @NonNull
  public final EditText callEditLoginName;

  @NonNull
  public final EditText callEditUserId;

  @NonNull
  public final TextView callTextLoginState;

  @NonNull
  public final TextView callTextOther;

  @NonNull
  public final TextView callTextview;

  @NonNull
  public final TextView callTextview2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull Button callBtnLogin,
      @NonNull Button callBtnLogout, @NonNull Button callButtonCall,
      @NonNull Button callButtonSwtich, @NonNull EditText callEditCallId,
      @NonNull EditText callEditLoginName, @NonNull EditText callEditUserId,
      @NonNull TextView callTextLoginState, @NonNull TextView callTextOther,
      @NonNull TextView callTextview, @NonNull TextView callTextview2) {
    this.rootView = rootView;
    this.callBtnLogin = callBtnLogin;
    this.callBtnLogout = callBtnLogout;
    this.callButtonCall = callButtonCall;
    this.callButtonSwtich = callButtonSwtich;
    this.callEditCallId = callEditCallId;
    this.callEditLoginName = callEditLoginName;
    this.callEditUserId = callEditUserId;
    this.callTextLoginState = callTextLoginState;
    this.callTextOther = callTextOther;
    this.callTextview = callTextview;
    this.callTextview2 = callTextview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout's own root rather than the parent,
    // which bind needs; parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first absent view ends the block, so later ids are
      // never checked and only the first missing one is reported.
      id = R.id.call_btn_login;
      Button callBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (callBtnLogin == null) {
        break missingId;
      }

      id = R.id.call_btn_logout;
      Button callBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (callBtnLogout == null) {
        break missingId;
      }

      id = R.id.call_button_call;
      Button callButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (callButtonCall == null) {
        break missingId;
      }

      id = R.id.call_button_swtich;
      Button callButtonSwtich = ViewBindings.findChildViewById(rootView, id);
      if (callButtonSwtich == null) {
        break missingId;
      }

      id = R.id.call_edit_call_id;
      EditText callEditCallId = ViewBindings.findChildViewById(rootView, id);
      if (callEditCallId == null) {
        break missingId;
      }

      id = R.id.call_edit_login_name;
      EditText callEditLoginName = ViewBindings.findChildViewById(rootView, id);
      if (callEditLoginName == null) {
        break missingId;
      }

      id = R.id.call_edit_user_id;
      EditText callEditUserId = ViewBindings.findChildViewById(rootView, id);
      if (callEditUserId == null) {
        break missingId;
      }

      id = R.id.call_text_login_state;
      TextView callTextLoginState = ViewBindings.findChildViewById(rootView, id);
      if (callTextLoginState == null) {
        break missingId;
      }

      id = R.id.call_text_other;
      TextView callTextOther = ViewBindings.findChildViewById(rootView, id);
      if (callTextOther == null) {
        break missingId;
      }

      id = R.id.call_textview;
      TextView callTextview = ViewBindings.findChildViewById(rootView, id);
      if (callTextview == null) {
        break missingId;
      }

      id = R.id.call_textview2;
      TextView callTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (callTextview2 == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCallBinding((ConstraintLayout) rootView, callBtnLogin, callBtnLogout,
          callButtonCall, callButtonSwtich, callEditCallId, callEditLoginName, callEditUserId,
          callTextLoginState, callTextOther, callTextview, callTextview2);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // call_edit_call_id is absent, id equals R.id.call_edit_call_id and the message ends with the
    // resource name id/call_edit_call_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
