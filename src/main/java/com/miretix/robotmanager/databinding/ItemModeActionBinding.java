/*
 * Wraps the item_mode_action layout. inflate builds the tree, bind looks up an ImageView, a
 * TextView and a ConstraintLayout under it, and the private constructor stores them together with
 * the FrameLayout root. The fields refer to the views in the tree, so setting an icon or text
 * through them changes that tree, and getRoot gives the root for adding to a container.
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

/**
 * 模式列表item内部的行为布局文件
 */
public final class ItemModeActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemModeActionIcon;

  @NonNull
  public final TextView itemModeActionName;

  /**
   * Looked up by the plain id layout, which ItemModeBinding also uses. If a tree held two views
   * with this id, the lookup would return whichever it found first.
   */
  @NonNull
  public final ConstraintLayout layout;

  private ItemModeActionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemModeActionIcon, @NonNull TextView itemModeActionName,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.itemModeActionIcon = itemModeActionIcon;
    this.itemModeActionName = itemModeActionName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the return value, and parent, if given, only supplies
    // layout params. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mode_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, name, then layout. The first one that returns null ends the block with id
    // naming that view, and the error below reports only that one.
    missingId: {
      id = R.id.item_mode_action_icon;
      ImageView itemModeActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemModeActionIcon == null) {
        break missingId;
      }

      id = R.id.item_mode_action_name;
      TextView itemModeActionName = ViewBindings.findChildViewById(rootView, id);
      if (itemModeActionName == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a FrameLayout, even when all
      // three children were found.
      return new ItemModeActionBinding((FrameLayout) rootView, itemModeActionIcon,
          itemModeActionName, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
