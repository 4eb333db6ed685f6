/*
 * Binds the activity_update_check_blue layout, whose root must be a ConstraintLayout, to seven
 * typed fields for its child views. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each child by id in a fixed order and builds the object only when
 * none is missing. A missing child ends bind with an exception naming that child's id, so an
 * instance never carries a null field.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityUpdateCheckBlueBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btCheckupdate;

  @NonNull
  public final ImageView ivUpdateHead;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionContent;

  private ActivityUpdateCheckBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull Button btCheckupdate, @NonNull ImageView ivUpdateHead,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionContent) {
    this.rootView = rootView;
    this.back = back;
    this.btCheckupdate = btCheckupdate;
    this.ivUpdateHead = ivUpdateHead;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvVersionContent = tvVersionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and nothing attached, so the caller decides where the root
   * goes.
   */
  @NonNull
  public static ActivityUpdateCheckBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCheckBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation so that the call returns the layout's own root; the
    // optional parent only supplies layout params, and attaching is done below on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_check_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCheckBlueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Every failed lookup leaves through this label with id set to the view searched last, for
    // example R.id.tv_title if the back, button, image and toolbar views were found but the title
    // was not.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_checkupdate;
      Button btCheckupdate = ViewBindings.findChildViewById(rootView, id);
      if (btCheckupdate == null) {
        break missingId;
      }

      id = R.id.iv_update_head;
      ImageView ivUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateHead == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all seven lookups
      // have already passed.
      return new ActivityUpdateCheckBlueBinding((ConstraintLayout) rootView, back, btCheckupdate,
          ivUpdateHead, toolbar, tvTitle, tvVersion, tvVersionContent);
    }
    // The resource name in package:type/entry form makes the id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
