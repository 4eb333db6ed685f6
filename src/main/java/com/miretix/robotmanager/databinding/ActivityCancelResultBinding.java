/*
 * Binds the activity_cancel_result layout, whose root is a ConstraintLayout, to seven typed child
 * references. inflate builds the tree and passes its root to bind. bind finds every child by ID
 * before the private constructor runs, so each field is non-null once an instance exists. getRoot
 * gives back that same ConstraintLayout.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityCancelResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final Button resultBtnKnow;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityCancelResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView imageView41, @NonNull Button resultBtnKnow,
      @NonNull TextView textView70, @NonNull TextView textView71, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.imageView41 = imageView41;
    this.resultBtnKnow = resultBtnKnow;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, which is what
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_cancel_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelResultBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If imageView41 is absent, id is
    // R.id.imageView41 at the break, the remaining five lookups are skipped, and that ID's name
    // goes into the exception.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.result_btn_know;
      Button resultBtnKnow = ViewBindings.findChildViewById(rootView, id);
      if (resultBtnKnow == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is a ConstraintLayout here, so a different view class under R.id.toolbar in this
      // layout would fail the assignment with ClassCastException.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a tree with another root class throws
      // ClassCastException instead of building a binding.
      return new ActivityCancelResultBinding((ConstraintLayout) rootView, back, imageView41,
          resultBtnKnow, textView70, textView71, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
