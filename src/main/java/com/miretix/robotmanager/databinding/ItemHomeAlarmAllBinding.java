/*
 * Keeps typed references to the item_home_alarm_all layout, whose root is a LinearLayout, together
 * with a NoScrollRecycleView and a TextView below it. bind fills the holder from a root view and
 * throws with the name of the first missing child id. Both inflate overloads end in bind.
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
import com.miretix.robotmanager.view.NoScrollRecycleView;

public final class ItemHomeAlarmAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutview;

  @NonNull
  public final NoScrollRecycleView recyclerView;

  @NonNull
  public final TextView time;

  private ItemHomeAlarmAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutview, @NonNull NoScrollRecycleView recyclerView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.layoutview = layoutview;
    this.recyclerView = recyclerView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAlarmAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAlarmAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_alarm_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAlarmAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // layoutview is the root itself, not a child, so it needs no lookup. The cast runs before
      // any search, so a root that is not a LinearLayout fails with a ClassCastException before a
      // missing child could be reported.
      LinearLayout layoutview = (LinearLayout) rootView;

      id = R.id.recycler_view;
      NoScrollRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Both rootView and layoutview end up as the same object, so getRoot() and layoutview are
      // interchangeable.
      return new ItemHomeAlarmAllBinding((LinearLayout) rootView, layoutview, recyclerView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
