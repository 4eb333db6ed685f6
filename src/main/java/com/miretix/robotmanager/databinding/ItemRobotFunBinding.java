/*
 * Wraps the item_robot_fun layout, exposing an ImageView and a TextView that sit under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind requires both
 * children, throwing NullPointerException that names the first one missing, and only then
 * constructs the instance. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * 机器人功能列表的item文件
 */
public final class ItemRobotFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRobotFunImgIcon;

  @NonNull
  public final TextView itemRobotFunTxtName;

  /**
   * Private, so an instance exists only after bind has found both views; the constructor stores
   * references and does no checks.
   */
  private ItemRobotFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRobotFunImgIcon, @NonNull TextView itemRobotFunTxtName) {
    this.rootView = rootView;
    this.itemRobotFunImgIcon = itemRobotFunImgIcon;
    this.itemRobotFunTxtName = itemRobotFunTxtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root, and passing parent lets that root's layout
    // params fit it. The attach below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_robot_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotFunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, then the name, so a tree missing both reports
      // item_robot_fun_img_icon.
      id = R.id.item_robot_fun_img_icon;
      ImageView itemRobotFunImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRobotFunImgIcon == null) {
        break missingId;
      }

      id = R.id.item_robot_fun_txt_name;
      TextView itemRobotFunTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemRobotFunTxtName == null) {
        break missingId;
      }

      return new ItemRobotFunBinding((ConstraintLayout) rootView, itemRobotFunImgIcon,
          itemRobotFunTxtName);
    }
    // Builds the message from the full resource name; the throw means bind never returns an
    // incomplete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
