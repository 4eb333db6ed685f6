/*
 * Inflates or wraps the item_imeiphone layout, a FrameLayout root with an icon and four text
 * views, and exposes them as typed fields. Every entry point goes through bind. bind checks five
 * IDs in order and builds an instance only when all of them are present.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ItemImeiphoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * itemPhoneDelete and itemPhoneEdit are TextViews, not Buttons; their XML elements must be
   * TextViews or subclasses for bind's assignments to succeed.
   */
  @NonNull
  public final TextView itemPhoneDelete;

  @NonNull
  public final TextView itemPhoneEdit;

  @NonNull
  public final ImageView itemPhoneIcon;

  @NonNull
  public final TextView itemPhoneName;

  @NonNull
  public final TextView itemPhoneNum;

  private ItemImeiphoneBinding(@NonNull FrameLayout rootView, @NonNull TextView itemPhoneDelete,
      @NonNull TextView itemPhoneEdit, @NonNull ImageView itemPhoneIcon,
      @NonNull TextView itemPhoneName, @NonNull TextView itemPhoneNum) {
    this.rootView = rootView;
    this.itemPhoneDelete = itemPhoneDelete;
    this.itemPhoneEdit = itemPhoneEdit;
    this.itemPhoneIcon = itemPhoneIcon;
    this.itemPhoneName = itemPhoneName;
    this.itemPhoneNum = itemPhoneNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImeiphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): returns an unattached row whose root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImeiphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent the row gets layout params from it, but it is still not attached here because
    // attach is always false in this call.
    View root = inflater.inflate(R.layout.item_imeiphone, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child; requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImeiphoneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item_phone_delete;
      TextView itemPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneDelete == null) {
        break missingId;
      }

      id = R.id.item_phone_edit;
      TextView itemPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneEdit == null) {
        break missingId;
      }

      id = R.id.item_phone_icon;
      ImageView itemPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneIcon == null) {
        break missingId;
      }

      id = R.id.item_phone_name;
      TextView itemPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneName == null) {
        break missingId;
      }

      id = R.id.item_phone_num;
      TextView itemPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneNum == null) {
        break missingId;
      }

      // Passes the five views in parameter order. itemPhoneDelete, itemPhoneEdit, itemPhoneName
      // and itemPhoneNum share the TextView type, so a reordering would compile but bind the wrong
      // views.
      return new ItemImeiphoneBinding((FrameLayout) rootView, itemPhoneDelete, itemPhoneEdit,
          itemPhoneIcon, itemPhoneName, itemPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
