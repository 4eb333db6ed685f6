/*
 * Wraps the root ConstraintLayout of the activity_need_login layout, either by inflating the
 * layout through inflate or by wrapping an existing view through bind.
 */
package com.miretix.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miretix.libcommon.R;

public final class ActivityNeedLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNeedLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater take layout parameters from it without
    // attaching; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_need_login, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityNeedLoginBinding((ConstraintLayout) rootView);
  }
}
