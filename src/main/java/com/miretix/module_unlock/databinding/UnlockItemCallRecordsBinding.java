/*
 * Binds unlock_item_call_records, a ConstraintLayout holding the ImageView itemIv and the
 * TextViews itemTime and unlockTxtCallMessage. inflate hands its fresh view to bind, which finds
 * the three ids in that order and either builds the immutable binding or throws, naming the first
 * absent id.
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

public final class UnlockItemCallRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView unlockTxtCallMessage;

  private UnlockItemCallRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIv, @NonNull TextView itemTime,
      @NonNull TextView unlockTxtCallMessage) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemTime = itemTime;
    this.unlockTxtCallMessage = unlockTxtCallMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockItemCallRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockItemCallRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent false the caller gets a
    // detached root; with true the root is added as the parent's last child, and the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.unlock_item_call_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockItemCallRecordsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If itemTime were missing, id would still hold R.id.item_time when the block is left. The
    // message would then read "Missing required view with ID: " followed by a resource name ending
    // in id/item_time.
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

      id = R.id.unlock_txt_call_message;
      TextView unlockTxtCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtCallMessage == null) {
        break missingId;
      }

      return new UnlockItemCallRecordsBinding((ConstraintLayout) rootView, itemIv, itemTime,
          unlockTxtCallMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
