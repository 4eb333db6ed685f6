/*
 * Binds the dialog_update_green layout to seven typed final fields, one of them a MyProgress view.
 * Creation always ends in bind, which looks up each child in turn and either builds the binding
 * around the ConstraintLayout root or throws naming the first missing id. There is no state beyond
 * the final view references.
 */
package com.miretix.module_download.databinding;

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

import com.miretix.module_download.R;
import com.miretix.module_download.utils.MyProgress;

public final class DialogUpdateGreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btUpdateForce;

  @NonNull
  public final ImageView head1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final MyProgress updateProgerss;

  @NonNull
  public final TextView versionName;

  private DialogUpdateGreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btUpdateForce, @NonNull ImageView head1, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvUpdateContent,
      @NonNull MyProgress updateProgerss, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.btUpdateForce = btUpdateForce;
    this.head1 = head1;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvUpdateContent = tvUpdateContent;
    this.updateProgerss = updateProgerss;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout parameters; with attach left false, the
    // returned view is always this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.dialog_update_green, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root; the parent must
    // be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateGreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step below records its id before looking it up; a null result breaks out of this block
    // to the error path.
    missingId: {
      id = R.id.bt_update_force;
      Button btUpdateForce = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateForce == null) {
        break missingId;
      }

      id = R.id.head1;
      ImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // Typed as ImageView, so whatever view carries iv_close in the layout must be an ImageView
      // or subclass, or this assignment throws ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      // Only this path builds a binding, and only when all seven lookups returned non-null; a root
      // that is not a ConstraintLayout would still fail at the cast.
      return new DialogUpdateGreenBinding((ConstraintLayout) rootView, btUpdateForce, head1,
          ivClose, layoutContent, tvUpdateContent, updateProgerss, versionName);
    }
    // id holds the first missing view in lookup order; with bt_update_force absent, nothing
    // further is checked and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
