/*
 * Wraps the item_product_img layout: a ConstraintLayout root with one ImageView, which bind looks
 * up by id before constructing the instance. inflate builds the tree and passes it to bind, after
 * which getRoot and the single public field give direct access to both views.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * 产品介绍图片信息
 */
public final class ItemProductImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemProductImgDescription;

  private ItemProductImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemProductImgDescription) {
    this.rootView = rootView;
    this.itemProductImgDescription = itemProductImgDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the new root, and a non-null
    // parent only supplies layout params. addView below requires parent to be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImgBinding bind(@NonNull View rootView) {
    int id;
    // With just one lookup, a miss always reports item_product_img_description.
    missingId: {
      id = R.id.item_product_img_description;
      ImageView itemProductImgDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImgDescription == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemProductImgBinding((ConstraintLayout) rootView, itemProductImgDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
