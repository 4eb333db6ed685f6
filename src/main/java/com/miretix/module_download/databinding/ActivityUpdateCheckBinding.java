/*
 * Wraps the activity_update_check layout so callers reach its eight named child views through
 * typed final fields. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up every required child, stops at the first absent one, and only then calls the private
 * constructor, so any instance holds non-null references. getRoot hands back the top
 * ConstraintLayout for the caller to display.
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

public final class ActivityUpdateCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btCheckupdate;

  @NonNull
  public final View driver;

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

  private ActivityUpdateCheckBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button btCheckupdate, @NonNull View driver, @NonNull ImageView ivUpdateHead,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionContent) {
    this.rootView = rootView;
    this.back = back;
    this.btCheckupdate = btCheckupdate;
    this.driver = driver;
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
  public static ActivityUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach off, so bind gets this layout's own root rather than the
    // parent; a non-null parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_update_check, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCheckBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup it still names the missing view.
    int id;
    missingId: {
      id = R.id.back;
      // The generic result is cast to the local's type, so a view with this id but an incompatible
      // class throws ClassCastException instead of breaking out.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_checkupdate;
      Button btCheckupdate = ViewBindings.findChildViewById(rootView, id);
      if (btCheckupdate == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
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

      // The cast needs the layout root to be a ConstraintLayout; it runs only after all eight
      // lookups succeed.
      return new ActivityUpdateCheckBinding((ConstraintLayout) rootView, back, btCheckupdate,
          driver, ivUpdateHead, toolbar, tvTitle, tvVersion, tvVersionContent);
    }
    // Reached only by a break, so id is the first missing view in lookup order: if back is found
    // but bt_checkupdate is not, the message names bt_checkupdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
