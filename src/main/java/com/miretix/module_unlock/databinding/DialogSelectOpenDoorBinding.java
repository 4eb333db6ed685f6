/*
 * Binds the dialog_select_open_door layout to typed fields. Its ConstraintLayout root holds three
 * ImageViews, four LinearLayout containers and one TextView. inflate builds the hierarchy and
 * passes it to bind, which finds every child before it constructs the instance. No click listeners
 * or content are set in this class, so the caller must wire any behaviour onto the exposed views
 * after binding.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;

public final class DialogSelectOpenDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView unlockImageview7;

  @NonNull
  public final ImageView unlockImageview8;

  @NonNull
  public final ImageView unlockImgClose;

  /**
   * No click listeners are set on these LinearLayouts here, so any response to taps has to be
   * attached by the caller.
   */
  @NonNull
  public final LinearLayout unlockLinearClose;

  @NonNull
  public final LinearLayout unlockLinearGreenOpenDoor;

  @NonNull
  public final LinearLayout unlockLinearOpenDoor;

  @NonNull
  public final LinearLayout unlockLinearlayout2;

  @NonNull
  public final TextView unlockTextview2;

  /**
   * Private, so the only way to get an instance is through bind, after every view was found.
   */
  private DialogSelectOpenDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unlockImageview7, @NonNull ImageView unlockImageview8,
      @NonNull ImageView unlockImgClose, @NonNull LinearLayout unlockLinearClose,
      @NonNull LinearLayout unlockLinearGreenOpenDoor, @NonNull LinearLayout unlockLinearOpenDoor,
      @NonNull LinearLayout unlockLinearlayout2, @NonNull TextView unlockTextview2) {
    this.rootView = rootView;
    this.unlockImageview7 = unlockImageview7;
    this.unlockImageview8 = unlockImageview8;
    this.unlockImgClose = unlockImgClose;
    this.unlockLinearClose = unlockLinearClose;
    this.unlockLinearGreenOpenDoor = unlockLinearGreenOpenDoor;
    this.unlockLinearOpenDoor = unlockLinearOpenDoor;
    this.unlockLinearlayout2 = unlockLinearlayout2;
    this.unlockTextview2 = unlockTextview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the dialog layout's own root view. Attaching happens only
    // in the branch below.
    View root = inflater.inflate(R.layout.dialog_select_open_door, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOpenDoorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The ids are checked in declaration order, and the first one not found ends the search and
      // becomes the reported id.
      id = R.id.unlock_imageview7;
      ImageView unlockImageview7 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview7 == null) {
        break missingId;
      }

      id = R.id.unlock_imageview8;
      ImageView unlockImageview8 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview8 == null) {
        break missingId;
      }

      id = R.id.unlock_img_close;
      ImageView unlockImgClose = ViewBindings.findChildViewById(rootView, id);
      if (unlockImgClose == null) {
        break missingId;
      }

      id = R.id.unlock_linear_close;
      LinearLayout unlockLinearClose = ViewBindings.findChildViewById(rootView, id);
      if (unlockLinearClose == null) {
        break missingId;
      }

      id = R.id.unlock_linear_green_open_door;
      LinearLayout unlockLinearGreenOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (unlockLinearGreenOpenDoor == null) {
        break missingId;
      }

      id = R.id.unlock_linear_open_door;
      LinearLayout unlockLinearOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (unlockLinearOpenDoor == null) {
        break missingId;
      }

      id = R.id.unlock_linearlayout2;
      LinearLayout unlockLinearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (unlockLinearlayout2 == null) {
        break missingId;
      }

      id = R.id.unlock_textview2;
      TextView unlockTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the bound root to be a
      // ConstraintLayout; another root type throws ClassCastException.
      return new DialogSelectOpenDoorBinding((ConstraintLayout) rootView, unlockImageview7,
          unlockImageview8, unlockImgClose, unlockLinearClose, unlockLinearGreenOpenDoor,
          unlockLinearOpenDoor, unlockLinearlayout2, unlockTextview2);
    }
    // Example: if unlock_linear_open_door is the first missing id, the five earlier checks pass,
    // id equals R.id.unlock_linear_open_door, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
