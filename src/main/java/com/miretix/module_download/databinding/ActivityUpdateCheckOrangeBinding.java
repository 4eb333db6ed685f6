/*
 * Binds the activity_update_check_orange layout, exposing its seven named children as typed final
 * fields; unlike the plain update-check binding it has no driver view. Callers get an instance
 * from inflate, which builds the tree and delegates to bind, or call bind directly on an existing
 * tree. bind verifies each child before the private constructor runs, so no field is ever null.
 */
package com.miretix.module_download.databinding;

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

import com.miretix.module_download.R;

public final class ActivityUpdateCheckOrangeBinding implements ViewBinding {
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

  private ActivityUpdateCheckOrangeBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityUpdateCheckOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and without a parent's layout parameters;
    // the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCheckOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is deferred to the next step so
    // that bind always receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_update_check_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCheckOrangeBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the failure path below knows which lookup came back null.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run in field order; changing the order changes which id is reported when several
      // are missing.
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

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is some other
      // type, even when every child was found.
      return new ActivityUpdateCheckOrangeBinding((ConstraintLayout) rootView, back, btCheckupdate,
          ivUpdateHead, toolbar, tvTitle, tvVersion, tvVersionContent);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // text identifies the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
