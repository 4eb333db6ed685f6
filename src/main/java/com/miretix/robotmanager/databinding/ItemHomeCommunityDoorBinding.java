/*
 * Keeps typed references to the item_home_community_door layout: an ImageView, two TextViews and a
 * plain View, all under a ConstraintLayout root. Each inflate overload inflates the layout
 * detached, adds it to the parent only on request, and passes the root to bind. bind resolves the
 * four children in a fixed order and builds the holder only if all of them exist. Otherwise it
 * reports the first missing id by its resource name.
 */
package com.miretix.robotmanager.databinding;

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

import com.miretix.robotmanager.R;

public final class ItemHomeCommunityDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemHomeImgCommDoor;

  @NonNull
  public final TextView itemHomeTxtCommName;

  @NonNull
  public final TextView itemHomeTxtOpen;

  /**
   * Typed only as View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View view13;

  private ItemHomeCommunityDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemHomeImgCommDoor, @NonNull TextView itemHomeTxtCommName,
      @NonNull TextView itemHomeTxtOpen, @NonNull View view13) {
    this.rootView = rootView;
    this.itemHomeImgCommDoor = itemHomeImgCommDoor;
    this.itemHomeTxtCommName = itemHomeTxtCommName;
    this.itemHomeTxtOpen = itemHomeTxtOpen;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommunityDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root element's layout_ attributes are discarded at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommunityDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false here and calling addView below keeps the returned view equal to the
    // item root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_community_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommunityDoorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_home_img_comm_door;
      ImageView itemHomeImgCommDoor = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeImgCommDoor == null) {
        break missingId;
      }

      id = R.id.item_home_txt_comm_name;
      TextView itemHomeTxtCommName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTxtCommName == null) {
        break missingId;
      }

      id = R.id.item_home_txt_open;
      TextView itemHomeTxtOpen = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTxtOpen == null) {
        break missingId;
      }

      // Because this field is a plain View, this lookup fails only when the id is absent, never
      // because of the view's class.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      return new ItemHomeCommunityDoorBinding((ConstraintLayout) rootView, itemHomeImgCommDoor,
          itemHomeTxtCommName, itemHomeTxtOpen, view13);
    }
    // The id variable still holds whichever lookup broke out, so only that first failure is named,
    // even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
