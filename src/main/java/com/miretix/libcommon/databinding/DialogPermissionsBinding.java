/*
 * Binds the dialog_permissions layout, a RelativeLayout root holding three TextViews, two Buttons
 * and a LinearLayout, to public final fields. inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and throws if any is absent. A returned binding
 * therefore has all six fields set, and they never change after construction.
 */
package com.miretix.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.libcommon.R;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogPermissionsTxtContent;

  @NonNull
  public final Button dialogTipsBtnNegative;

  @NonNull
  public final Button dialogTipsBtnPositive;

  @NonNull
  public final LinearLayout dialogTipsLine;

  @NonNull
  public final TextView dialogTipsTxtTitle;

  @NonNull
  public final TextView textView222;

  /**
   * Only bind calls this, after every view has been found.
   */
  private DialogPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogPermissionsTxtContent, @NonNull Button dialogTipsBtnNegative,
      @NonNull Button dialogTipsBtnPositive, @NonNull LinearLayout dialogTipsLine,
      @NonNull TextView dialogTipsTxtTitle, @NonNull TextView textView222) {
    this.rootView = rootView;
    this.dialogPermissionsTxtContent = dialogPermissionsTxtContent;
    this.dialogTipsBtnNegative = dialogTipsBtnNegative;
    this.dialogTipsBtnPositive = dialogTipsBtnPositive;
    this.dialogTipsLine = dialogTipsLine;
    this.dialogTipsTxtTitle = dialogTipsTxtTitle;
    this.textView222 = textView222;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from it;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup, so when the block is left early id names the
    // first view not found. Views are checked in field order, and a later view is reported only if
    // every one before it exists.
    missingId: {
      id = R.id.dialog_permissions_txt_content;
      TextView dialogPermissionsTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionsTxtContent == null) {
        break missingId;
      }

      id = R.id.dialog_tips_btn_negative;
      Button dialogTipsBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsBtnNegative == null) {
        break missingId;
      }

      id = R.id.dialog_tips_btn_positive;
      Button dialogTipsBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_tips_line;
      LinearLayout dialogTipsLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsLine == null) {
        break missingId;
      }

      id = R.id.dialog_tips_txt_title;
      TextView dialogTipsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsTxtTitle == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogPermissionsBinding((RelativeLayout) rootView, dialogPermissionsTxtContent,
          dialogTipsBtnNegative, dialogTipsBtnPositive, dialogTipsLine, dialogTipsTxtTitle,
          textView222);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
