/*
 * Binds the dialog_tips layout, a RelativeLayout root with two Buttons, two TextViews and a
 * LinearLayout, to typed fields. inflate creates the tree and passes it to bind, which fetches
 * each child by id and throws if any is absent. Every returned binding therefore has all five
 * references filled.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogTipsBtnNegative;

  @NonNull
  public final Button dialogTipsBtnPositive;

  @NonNull
  public final LinearLayout dialogTipsLine;

  @NonNull
  public final TextView dialogTipsTxtContext;

  @NonNull
  public final TextView dialogTipsTxtTitle;

  /**
   * Private; reached only from bind once every child lookup has returned a view.
   */
  private DialogTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogTipsBtnNegative, @NonNull Button dialogTipsBtnPositive,
      @NonNull LinearLayout dialogTipsLine, @NonNull TextView dialogTipsTxtContext,
      @NonNull TextView dialogTipsTxtTitle) {
    this.rootView = rootView;
    this.dialogTipsBtnNegative = dialogTipsBtnNegative;
    this.dialogTipsBtnPositive = dialogTipsBtnPositive;
    this.dialogTipsLine = dialogTipsLine;
    this.dialogTipsTxtContext = dialogTipsTxtContext;
    this.dialogTipsTxtTitle = dialogTipsTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is left to the check that follows,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is updated before each lookup, and a null result breaks out with id still holding that
    // view's id. With both buttons present but dialog_tips_line absent, the error names
    // dialog_tips_line and the last two lookups never run.
    missingId: {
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

      id = R.id.dialog_tips_txt_context;
      TextView dialogTipsTxtContext = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsTxtContext == null) {
        break missingId;
      }

      id = R.id.dialog_tips_txt_title;
      TextView dialogTipsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsTxtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new DialogTipsBinding((RelativeLayout) rootView, dialogTipsBtnNegative,
          dialogTipsBtnPositive, dialogTipsLine, dialogTipsTxtContext, dialogTipsTxtTitle);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
