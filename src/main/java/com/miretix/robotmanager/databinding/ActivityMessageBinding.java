/*
 * Wraps the activity_message layout: a LinearLayout root and seven children found by ID, among
 * them a Spinner, a RecyclerView and a SmartRefreshLayout. inflate loads the layout and hands the
 * root to bind. bind looks the children up one after another and, when all exist, passes them with
 * the root to the private constructor. The first child that cannot be found stops bind with a
 * NullPointerException naming that resource, so no holder is created with a null field.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Message list: back, the type and date filters, and the alarms with their empty state.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView noalarmLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvTime;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView noalarmLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner,
      @NonNull SmartRefreshLayout swipelayout,
      @NonNull LinearLayout timeLayout,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.back = back;
    this.noalarmLayout = noalarmLayout;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipelayout = swipelayout;
    this.timeLayout = timeLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the usual path for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only lends layout params. With attachToParent
    // true the root is added next, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Updated before each findChildViewById so the error path reports the exact ID that came back
    // null.
    int id;
    // A break from any check below leaves this block and lands on the exception.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.noalarm_layout;
      TextView noalarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (noalarmLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityMessageBinding((LinearLayout) rootView, back, noalarmLayout, recyclerView, spinner, swipelayout, timeLayout, tvTime);
    }
    // The numeric ID becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
