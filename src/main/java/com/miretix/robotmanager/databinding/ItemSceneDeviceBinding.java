/*
 * Wraps one inflated item_scene_device view tree and exposes its FrameLayout root plus seven child
 * views as public final fields, so callers reach them without repeated id lookups. The inflate
 * methods build the tree and hand it to bind, which finds every child by id; the private
 * constructor only stores what bind found. If any required id is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ItemSceneDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox ischeck;

  @NonNull
  public final ImageView itemSmarthomeIcon;

  @NonNull
  public final TextView itemSmarthomeName;

  @NonNull
  public final TextView itemSmarthomePosition;

  @NonNull
  public final Button itemSmarthomePower;

  @NonNull
  public final Switch itemSmarthomeSwitch;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Same object as rootView: bind fills it with the cast root, so this field and getRoot() always
   * return one FrameLayout.
   */
  @NonNull
  public final FrameLayout parentlayout;

  private ItemSceneDeviceBinding(@NonNull FrameLayout rootView, @NonNull CheckBox ischeck,
      @NonNull ImageView itemSmarthomeIcon, @NonNull TextView itemSmarthomeName,
      @NonNull TextView itemSmarthomePosition, @NonNull Button itemSmarthomePower,
      @NonNull Switch itemSmarthomeSwitch, @NonNull ConstraintLayout layout,
      @NonNull FrameLayout parentlayout) {
    this.rootView = rootView;
    this.ischeck = ischeck;
    this.itemSmarthomeIcon = itemSmarthomeIcon;
    this.itemSmarthomeName = itemSmarthomeName;
    this.itemSmarthomePosition = itemSmarthomePosition;
    this.itemSmarthomePower = itemSmarthomePower;
    this.itemSmarthomeSwitch = itemSmarthomeSwitch;
    this.layout = layout;
    this.parentlayout = parentlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can derive
    // layout params for the root, and attaching is left to addView below. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_scene_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of the block, the
    // code after it names the missing view. Lookups run in field order, so only the first absent
    // id is reported.
    missingId: {
      id = R.id.ischeck;
      CheckBox ischeck = ViewBindings.findChildViewById(rootView, id);
      if (ischeck == null) {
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
      Switch itemSmarthomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSmarthomeSwitch == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // parentlayout is the root itself, so it needs no lookup and cannot be missing. A root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout parentlayout = (FrameLayout) rootView;

      return new ItemSceneDeviceBinding((FrameLayout) rootView, ischeck, itemSmarthomeIcon,
          itemSmarthomeName, itemSmarthomePosition, itemSmarthomePower, itemSmarthomeSwitch,
          layout, parentlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
