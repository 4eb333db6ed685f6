/*
 * Wraps the activity_manage_unlock layout and exposes nine descendant views, among them the
 * unlockManageListDoor RecyclerView, as final fields next to the ConstraintLayout root. inflate
 * builds the tree, and bind resolves each id in a fixed order. bind builds an instance only when
 * all nine are found. A missing id ends the search and is reported by name through a
 * NullPointerException, so callers never see a null field.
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

public final class ActivityManageUnlockBinding implements ViewBinding {
  /**
   * The view passed to bind, cast; all lookups search below it.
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
  public final RecyclerView unlockManageListDoor;

  @NonNull
  public final TextView unlockManageTxtName;

  @NonNull
  public final TextView unlockManageTxtOpen;

  @NonNull
  public final TextView unlockTextview4;

  @NonNull
  public final TextView unlockTxtListTitle;

  /**
   * Reachable only through bind, whose checks ensure every argument is non-null.
   */
  private ActivityManageUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleConstraint, @NonNull ConstraintLayout unlockConstraintEmpty,
      @NonNull ImageView unlockImageview6, @NonNull ImageView unlockManageImageview,
      @NonNull RecyclerView unlockManageListDoor, @NonNull TextView unlockManageTxtName,
      @NonNull TextView unlockManageTxtOpen, @NonNull TextView unlockTextview4,
      @NonNull TextView unlockTxtListTitle) {
    this.rootView = rootView;
    this.titleConstraint = titleConstraint;
    this.unlockConstraintEmpty = unlockConstraintEmpty;
    this.unlockImageview6 = unlockImageview6;
    this.unlockManageImageview = unlockManageImageview;
    this.unlockManageListDoor = unlockManageListDoor;
    this.unlockManageTxtName = unlockManageTxtName;
    this.unlockManageTxtOpen = unlockManageTxtOpen;
    this.unlockTextview4 = unlockTextview4;
    this.unlockTxtListTitle = unlockTxtListTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with a ConstraintLayout return type, so no cast is needed to use
   * the root's layout features.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root receives no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root, not the parent, so bind sees
    // the right tree.
    View root = inflater.inflate(R.layout.activity_manage_unlock, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must supply a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageUnlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If unlock_imageview6 and
      // unlock_txt_list_title were both absent, only unlock_imageview6 would be named, since it is
      // checked earlier.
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

      id = R.id.unlock_manage_list_door;
      RecyclerView unlockManageListDoor = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageListDoor == null) {
        break missingId;
      }

      id = R.id.unlock_manage_txt_name;
      TextView unlockManageTxtName = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageTxtName == null) {
        break missingId;
      }

      id = R.id.unlock_manage_txt_open;
      TextView unlockManageTxtOpen = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageTxtOpen == null) {
        break missingId;
      }

      id = R.id.unlock_textview4;
      TextView unlockTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview4 == null) {
        break missingId;
      }

      id = R.id.unlock_txt_list_title;
      TextView unlockTxtListTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtListTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all nine lookups pass. A root of another type
      // fails here with ClassCastException.
      return new ActivityManageUnlockBinding((ConstraintLayout) rootView, titleConstraint,
          unlockConstraintEmpty, unlockImageview6, unlockManageImageview, unlockManageListDoor,
          unlockManageTxtName, unlockManageTxtOpen, unlockTextview4, unlockTxtListTitle);
    }
    // id still holds the last value assigned, the one whose lookup returned null. getResourceName
    // expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
