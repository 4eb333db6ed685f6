/*
 * Binds the item_smarthome_position layout, a FrameLayout root with a single TextView, to a typed
 * field. inflate creates the tree and calls bind, which finds the TextView by ID and throws if it
 * is absent, so the field is never null.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemSmarthomePositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSmarthomePosition;

  private ItemSmarthomePositionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSmarthomePosition) {
    this.rootView = rootView;
    this.itemSmarthomePosition = itemSmarthomePosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmarthomePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmarthomePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smarthome_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmarthomePositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so when the break is taken id can only be item_smarthome_position.
      id = R.id.item_smarthome_position;
      TextView itemSmarthomePosition = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomePosition == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws.
      return new ItemSmarthomePositionBinding((FrameLayout) rootView, itemSmarthomePosition);
    }
    // Reports the missing view by resource name, for example package:id/item_smarthome_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
