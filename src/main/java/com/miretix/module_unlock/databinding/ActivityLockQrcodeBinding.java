/*
 * Wraps the activity_lock_qrcode layout and holds eleven views as final fields; layout_2 is the
 * root itself rather than a looked-up child. The inflate overloads build the view tree and call
 * bind. bind resolves the other ten ids in order, and the first one missing turns into a
 * NullPointerException that names it. Each lookup takes its type from its declaration, so the
 * layout must keep these ids on views of matching classes.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;

public final class ActivityLockQrcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in layout_2, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btCreatQrcode;

  @NonNull
  public final LinearLayout btShare;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayoutCompat layoutCode;

  @NonNull
  public final LinearLayoutCompat layoutNoCode;

  /**
   * Declared as RelativeLayout here, so a layout that gives toolbar another class fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCodeEndTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvUnlockListIn;

  /**
   * Arguments are stored unchanged; bind makes sure each is non-null before calling.
   */
  private ActivityLockQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button btCreatQrcode, @NonNull LinearLayout btShare, @NonNull ImageView ivQrCode,
      @NonNull ConstraintLayout layout_2, @NonNull LinearLayoutCompat layoutCode,
      @NonNull LinearLayoutCompat layoutNoCode, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCodeEndTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvUnlockListIn) {
    this.rootView = rootView;
    this.back = back;
    this.btCreatQrcode = btCreatQrcode;
    this.btShare = btShare;
    this.ivQrCode = ivQrCode;
    this.layout_2 = layout_2;
    this.layoutCode = layoutCode;
    this.layoutNoCode = layoutNoCode;
    this.toolbar = toolbar;
    this.tvCodeEndTime = tvCodeEndTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvUnlockListIn = tvUnlockListIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, which bind casts. Passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_lock_qrcode, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById checks only the root's descendants. A root that is not a ViewGroup makes
      // this first lookup fail, so back is the id reported.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_creat_qrcode;
      Button btCreatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btCreatQrcode == null) {
        break missingId;
      }

      id = R.id.bt_share;
      LinearLayout btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id. A root of another type throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.layout_code;
      LinearLayoutCompat layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_no_code;
      LinearLayoutCompat layoutNoCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code_end_time;
      TextView tvCodeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeEndTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_list_in;
      TextView tvUnlockListIn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockListIn == null) {
        break missingId;
      }

      return new ActivityLockQrcodeBinding((ConstraintLayout) rootView, back, btCreatQrcode, btShare,
          ivQrCode, layout2, layoutCode, layoutNoCode, toolbar, tvCodeEndTime, tvTimeTitle,
          tvUnlockListIn);
    }
    // Example: a layout without tv_time_title passes nine checks and leaves id at
    // R.id.tv_time_title. The message then names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
