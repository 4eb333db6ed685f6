/*
 * Inflates or wraps the item_image layout and exposes its two ImageView children as fields. bind
 * checks item_image_delete before item_image_view and throws if either is absent.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are ImageView, so swapping them in the constructor call would still compile; the
   * order in bind's return must match the parameter order.
   */
  @NonNull
  public final ImageView itemImageDelete;

  @NonNull
  public final ImageView itemImageView;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemImageDelete,
      @NonNull ImageView itemImageView) {
    this.rootView = rootView;
    this.itemImageDelete = itemImageDelete;
    this.itemImageView = itemImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below, so the inflater always returns the ConstraintLayout
    // root of item_image.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item_image_delete;
      ImageView itemImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemImageDelete == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the cast
      // to pass.
      return new ItemImageBinding((ConstraintLayout) rootView, itemImageDelete, itemImageView);
    }
    // For example, when only item_image_view is absent, id holds R.id.item_image_view and the
    // message ends with id/item_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
