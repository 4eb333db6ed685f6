/*
 * Wraps the item_monitor_period layout: a LinearLayout root and three TextViews found by id, two
 * under the start and end ids and one under textView6. inflate builds the tree and hands it to
 * bind, which checks that all three exist before the private constructor stores them. Callers then
 * reach the TextViews through the fields and add getRoot() to a container.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * 时间段列表的item
 */
public final class ItemMonitorPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPeriodTxtEnd;

  @NonNull
  public final TextView itemPeriodTxtStart;

  /**
   * The name comes straight from the id textView6, and bind treats this view as required like the
   * other two.
   */
  @NonNull
  public final TextView textView6;

  private ItemMonitorPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPeriodTxtEnd, @NonNull TextView itemPeriodTxtStart,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.itemPeriodTxtEnd = itemPeriodTxtEnd;
    this.itemPeriodTxtStart = itemPeriodTxtStart;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root, and parent only shapes that
    // root's layout params. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_monitor_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go end, start, textView6, and the first null ends the block with id set to that
    // lookup. For example, a tree lacking both start and textView6 reports only the start id.
    missingId: {
      id = R.id.item_period_txt_end;
      TextView itemPeriodTxtEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemPeriodTxtEnd == null) {
        break missingId;
      }

      id = R.id.item_period_txt_start;
      TextView itemPeriodTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (itemPeriodTxtStart == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemMonitorPeriodBinding((LinearLayout) rootView, itemPeriodTxtEnd,
          itemPeriodTxtStart, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
