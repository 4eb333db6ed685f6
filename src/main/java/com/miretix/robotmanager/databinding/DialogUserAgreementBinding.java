/*
 * Exposes the dialog_user_agreement layout, whose root is a RelativeLayout, as typed fields: a
 * content text, a title, a positive button and a negative text view. The inflate overloads create
 * the layout and pass its root to bind. bind fetches the four required children by id in order and
 * builds the holder, or throws NullPointerException for the first one it cannot find.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAgreementTxtContent;

  /**
   * Unlike the positive control, this one is typed as TextView. Because Button extends TextView,
   * either widget under this id binds without error.
   */
  @NonNull
  public final TextView dialogTipsBtnNegative;

  @NonNull
  public final Button dialogTipsBtnPositive;

  @NonNull
  public final TextView dialogTipsTxtTitle;

  private DialogUserAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAgreementTxtContent, @NonNull TextView dialogTipsBtnNegative,
      @NonNull Button dialogTipsBtnPositive, @NonNull TextView dialogTipsTxtTitle) {
    this.rootView = rootView;
    this.dialogAgreementTxtContent = dialogAgreementTxtContent;
    this.dialogTipsBtnNegative = dialogTipsBtnNegative;
    this.dialogTipsBtnPositive = dialogTipsBtnPositive;
    this.dialogTipsTxtTitle = dialogTipsTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. With attachToParent true, addView
    // runs on it, so it must be non-null.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor's parameters, and each break leaves id set to
    // the failed one.
    missingId: {
      id = R.id.dialog_agreement_txt_content;
      TextView dialogAgreementTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementTxtContent == null) {
        break missingId;
      }

      id = R.id.dialog_tips_btn_negative;
      TextView dialogTipsBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsBtnNegative == null) {
        break missingId;
      }

      id = R.id.dialog_tips_btn_positive;
      // Typed as Button, so this id must belong to a Button or a subclass, or the assignment
      // throws ClassCastException.
      Button dialogTipsBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_tips_txt_title;
      TextView dialogTipsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsTxtTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new DialogUserAgreementBinding((RelativeLayout) rootView, dialogAgreementTxtContent,
          dialogTipsBtnNegative, dialogTipsBtnPositive, dialogTipsTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
