/*
 * Wraps the activity_door_video_list layout and exposes eight descendant views as final fields
 * alongside the ConstraintLayout root. inflate creates the view tree and hands it to bind, and
 * bind can also be called alone on a tree inflated elsewhere. Lookups run in a fixed order. The
 * first absent id stops the search and is reported by name in a NullPointerException, so no partly
 * filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;

public final class ActivityDoorVideoListBinding implements ViewBinding {
  /**
   * The layout root, which is also the search scope for every lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final ConstraintLayout unlockConstraintEmpty;

  @NonNull
  public final ImageView unlockImageview6;

  @NonNull
  public final ImageView unlockManageImageview;

  @NonNull
  public final TextView unlockManageTxtName;

  @NonNull
  public final TextView unlockManageVideoTitle;

  @NonNull
  public final TextView unlockTextview4;

  @NonNull
  public final RecyclerView videoManageGridDoor;

  private ActivityDoorVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleConstraint, @NonNull ConstraintLayout unlockConstraintEmpty,
      @NonNull ImageView unlockImageview6, @NonNull ImageView unlockManageImageview,
      @NonNull TextView unlockManageTxtName, @NonNull TextView unlockManageVideoTitle,
      @NonNull TextView unlockTextview4, @NonNull RecyclerView videoManageGridDoor) {
    this.rootView = rootView;
    this.titleConstraint = titleConstraint;
    this.unlockConstraintEmpty = unlockConstraintEmpty;
    this.unlockImageview6 = unlockImageview6;
    this.unlockManageImageview = unlockManageImageview;
    this.unlockManageTxtName = unlockManageTxtName;
    this.unlockManageVideoTitle = unlockManageVideoTitle;
    this.unlockTextview4 = unlockTextview4;
    this.videoManageGridDoor = videoManageGridDoor;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container until one is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself. With false it returns the layout root, which is what
    // bind expects, and the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_door_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorVideoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, every lookup yields null, so the error names
      // title_constraint, the first id tried.
      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.unlock_constraint_empty;
      ConstraintLayout unlockConstraintEmpty = ViewBindings.findChildViewById(rootView, id);
      if (unlockConstraintEmpty == null) {
        break missingId;
      }

      id = R.id.unlock_imageview6;
      ImageView unlockImageview6 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview6 == null) {
        break missingId;
      }

      id = R.id.unlock_manage_imageview;
      ImageView unlockManageImageview = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageImageview == null) {
        break missingId;
      }

      id = R.id.unlock_manage_txt_name;
      TextView unlockManageTxtName = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageTxtName == null) {
        break missingId;
      }

      id = R.id.unlock_manage_video_title;
      TextView unlockManageVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageVideoTitle == null) {
        break missingId;
      }

      id = R.id.unlock_textview4;
      // The view type comes from this declaration. A view with this id but of another class throws
      // ClassCastException here instead of the missing-view error.
      TextView unlockTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview4 == null) {
        break missingId;
      }

      id = R.id.video_manage_grid_door;
      RecyclerView videoManageGridDoor = ViewBindings.findChildViewById(rootView, id);
      if (videoManageGridDoor == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ActivityDoorVideoListBinding((ConstraintLayout) rootView, titleConstraint,
          unlockConstraintEmpty, unlockImageview6, unlockManageImageview, unlockManageTxtName,
          unlockManageVideoTitle, unlockTextview4, videoManageGridDoor);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
