/*
 * Wraps the activity_lock_qr_code_v2 layout and gives callers eleven views as final fields: ten
 * found by id below the root, plus layout_2, which is the root itself. bind checks the ten lookups
 * in a fixed order and throws a NullPointerException naming the first missing id. An instance
 * therefore exists only when every view is present. The inflate overloads create the tree and pass
 * it to bind, which also works on a tree inflated elsewhere.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;

public final class ActivityLockQrCodeV2Binding implements ViewBinding {
  /**
   * Same object as layout_2; both are set from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btCreatQrcode;

  /**
   * Aliases the root, so changes made through layout_2 and through getRoot act on one view.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutNoCode;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvUnlockListIn;

  @NonNull
  public final ImageView unlockImgQrCode;

  @NonNull
  public final ImageView unlockLockQrImgNo;

  @NonNull
  public final TextView unlockTextview8;

  @NonNull
  public final TextView unlockTextview9;

  @NonNull
  public final TextView unlockTxtCommunity;

  /**
   * Parameter order must match the argument order in bind. Several neighbouring parameters share a
   * type, so a swap would still compile.
   */
  private ActivityLockQrCodeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull Button btCreatQrcode, @NonNull ConstraintLayout layout_2,
      @NonNull ConstraintLayout layoutNoCode, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvUnlockListIn, @NonNull ImageView unlockImgQrCode,
      @NonNull ImageView unlockLockQrImgNo, @NonNull TextView unlockTextview8,
      @NonNull TextView unlockTextview9, @NonNull TextView unlockTxtCommunity) {
    this.rootView = rootView;
    this.back = back;
    this.btCreatQrcode = btCreatQrcode;
    this.layout_2 = layout_2;
    this.layoutNoCode = layoutNoCode;
    this.toolbar = toolbar;
    this.tvUnlockListIn = tvUnlockListIn;
    this.unlockImgQrCode = unlockImgQrCode;
    this.unlockLockQrImgNo = unlockLockQrImgNo;
    this.unlockTextview8 = unlockTextview8;
    this.unlockTextview9 = unlockTextview9;
    this.unlockTxtCommunity = unlockTxtCommunity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockQrCodeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockQrCodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent, so bind's cast to
    // ConstraintLayout applies to the right view.
    View root = inflater.inflate(R.layout.activity_lock_qr_code_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockQrCodeV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups search descendants of the root, not the root itself, which is why the root is
      // taken directly for layout2 below.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_creat_qrcode;
      Button btCreatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btCreatQrcode == null) {
        break missingId;
      }

      // No lookup and no null check here: the root fills this slot, so only ten ids can ever be
      // reported as missing. A root that is not a ConstraintLayout throws ClassCastException at
      // this point, before the later lookups run.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.layout_no_code;
      ConstraintLayout layoutNoCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_unlock_list_in;
      TextView tvUnlockListIn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockListIn == null) {
        break missingId;
      }

      id = R.id.unlock_img_qr_code;
      ImageView unlockImgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (unlockImgQrCode == null) {
        break missingId;
      }

      id = R.id.unlock_lock_qr_img_no;
      ImageView unlockLockQrImgNo = ViewBindings.findChildViewById(rootView, id);
      if (unlockLockQrImgNo == null) {
        break missingId;
      }

      id = R.id.unlock_textview8;
      TextView unlockTextview8 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview8 == null) {
        break missingId;
      }

      id = R.id.unlock_textview9;
      TextView unlockTextview9 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview9 == null) {
        break missingId;
      }

      id = R.id.unlock_txt_community;
      TextView unlockTxtCommunity = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtCommunity == null) {
        break missingId;
      }

      // rootView and layout2 are the same object passed twice.
      return new ActivityLockQrCodeV2Binding((ConstraintLayout) rootView, back, btCreatQrcode,
          layout2, layoutNoCode, toolbar, tvUnlockListIn, unlockImgQrCode, unlockLockQrImgNo,
          unlockTextview8, unlockTextview9, unlockTxtCommunity);
    }
    // Example: a layout lacking unlock_txt_community arrives here after nine passed checks, with
    // id equal to R.id.unlock_txt_community. getResourceName then gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
