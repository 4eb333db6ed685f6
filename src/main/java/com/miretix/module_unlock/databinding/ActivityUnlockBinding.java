/*
 * Binds the views of the activity_unlock layout to typed fields, so callers reach them without
 * separate lookups. Either inflate overload builds the layout and hands its root to bind, or a
 * caller can pass an already inflated root straight to bind. bind resolves all nine child views
 * before it creates an instance, so every field of a built instance points into the hierarchy
 * returned by getRoot and none is ever null.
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

public final class ActivityUnlockBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final ConstraintLayout unlockConstraintEmpty;

  @NonNull
  public final ImageView unlockImageview;

  @NonNull
  public final ImageView unlockImageview6;

  /**
   * No adapter or layout manager is attached in this class, so the caller must set both before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView unlockListDoor;

  @NonNull
  public final TextView unlockTextview4;

  @NonNull
  public final TextView unlockTxtListTitle;

  @NonNull
  public final TextView unlockTxtOpen;

  @NonNull
  public final TextView unlockTxtTitle;

  /**
   * Private, so instances come only from bind, which passes each view only after finding it.
   */
  private ActivityUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleConstraint, @NonNull ConstraintLayout unlockConstraintEmpty,
      @NonNull ImageView unlockImageview, @NonNull ImageView unlockImageview6,
      @NonNull RecyclerView unlockListDoor, @NonNull TextView unlockTextview4,
      @NonNull TextView unlockTxtListTitle, @NonNull TextView unlockTxtOpen,
      @NonNull TextView unlockTxtTitle) {
    this.rootView = rootView;
    this.titleConstraint = titleConstraint;
    this.unlockConstraintEmpty = unlockConstraintEmpty;
    this.unlockImageview = unlockImageview;
    this.unlockImageview6 = unlockImageview6;
    this.unlockListDoor = unlockListDoor;
    this.unlockTextview4 = unlockTextview4;
    this.unlockTxtListTitle = unlockTxtListTitle;
    this.unlockTxtOpen = unlockTxtOpen;
    this.unlockTxtTitle = unlockTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so root is the
    // layout's own root view and not the parent. A non-null parent only supplies layout params
    // here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_unlock, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree and throws if any expected id is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first id that fails to resolve stops the search, so
      // only that id is reported.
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

      id = R.id.unlock_imageview;
      ImageView unlockImageview = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview == null) {
        break missingId;
      }

      id = R.id.unlock_imageview6;
      ImageView unlockImageview6 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview6 == null) {
        break missingId;
      }

      id = R.id.unlock_list_door;
      RecyclerView unlockListDoor = ViewBindings.findChildViewById(rootView, id);
      if (unlockListDoor == null) {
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

      id = R.id.unlock_txt_open;
      TextView unlockTxtOpen = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtOpen == null) {
        break missingId;
      }

      id = R.id.unlock_txt_title;
      TextView unlockTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast needs the root passed to bind
      // to be a ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityUnlockBinding((ConstraintLayout) rootView, titleConstraint,
          unlockConstraintEmpty, unlockImageview, unlockImageview6, unlockListDoor, unlockTextview4,
          unlockTxtListTitle, unlockTxtOpen, unlockTxtTitle);
    }
    // id still holds the id whose lookup failed. For example, if unlock_list_door is absent, the
    // first four checks pass, id equals R.id.unlock_list_door, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
