/*
 * Binds unlock_item_door_video: a ConstraintLayout root with the LinearLayout
 * unlockDoorVideoBtnCall, the TextViews unlockDoorVideoName and unlockTextview3, and the
 * ImageViews unlockImageview4 and unlockImageview5. bind finds the five children in field order
 * and either builds the binding or throws. Both inflate overloads route through bind, so every
 * path yields a fully populated binding or an exception.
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

public final class UnlockItemDoorVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout because bind assigns the view found under unlock_door_video_btn_call to
   * this type. A layout that makes that element another class fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public final LinearLayout unlockDoorVideoBtnCall;

  @NonNull
  public final TextView unlockDoorVideoName;

  @NonNull
  public final ImageView unlockImageview4;

  @NonNull
  public final ImageView unlockImageview5;

  @NonNull
  public final TextView unlockTextview3;

  private UnlockItemDoorVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout unlockDoorVideoBtnCall, @NonNull TextView unlockDoorVideoName,
      @NonNull ImageView unlockImageview4, @NonNull ImageView unlockImageview5,
      @NonNull TextView unlockTextview3) {
    this.rootView = rootView;
    this.unlockDoorVideoBtnCall = unlockDoorVideoBtnCall;
    this.unlockDoorVideoName = unlockDoorVideoName;
    this.unlockImageview4 = unlockImageview4;
    this.unlockImageview5 = unlockImageview5;
    this.unlockTextview3 = unlockTextview3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockItemDoorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent never reaches addView, because this form passes attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockItemDoorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. When attachToParent is
    // true it is appended to parent afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.unlock_item_door_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockItemDoorVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // With unlock_door_video_btn_call and unlock_imageview5 both absent, the first check breaks
    // out at once and id stays at R.id.unlock_door_video_btn_call. The later lookups never run.
    missingId: {
      id = R.id.unlock_door_video_btn_call;
      LinearLayout unlockDoorVideoBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (unlockDoorVideoBtnCall == null) {
        break missingId;
      }

      id = R.id.unlock_door_video_name;
      TextView unlockDoorVideoName = ViewBindings.findChildViewById(rootView, id);
      if (unlockDoorVideoName == null) {
        break missingId;
      }

      id = R.id.unlock_imageview4;
      ImageView unlockImageview4 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview4 == null) {
        break missingId;
      }

      id = R.id.unlock_imageview5;
      ImageView unlockImageview5 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview5 == null) {
        break missingId;
      }

      id = R.id.unlock_textview3;
      TextView unlockTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview3 == null) {
        break missingId;
      }

      return new UnlockItemDoorVideoBinding((ConstraintLayout) rootView, unlockDoorVideoBtnCall,
          unlockDoorVideoName, unlockImageview4, unlockImageview5, unlockTextview3);
    }
    // getResourceName expands the int id into its package:type/entry name, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
