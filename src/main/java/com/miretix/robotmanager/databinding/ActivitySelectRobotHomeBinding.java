/*
 * Binds the activity_select_robot_home layout to seven typed view fields under a ConstraintLayout
 * root. Both inflate overloads create the tree and pass it to bind. bind finds each required ID in
 * a fixed order and builds the binding only if all seven are present. Otherwise it throws
 * NullPointerException naming the first absent ID, so no partly filled binding ever exists.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivitySelectRobotHomeBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RelativeLayout bottonLayout;

  @NonNull
  public final TextView btQuery;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ActivitySelectRobotHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull RelativeLayout bottonLayout, @NonNull TextView btQuery,
      @NonNull RecyclerView recycler, @NonNull ImageView scan, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottonLayout = bottonLayout;
    this.btQuery = btQuery;
    this.recycler = recycler;
    this.scan = scan;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRobotHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRobotHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed no matter what attachToParent is, so root is the layout's own top view and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_select_robot_home, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRobotHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, botton_layout, bt_query, recycler, scan, toolbar, tv_title.
    // When several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.back;
      // Matches only descendants of rootView, so an ID that sits on the root itself is not found.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.botton_layout;
      RelativeLayout bottonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottonLayout == null) {
        break missingId;
      }

      id = R.id.bt_query;
      TextView btQuery = ViewBindings.findChildViewById(rootView, id);
      if (btQuery == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivitySelectRobotHomeBinding((ConstraintLayout) rootView, back, bottonLayout,
          btQuery, recycler, scan, toolbar, tvTitle);
    }
    // If recycler is absent but back, botton_layout and bt_query exist, id is R.id.recycler and
    // the message ends with package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
