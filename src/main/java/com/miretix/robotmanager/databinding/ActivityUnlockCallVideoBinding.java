/*
 * Binds a layout that exposes no child views by id, so the binding holds only its root
 * ConstraintLayout; inflate hands the inflated view to bind, which checks it and casts it.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miretix.robotmanager.R;

public final class ActivityUnlockCallVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is the only state, so getRoot is the sole way to reach any view in this layout.
   */
  private ActivityUnlockCallVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unlock_call_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockCallVideoBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null view fails here with the message
    // rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, a non-null root succeeds unless it is not a ConstraintLayout,
    // which throws ClassCastException.
    return new ActivityUnlockCallVideoBinding((ConstraintLayout) rootView);
  }
}
