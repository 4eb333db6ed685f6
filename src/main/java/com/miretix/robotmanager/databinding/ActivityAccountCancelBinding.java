/*
 * Builds the account-cancel screen's view holder from R.layout.activity_account_cancel. Each
 * inflate path ends in bind, which finds the cancel button, the check box, its row and the back
 * view by id. It gives them to the private constructor with the root cast to LinearLayout. An
 * instance exists only when all four were found; otherwise bind throws NullPointerException naming
 * the first missing id.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * Holds typed references to the views of R.layout.activity_account_cancel: the back button, the
 * consent box with its text row, and the cancel button.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountBtnCancel;

  @NonNull
  public final CheckBox accountSelectCheck;

  @NonNull
  public final ConstraintLayout accountSelectConsCheck;

  @NonNull
  public final LinearLayout back;

  private ActivityAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Button accountBtnCancel, @NonNull CheckBox accountSelectCheck,
      @NonNull ConstraintLayout accountSelectConsCheck, @NonNull LinearLayout back) {
    this.rootView = rootView;
    this.accountBtnCancel = accountBtnCancel;
    this.accountSelectCheck = accountSelectCheck;
    this.accountSelectConsCheck = accountSelectConsCheck;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from the parent's type.
    // Because addView is called separately, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, check box, row, back, and each sets id first. A break
    // leaves id on the first absent view, so a layout lacking both account_select_check and back
    // reports only account_select_check.
    missingId: {
      id = R.id.account_btn_cancel;
      Button accountBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountBtnCancel == null) {
        break missingId;
      }

      id = R.id.account_select_check;
      CheckBox accountSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectCheck == null) {
        break missingId;
      }

      id = R.id.account_select_cons_check;
      ConstraintLayout accountSelectConsCheck = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectConsCheck == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root of the given view is not a LinearLayout.
      return new ActivityAccountCancelBinding((LinearLayout) rootView, accountBtnCancel,
          accountSelectCheck, accountSelectConsCheck, back);
    }
    // getResourceName turns the leftover id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
