/*
 * Wraps the user_item_receiptreceipt_photo_show layout: one child ImageView found by id plus
 * layoutAdd, which is the ConstraintLayout root itself. inflate creates the layout and calls bind,
 * which throws a NullPointerException naming add_photo if that view is absent and otherwise
 * returns the binding.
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

public final class UserItemReceiptreceiptPhotoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ConstraintLayout layoutAdd;

  /**
   * Private; bind passes the same object as rootView and layoutAdd.
   */
  private UserItemReceiptreceiptPhotoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPhoto, @NonNull ConstraintLayout layoutAdd) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.layoutAdd = layoutAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root rather than parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_item_receiptreceipt_photo_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.add_photo;
      // The result is typed as ImageView here, so a view with this id of another class fails with
      // ClassCastException, not the missing-view error.
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      ConstraintLayout layoutAdd = (ConstraintLayout) rootView;

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise, since the lookup above does not check the root.
      return new UserItemReceiptreceiptPhotoShowBinding((ConstraintLayout) rootView, addPhoto,
          layoutAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
