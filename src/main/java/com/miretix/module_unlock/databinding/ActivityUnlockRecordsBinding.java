/*
 * Binds the five child views of the activity_unlock_records layout to typed fields: a TabLayout, a
 * title ConstraintLayout, a back ImageView, a title TextView and a ViewPager2. inflate builds the
 * hierarchy and passes it to bind. bind confirms that every child exists before it constructs the
 * instance, so all fields are non-null once an instance exists.
 */
package com.miretix.module_unlock.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.miretix.module_unlock.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUnlockRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final ImageView unlockBack;

  @NonNull
  public final TextView unlockTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityUnlockRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tableLayout, @NonNull ConstraintLayout titleConstraint,
      @NonNull ImageView unlockBack, @NonNull TextView unlockTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.titleConstraint = titleConstraint;
    this.unlockBack = unlockBack;
    this.unlockTitle = unlockTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attaching is
    // requested, addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unlock_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in declaration order from tableLayout to viewpager, and the first absent id
      // ends the search.
      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.unlock_back;
      ImageView unlockBack = ViewBindings.findChildViewById(rootView, id);
      if (unlockBack == null) {
        break missingId;
      }

      id = R.id.unlock_title;
      TextView unlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; a view of another type throws
      // ClassCastException here.
      return new ActivityUnlockRecordsBinding((ConstraintLayout) rootView, tableLayout,
          titleConstraint, unlockBack, unlockTitle, viewpager);
    }
    // For example, with tableLayout present but title_constraint missing, id equals
    // R.id.title_constraint and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
