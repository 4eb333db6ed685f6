/*
 * Wraps the user_item_receiptreceipt_photo_add layout, whose ConstraintLayout root doubles as the
 * layoutAdd view, with one child ImageView found by id. inflate creates the layout and calls bind,
 * which either returns a binding with both views or throws a NullPointerException naming the
 * missing id.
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

public final class UserItemReceiptreceiptPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ConstraintLayout layoutAdd;

  /**
   * Private; rootView and layoutAdd arrive from bind as the same object.
   */
  private UserItemReceiptreceiptPhotoAddBinding(@NonNull ConstraintLayout rootView,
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
  public static UserItemReceiptreceiptPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root instead of parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_item_receiptreceipt_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemReceiptreceiptPhotoAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      // Taken as the root itself rather than looked up, so getRoot and layoutAdd return the same
      // view.
      ConstraintLayout layoutAdd = (ConstraintLayout) rootView;

      return new UserItemReceiptreceiptPhotoAddBinding((ConstraintLayout) rootView, addPhoto,
          layoutAdd);
    }
    // Only add_photo can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
