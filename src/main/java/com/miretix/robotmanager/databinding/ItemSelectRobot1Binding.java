/*
 * Resolves the item_select_robot1 layout into a LinearLayout root and four typed children: a
 * CheckBox, a TextView, an ImageView and a ConstraintLayout. inflate builds the tree, and bind
 * does the lookups. The constructor is private, so every instance comes from bind, and bind passes
 * it only views it has checked for null.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemSelectRobot1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemSelectCheck;

  @NonNull
  public final TextView itemSelectTxtRobotName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layout;

  private ItemSelectRobot1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox itemSelectCheck,
      @NonNull TextView itemSelectTxtRobotName, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.itemSelectCheck = itemSelectCheck;
    this.itemSelectTxtRobotName = itemSelectTxtRobotName;
    this.ivBack = ivBack;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRobot1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRobot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it,
    // while the addView call below decides whether the root is attached.
    View root = inflater.inflate(R.layout.item_select_robot1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRobot1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order item_select_check, item_select_txt_robot_name, iv_back, layout. The
    // first null leaves the block, and the remaining views are not searched.
    missingId: {
      id = R.id.item_select_check;
      CheckBox itemSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectCheck == null) {
        break missingId;
      }

      id = R.id.item_select_txt_robot_name;
      TextView itemSelectTxtRobotName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTxtRobotName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root cast comes last, so a tree with every child present still throws
      // ClassCastException if its root is not a LinearLayout.
      return new ItemSelectRobot1Binding((LinearLayout) rootView, itemSelectCheck,
          itemSelectTxtRobotName, ivBack, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
