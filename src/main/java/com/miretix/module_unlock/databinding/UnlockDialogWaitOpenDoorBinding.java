/*
 * Binds unlock_dialog_wait_open_door, whose ConstraintLayout root holds two ImageViews, a
 * LinearLayout and four TextViews, among them unlockTxtTimer. The inflate overloads produce the
 * view tree and pass it to bind. bind finds the seven children by id in field order and gives them
 * to the private constructor, so a binding exists only when every required view was found.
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

public final class UnlockDialogWaitOpenDoorBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView unlockImageview7;

  @NonNull
  public final ImageView unlockImageview9;

  @NonNull
  public final LinearLayout unlockLinearlayout2;

  @NonNull
  public final TextView unlockTextview2;

  @NonNull
  public final TextView unlockTextview5;

  @NonNull
  public final TextView unlockTextview7;

  @NonNull
  public final TextView unlockTxtTimer;

  private UnlockDialogWaitOpenDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unlockImageview7, @NonNull ImageView unlockImageview9,
      @NonNull LinearLayout unlockLinearlayout2, @NonNull TextView unlockTextview2,
      @NonNull TextView unlockTextview5, @NonNull TextView unlockTextview7,
      @NonNull TextView unlockTxtTimer) {
    this.rootView = rootView;
    this.unlockImageview7 = unlockImageview7;
    this.unlockImageview9 = unlockImageview9;
    this.unlockLinearlayout2 = unlockLinearlayout2;
    this.unlockTextview2 = unlockTextview2;
    this.unlockTextview5 = unlockTextview5;
    this.unlockTextview7 = unlockTextview7;
    this.unlockTxtTimer = unlockTxtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockDialogWaitOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: no parent is given, so the root element's layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockDialogWaitOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's own top view, which bind needs. Attaching
    // happens in the next step only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.unlock_dialog_wait_open_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockDialogWaitOpenDoorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the constructor call to the throw below. Since id is reassigned
    // before every lookup, the message names exactly the null view, for example
    // id/unlock_linearlayout2 when the third lookup fails, whatever the four after it would have
    // returned.
    missingId: {
      id = R.id.unlock_imageview7;
      ImageView unlockImageview7 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview7 == null) {
        break missingId;
      }

      id = R.id.unlock_imageview9;
      ImageView unlockImageview9 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview9 == null) {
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

      id = R.id.unlock_textview5;
      TextView unlockTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview5 == null) {
        break missingId;
      }

      id = R.id.unlock_textview7;
      TextView unlockTextview7 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview7 == null) {
        break missingId;
      }

      id = R.id.unlock_txt_timer;
      TextView unlockTxtTimer = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtTimer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping the two ImageViews or any two
      // TextViews here would still compile, because their types match.
      return new UnlockDialogWaitOpenDoorBinding((ConstraintLayout) rootView, unlockImageview7,
          unlockImageview9, unlockLinearlayout2, unlockTextview2, unlockTextview5, unlockTextview7,
          unlockTxtTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
