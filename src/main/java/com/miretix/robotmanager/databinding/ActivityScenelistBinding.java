/*
 * Binds the activity_scenelist layout to five typed view fields under a ConstraintLayout root.
 * inflate creates the tree and can attach it to a parent, then delegates to bind. bind looks up
 * each required ID in turn and either returns a binding or throws, naming the first absent view.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityScenelistBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public views are found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityScenelistBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens below, so root is always the
    // layout's root view.
    View root = inflater.inflate(R.layout.activity_scenelist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenelistBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the missing view.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityScenelistBinding((ConstraintLayout) rootView, back, recyclerView, toolbar,
          tvAdd, tvTitle);
    }
    // For a layout lacking only tv_add, the exception message ends with package:id/tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
