/*
 * Wraps the dialog_tips layout, whose root is a RelativeLayout: a title and a content text, a
 * positive and a negative button, and a linear layout. inflate builds the layout and defers to
 * bind. bind fetches the five required children by id and builds the holder, or stops at the first
 * id it cannot find. Callers then reach the views through the public fields and the root through
 * getRoot.
 */
package com.miretix.robotmanager.databinding;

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

import com.miretix.robotmanager.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two fields share the Button type and two share TextView, so a mix-up between them in the
   * constructor call would still compile.
   */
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
    // Same as calling the three-argument inflate with a null parent and false: the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching stays under this method's control. A true
    // attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labeled block at once, skipping the lookups that follow and the
    // construction.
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
      // dialogTipsLine must be a LinearLayout in the layout, or this assignment fails with
      // ClassCastException.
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

      // The root must really be a RelativeLayout; getRoot returns this cast reference.
      return new DialogTipsBinding((RelativeLayout) rootView, dialogTipsBtnNegative,
          dialogTipsBtnPositive, dialogTipsLine, dialogTipsTxtContext, dialogTipsTxtTitle);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.miretix.robotmanager:id/dialog_tips_line" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
