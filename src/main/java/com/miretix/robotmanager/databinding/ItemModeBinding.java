/*
 * Wraps the item_mode layout, whose ConstraintLayout root holds an icon, a name, a Switch, an
 * inner ConstraintLayout and a NoScrollRecycleView. Either inflate overload builds the tree and
 * passes it to bind. bind finds the five children by id in a fixed order and only then builds the
 * instance, so every public field is set and non-null. The fields point at the views inside the
 * tree, and getRoot returns the root for adding to a container.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.miretix.robotmanager.view.NoScrollRecycleView;

/**
 * 模式列表的item
 */
public final class ItemModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemModeIcon;

  @NonNull
  public final TextView itemModeName;

  @NonNull
  public final Switch itemModeSwitch;

  /**
   * The id layout is also used by ItemModeActionBinding. Here it is resolved only beneath this
   * tree's root, and if more than one view there carries it, the first one found is used.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * bind only needs a view under recycler_view_action that can be assigned to this type. A view of
   * another type makes the assignment in bind throw ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final NoScrollRecycleView recyclerViewAction;

  private ItemModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemModeIcon,
      @NonNull TextView itemModeName, @NonNull Switch itemModeSwitch,
      @NonNull ConstraintLayout layout, @NonNull NoScrollRecycleView recyclerViewAction) {
    this.rootView = rootView;
    this.itemModeIcon = itemModeIcon;
    this.itemModeName = itemModeName;
    this.itemModeSwitch = itemModeSwitch;
    this.layout = layout;
    this.recyclerViewAction = recyclerViewAction;
  }

  /**
   * Returns the same ConstraintLayout root on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent. Attaching happens in the next
    // step, which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order: icon, name, switch, layout, recycler_view_action. The first null
    // breaks out with id still set to that lookup's id, so the message below names exactly that
    // view.
    missingId: {
      id = R.id.item_mode_icon;
      ImageView itemModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemModeIcon == null) {
        break missingId;
      }

      id = R.id.item_mode_name;
      TextView itemModeName = ViewBindings.findChildViewById(rootView, id);
      if (itemModeName == null) {
        break missingId;
      }

      id = R.id.item_mode_switch;
      Switch itemModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemModeSwitch == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler_view_action;
      NoScrollRecycleView recyclerViewAction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAction == null) {
        break missingId;
      }

      return new ItemModeBinding((ConstraintLayout) rootView, itemModeIcon, itemModeName,
          itemModeSwitch, layout, recyclerViewAction);
    }
    // The thrown NullPointerException means bind never returns a partly filled binding; the
    // message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
