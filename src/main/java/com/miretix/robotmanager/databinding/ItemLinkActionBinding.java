/*
 * Keeps typed references to the item_link_action layout: two TextViews, an ImageView and a nested
 * ConstraintLayout under a FrameLayout root. bind resolves these four children by id, one after
 * another, and builds the holder only when all are present. Otherwise it throws with the resource
 * name of the first id it could not find. The inflate overloads inflate the layout, attach it to
 * the parent only when asked, and then call bind.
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
 * R.layout.item_link_action.
 */
public final class ItemLinkActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final ImageView itemModeActionIcon;

  /**
   * A ConstraintLayout found below the root, distinct from rootView, which is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView position;

  private ItemLinkActionBinding(@NonNull FrameLayout rootView, @NonNull TextView actionName,
      @NonNull ImageView itemModeActionIcon, @NonNull ConstraintLayout layout,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.itemModeActionIcon = itemModeActionIcon;
    this.layout = layout;
    this.position = position;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attachment is done afterwards, so bind
    // always gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_link_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_name;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.item_mode_action_icon;
      ImageView itemModeActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemModeActionIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      // The search is by id only, and the result is then assigned as a ConstraintLayout.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException after all four
      // children were found.
      return new ItemLinkActionBinding((FrameLayout) rootView, actionName, itemModeActionIcon,
          layout, position);
    }
    // For example, if only position is absent, the first three lookups pass and id holds
    // R.id.position when the block is left. The message then ends with that id's package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
