/*
 * Wraps the item_smarthome_device layout, whose root is a FrameLayout holding five TextViews, an
 * ImageView, a Button, a Switch and a nested ConstraintLayout. inflate builds the view tree from
 * that layout and delegates to bind, which resolves each child by ID. All nine lookups must
 * succeed before the constructor runs; the first failure ends bind with an exception naming the
 * absent ID. The public fields are final, so the references are fixed once bind returns.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemSmarthomeDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemSmarthomeGuanlian;

  @NonNull
  public final ImageView itemSmarthomeIcon;

  @NonNull
  public final TextView itemSmarthomeName;

  @NonNull
  public final TextView itemSmarthomeOnline;

  /**
   * Declared and looked up as a TextView. The view under item_smarthome_online_iv must be a
   * TextView or subclass, or the assignment in bind fails at runtime with a ClassCastException.
   */
  @NonNull
  public final TextView itemSmarthomeOnlineIv;

  @NonNull
  public final TextView itemSmarthomePosition;

  @NonNull
  public final Button itemSmarthomePower;

  @NonNull
  public final Switch itemSmarthomeSwitch;

  /**
   * A nested ConstraintLayout found through R.id.layout. It is separate from rootView, which is
   * the outer FrameLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  private ItemSmarthomeDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemSmarthomeGuanlian, @NonNull ImageView itemSmarthomeIcon,
      @NonNull TextView itemSmarthomeName, @NonNull TextView itemSmarthomeOnline,
      @NonNull TextView itemSmarthomeOnlineIv, @NonNull TextView itemSmarthomePosition,
      @NonNull Button itemSmarthomePower, @NonNull Switch itemSmarthomeSwitch,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.itemSmarthomeGuanlian = itemSmarthomeGuanlian;
    this.itemSmarthomeIcon = itemSmarthomeIcon;
    this.itemSmarthomeName = itemSmarthomeName;
    this.itemSmarthomeOnline = itemSmarthomeOnline;
    this.itemSmarthomeOnlineIv = itemSmarthomeOnlineIv;
    this.itemSmarthomePosition = itemSmarthomePosition;
    this.itemSmarthomePower = itemSmarthomePower;
    this.itemSmarthomeSwitch = itemSmarthomeSwitch;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmarthomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root's XML layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmarthomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. With attachToParent true the root is added through addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_smarthome_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmarthomeDeviceBinding bind(@NonNull View rootView) {
    // Set before each of the nine lookups. When a view is missing, the break leaves id pointing at
    // that view's ID for the message below.
    int id;
    missingId: {
      id = R.id.item_smarthome_guanlian;
      TextView itemSmarthomeGuanlian = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomeGuanlian == null) {
        break missingId;
      }

      id = R.id.item_smarthome_icon;
      ImageView itemSmarthomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomeIcon == null) {
        break missingId;
      }

      id = R.id.item_smarthome_name;
      TextView itemSmarthomeName = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomeName == null) {
        break missingId;
      }

      id = R.id.item_smarthome_online;
      TextView itemSmarthomeOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomeOnline == null) {
        break missingId;
      }

      id = R.id.item_smarthome_online_iv;
      TextView itemSmarthomeOnlineIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomeOnlineIv == null) {
        break missingId;
      }

      id = R.id.item_smarthome_position;
      TextView itemSmarthomePosition = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomePosition == null) {
        break missingId;
      }

      id = R.id.item_smarthome_power;
      Button itemSmarthomePower = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomePower == null) {
        break missingId;
      }

      id = R.id.item_smarthome_switch;
      // The lookup's result type comes from the assignment target, so the view under this ID must
      // be a Switch; a different widget type throws on assignment.
      Switch itemSmarthomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomeSwitch == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view. Casting to FrameLayout means the layout's
      // root must be a FrameLayout.
      return new ItemSmarthomeDeviceBinding((FrameLayout) rootView, itemSmarthomeGuanlian,
          itemSmarthomeIcon, itemSmarthomeName, itemSmarthomeOnline, itemSmarthomeOnlineIv,
          itemSmarthomePosition, itemSmarthomePower, itemSmarthomeSwitch, layout);
    }
    // getResourceName gives a string like package:id/item_smarthome_power, identifying which
    // required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
