/*
 * Wraps the user_item_receiptreceipt_photo layout: two child ImageViews found by id plus
 * layoutAdd, which is the ConstraintLayout root itself. Both inflate overloads end in bind, which
 * checks add_photo then delete_photo and throws a NullPointerException naming the first one
 * missing; otherwise it returns a binding with all three views.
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

public final class UserItemReceiptreceiptPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ImageView deletePhoto;

  @NonNull
  public final ConstraintLayout layoutAdd;

  /**
   * Positional: addPhoto and deletePhoto are both ImageViews, so their order must match the call
   * in bind or the two would be swapped silently.
   */
  private UserItemReceiptreceiptPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPhoto, @NonNull ImageView deletePhoto,
      @NonNull ConstraintLayout layoutAdd) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.deletePhoto = deletePhoto;
    this.layoutAdd = layoutAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_receiptreceipt_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      // Checked only after add_photo was found; if both are missing the error names add_photo.
      id = R.id.delete_photo;
      ImageView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      // Taken as the root itself rather than looked up, so layoutAdd and getRoot return the same
      // view.
      ConstraintLayout layoutAdd = (ConstraintLayout) rootView;

      return new UserItemReceiptreceiptPhotoBinding((ConstraintLayout) rootView, addPhoto,
          deletePhoto, layoutAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
