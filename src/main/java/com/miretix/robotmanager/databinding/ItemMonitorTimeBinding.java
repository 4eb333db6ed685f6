/*
 * Wraps the item_monitor_time layout, giving direct fields for an ImageView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up both children and
 * builds the instance only if both are found; otherwise it throws, naming the first id that is
 * absent.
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
 * 监控时间列表item文件
 */
public final class ItemMonitorTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null because bind stops before construction if the lookup fails. The field refers to the
   * view inside the tree, so a listener set on it applies to that view.
   */
  @NonNull
  public final ImageView itemMonitorTimeImgDel;

  @NonNull
  public final TextView itemMonitorTimeTxtTime;

  private ItemMonitorTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMonitorTimeImgDel, @NonNull TextView itemMonitorTimeTxtTime) {
    this.rootView = rootView;
    this.itemMonitorTimeImgDel = itemMonitorTimeImgDel;
    this.itemMonitorTimeTxtTime = itemMonitorTimeTxtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent. Attaching is left to addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_monitor_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTimeBinding bind(@NonNull View rootView) {
    int id;
    // The order is item_monitor_time_img_del, then item_monitor_time_txt_time. If both are
    // missing, only the first id is reported, because the first break leaves id at that value.
    missingId: {
      id = R.id.item_monitor_time_img_del;
      ImageView itemMonitorTimeImgDel = ViewBindings.findChildViewById(rootView, id);
      if (itemMonitorTimeImgDel == null) {
        break missingId;
      }

      id = R.id.item_monitor_time_txt_time;
      TextView itemMonitorTimeTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMonitorTimeTxtTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMonitorTimeBinding((ConstraintLayout) rootView, itemMonitorTimeImgDel,
          itemMonitorTimeTxtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
