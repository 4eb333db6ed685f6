/*
 * Binds the dialog_update_orange layout to eight typed final fields; its top element is a
 * FrameLayout rather than the ConstraintLayout the other dialog bindings use. inflate builds the
 * tree and defers to bind, which resolves each child by id in a fixed order and throws on the
 * first absent one. Only a complete set reaches the private constructor. getRoot returns the
 * FrameLayout, which is the view a caller displays.
 */
package com.miretix.module_download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_download.R;
import com.miretix.module_download.utils.MyProgress;

public final class DialogUpdateOrangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btUpdateForce;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutHead;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final MyProgress updateProgerss;

  @NonNull
  public final TextView versionName;

  private DialogUpdateOrangeBinding(@NonNull FrameLayout rootView, @NonNull Button btUpdateForce,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layout1,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayoutCompat layoutHead,
      @NonNull TextView tvUpdateContent, @NonNull MyProgress updateProgerss,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.btUpdateForce = btUpdateForce;
    this.ivClose = ivClose;
    this.layout1 = layout1;
    this.layoutContent = layoutContent;
    this.layoutHead = layoutHead;
    this.tvUpdateContent = tvUpdateContent;
    this.updateProgerss = updateProgerss;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns this layout's FrameLayout root, which bind
    // casts; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_update_orange, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateOrangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_update_force;
      Button btUpdateForce = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateForce == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout1;
      // Found by searching below rootView, so layout1 must be a descendant, not the root itself,
      // and must be a ConstraintLayout or the assignment throws.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayoutCompat layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.update_progerss;
      MyProgress updateProgerss = ViewBindings.findChildViewById(rootView, id);
      if (updateProgerss == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all eight children are confirmed present.
      return new DialogUpdateOrangeBinding((FrameLayout) rootView, btUpdateForce, ivClose, layout1,
          layoutContent, layoutHead, tvUpdateContent, updateProgerss, versionName);
    }
    // Only the first missing id is reported: if layout_head and version_name are both absent, the
    // message names layout_head because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
