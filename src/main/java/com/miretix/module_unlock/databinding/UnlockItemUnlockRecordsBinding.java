/*
 * Gives typed access to the views of the unlock_item_unlock_records layout. Either inflate variant
 * inflates the layout and hands its root to bind. bind looks up each required child by ID and
 * builds an immutable holder with nine of them plus the root. The root doubles as
 * unlockRecordsAll, so that field and getRoot return the same ConstraintLayout. Lookup stops at
 * the first absent child and throws a NullPointerException naming that ID, so a caller gets either
 * a complete binding or an exception, never a partly filled one.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;

public final class UnlockItemUnlockRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView tvMa;

  @NonNull
  public final TextView tvTishi;

  @NonNull
  public final TextView tvWd;

  @NonNull
  public final ImageView unlockImageview2;

  @NonNull
  public final ImageView unlockRecordIvCode;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout unlockRecordsAll;

  @NonNull
  public final TextView unlockTextview6;

  @NonNull
  public final TextView unlockTxtCallMessage;

  /**
   * Private so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private UnlockItemUnlockRecordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIv,
      @NonNull TextView itemTime, @NonNull TextView tvMa, @NonNull TextView tvTishi,
      @NonNull TextView tvWd, @NonNull ImageView unlockImageview2,
      @NonNull ImageView unlockRecordIvCode, @NonNull ConstraintLayout unlockRecordsAll,
      @NonNull TextView unlockTextview6, @NonNull TextView unlockTxtCallMessage) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemTime = itemTime;
    this.tvMa = tvMa;
    this.tvTishi = tvTishi;
    this.tvWd = tvWd;
    this.unlockImageview2 = unlockImageview2;
    this.unlockRecordIvCode = unlockRecordIvCode;
    this.unlockRecordsAll = unlockRecordsAll;
    this.unlockTextview6 = unlockTextview6;
    this.unlockTxtCallMessage = unlockTxtCallMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockItemUnlockRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockItemUnlockRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards. The parent is then only used
    // to build layout params, and bind receives the layout's own root rather than the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.unlock_item_unlock_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockItemUnlockRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with id still
    // holding the ID that failed; only a full pass reaches the return.
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.tv_ma;
      TextView tvMa = ViewBindings.findChildViewById(rootView, id);
      if (tvMa == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = ViewBindings.findChildViewById(rootView, id);
      if (tvTishi == null) {
        break missingId;
      }

      id = R.id.tv_wd;
      TextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      id = R.id.unlock_imageview2;
      ImageView unlockImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview2 == null) {
        break missingId;
      }

      id = R.id.unlock_record_iv_code;
      ImageView unlockRecordIvCode = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordIvCode == null) {
        break missingId;
      }

      // A cast of the root rather than a search, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view message.
      ConstraintLayout unlockRecordsAll = (ConstraintLayout) rootView;

      id = R.id.unlock_textview6;
      TextView unlockTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview6 == null) {
        break missingId;
      }

      id = R.id.unlock_txt_call_message;
      TextView unlockTxtCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtCallMessage == null) {
        break missingId;
      }

      return new UnlockItemUnlockRecordsBinding((ConstraintLayout) rootView, itemIv, itemTime,
          tvMa, tvTishi, tvWd, unlockImageview2, unlockRecordIvCode, unlockRecordsAll,
          unlockTextview6, unlockTxtCallMessage);
    }
    // Turns the failing ID into its resource name in package:id/entry form. For example, a layout
    // lacking tv_tishi yields a message ending in id/tv_tishi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
