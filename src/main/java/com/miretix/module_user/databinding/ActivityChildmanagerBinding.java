/*
 * Binds the activity_childmanager layout. bind finds seven required views by ID under a
 * ConstraintLayout root and passes them to a private constructor, and the two inflate methods
 * inflate that layout and then call bind. Views are checked one at a time in a fixed order, and
 * the first absent one ends binding with a NullPointerException naming it, so a partly filled
 * binding is never returned.
 */
package com.miretix.module_user.databinding;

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

import com.miretix.module_user.R;

public final class ActivityChildmanagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDevice;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind with all seven views present.
   */
  private ActivityChildmanagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDevice, @NonNull LinearLayout back, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.back = back;
    this.ivEmpty = ivEmpty;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no ViewGroup from which to build layout parameters
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_childmanager, parent, false);
    // attachToParent true with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildmanagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.add_device;
      // findChildViewById is generic, so the type check happens at this assignment: a view under
      // add_device that is not an ImageView throws ClassCastException instead of breaking out.
      ImageView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityChildmanagerBinding((ConstraintLayout) rootView, addDevice, back, ivEmpty,
          recycler, toolbar, tvEmpty, tvTitle);
    }
    // getResourceName gives the ID as package:type/entry text, for example ending in id/tv_title
    // when the title view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
