/*
 * Binds the activity_add_eccomplete layout to an object whose final fields hold its root
 * LinearLayout and eight child views. Callers can use either inflate overload, which builds the
 * view tree and hands it to bind, or call bind directly on a tree they already have. bind looks up
 * every child by id and only then calls the private constructor. A missing child stops binding
 * with a NullPointerException that names the id, so a returned instance never holds a null view.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

/**
 * 紧急联系人 申请成功界面布局文件
 */
public final class ActivityAddEccompleteBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it with the view it was given, cast to LinearLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addEccFollowLinear;

  @NonNull
  public final ImageView addEccImgCode;

  @NonNull
  public final LinearLayout addEccNotFollowLinear;

  @NonNull
  public final TextView addEccTxtHint;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Button qrDialogBtnClose;

  @NonNull
  public final TextView qrDialogTextDown;

  @NonNull
  public final TextView textView4;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set once and is never null.
   */
  private ActivityAddEccompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addEccFollowLinear, @NonNull ImageView addEccImgCode,
      @NonNull LinearLayout addEccNotFollowLinear, @NonNull TextView addEccTxtHint,
      @NonNull ImageView imageView5, @NonNull Button qrDialogBtnClose,
      @NonNull TextView qrDialogTextDown, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.addEccFollowLinear = addEccFollowLinear;
    this.addEccImgCode = addEccImgCode;
    this.addEccNotFollowLinear = addEccNotFollowLinear;
    this.addEccTxtHint = addEccTxtHint;
    this.imageView5 = imageView5;
    this.qrDialogBtnClose = qrDialogBtnClose;
    this.qrDialogTextDown = qrDialogTextDown;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEccompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEccompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so inflate returns the layout's own root rather
    // than the parent; the parent only supplies the root's layout params, and attaching is done by
    // hand below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_eccomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEccompleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.add_ecc_follow_linear;
      // The found view is cast to the variable's declared type, so a view with this id but of
      // another class fails with ClassCastException instead of reaching the break.
      LinearLayout addEccFollowLinear = ViewBindings.findChildViewById(rootView, id);
      if (addEccFollowLinear == null) {
        break missingId;
      }

      id = R.id.add_ecc_img_code;
      ImageView addEccImgCode = ViewBindings.findChildViewById(rootView, id);
      if (addEccImgCode == null) {
        break missingId;
      }

      id = R.id.add_ecc_not_follow_linear;
      LinearLayout addEccNotFollowLinear = ViewBindings.findChildViewById(rootView, id);
      if (addEccNotFollowLinear == null) {
        break missingId;
      }

      id = R.id.add_ecc_txt_hint;
      TextView addEccTxtHint = ViewBindings.findChildViewById(rootView, id);
      if (addEccTxtHint == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.qr_dialog_btn_close;
      Button qrDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.qr_dialog_text_down;
      TextView qrDialogTextDown = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogTextDown == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; the cast requires rootView itself to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddEccompleteBinding((LinearLayout) rootView, addEccFollowLinear,
          addEccImgCode, addEccNotFollowLinear, addEccTxtHint, imageView5, qrDialogBtnClose,
          qrDialogTextDown, textView4);
    }
    // Every break lands here with id still holding the lookup that failed: if
    // add_ecc_follow_linear is found but add_ecc_img_code is not, id is R.id.add_ecc_img_code.
    // getResourceName turns that id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
