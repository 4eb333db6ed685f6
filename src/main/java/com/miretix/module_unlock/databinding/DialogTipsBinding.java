/*
 * Wraps the dialog_tips layout, a RelativeLayout root holding two Buttons, a LinearLayout and two
 * TextViews, and keeps final references to all of them so callers skip their own findViewById
 * calls. Both inflate overloads end in bind, which finds the five children in field order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find.
 */
package com.miretix.module_unlock.databinding;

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

import com.miretix.module_unlock.R;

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
    // The false flag keeps root pointing at the layout's own top view while still letting the
    // inflater use parent for layout params; with true the inflater would return parent instead
    // and bind would get the wrong view. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return, so the throw below runs only after a
    // null lookup, with id still set to that lookup. If both dialog_tips_btn_positive and
    // dialog_tips_txt_title are absent, the message names dialog_tips_btn_positive.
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

      // The cast is unchecked until here: a root of another type fails with ClassCastException
      // even when all five children were found.
      return new DialogTipsBinding((RelativeLayout) rootView, dialogTipsBtnNegative,
          dialogTipsBtnPositive, dialogTipsLine, dialogTipsTxtContext, dialogTipsTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
