/*
 * Maps the item_smarthome_mode layout, a FrameLayout root containing a ConstraintLayout, two
 * TextViews and an ImageView, onto final fields. Either inflate overload produces the view tree
 * and passes it to bind; callers holding an existing tree can call bind themselves. bind succeeds
 * only if all four children are found and throws for the first one missing.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemSmarthomeModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout inside the FrameLayout root, located by R.id.layoutview.
   */
  @NonNull
  public final ConstraintLayout layoutview;

  @NonNull
  public final TextView modeDeviceNum;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView modeName;

  private ItemSmarthomeModeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutview, @NonNull TextView modeDeviceNum,
      @NonNull ImageView modeIcon, @NonNull TextView modeName) {
    this.rootView = rootView;
    this.layoutview = layoutview;
    this.modeDeviceNum = modeDeviceNum;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmarthomeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmarthomeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters. addView then attaches it
    // when requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smarthome_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmarthomeModeBinding bind(@NonNull View rootView) {
    // Assigned ahead of each lookup, in the order layoutview, mode_device_num, mode_icon,
    // mode_name. A break leaves it holding the first ID that was not found.
    int id;
    missingId: {
      id = R.id.layoutview;
      ConstraintLayout layoutview = ViewBindings.findChildViewById(rootView, id);
      if (layoutview == null) {
        break missingId;
      }

      id = R.id.mode_device_num;
      TextView modeDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (modeDeviceNum == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.mode_name;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      // Reached only with all four views found. The root is cast to FrameLayout, so a different
      // root type throws ClassCastException.
      return new ItemSmarthomeModeBinding((FrameLayout) rootView, layoutview, modeDeviceNum,
          modeIcon, modeName);
    }
    // Produces the package:id/entry name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
