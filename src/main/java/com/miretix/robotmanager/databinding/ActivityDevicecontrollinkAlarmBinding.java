/*
 * Binds the activity_devicecontrollink_alarm layout, with a FrameLayout root, to typed references
 * for five child views. Both inflate overloads pass the inflated root to bind, which requires
 * every id to be present and otherwise throws NullPointerException naming the first one that is
 * absent.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityDevicecontrollinkAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, with non-null views.
   */
  private ActivityDevicecontrollinkAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout back, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root element's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityDevicecontrollinkAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityDevicecontrollinkAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view equal to the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_devicecontrollink_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout. The cast happens only after all five
   * children are found.
   */
  @NonNull
  public static ActivityDevicecontrollinkAlarmBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The lookup ignores visibility, so a GONE empty_layout still counts as present. Both it and
      // recycler_view must exist for bind to succeed.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when back, emptyLayout, recyclerView, toolbar and tvTitle were all found.
      return new ActivityDevicecontrollinkAlarmBinding((FrameLayout) rootView, back, emptyLayout,
          recyclerView, toolbar, tvTitle);
    }
    // The message carries the full resource name, e.g. "com.miretix.robotmanager:id/empty_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
