/*
 * Keeps typed references to the item_home layout: an ImageView and a TextView under a FrameLayout
 * root. bind finds both by id and throws on the first one missing. The inflate overloads inflate
 * the layout and hand the root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvHomeName;

  private ItemHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, so that bind
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_select is looked up before tv_home_name, so if both are absent the message names
      // iv_select.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException after both lookups
      // have succeeded.
      return new ItemHomeBinding((FrameLayout) rootView, ivSelect, tvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
