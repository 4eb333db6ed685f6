/*
 * Binds the dialog_update layout to typed fields for its eight named children, one of which is a
 * MyProgress view. inflate builds the tree and defers to bind; bind resolves each child by id,
 * throws on the first one absent, and otherwise constructs the binding with a ConstraintLayout
 * root. The fields are final and public, so callers read the views directly but cannot swap them.
 */
package com.miretix.module_download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_download.R;
import com.miretix.module_download.utils.MyProgress;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btClose;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final Button btUpdateForce;

  @NonNull
  public final ImageView head1;

  @NonNull
  public final LinearLayoutCompat noforceUpdateLayout;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Declared as the MyProgress type, so the layout entry update_progerss must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final MyProgress updateProgerss;

  @NonNull
  public final TextView versionName;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btClose,
      @NonNull Button btUpdate, @NonNull Button btUpdateForce, @NonNull ImageView head1,
      @NonNull LinearLayoutCompat noforceUpdateLayout, @NonNull TextView tvUpdateContent,
      @NonNull MyProgress updateProgerss, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btUpdate = btUpdate;
    this.btUpdateForce = btUpdateForce;
    this.head1 = head1;
    this.noforceUpdateLayout = noforceUpdateLayout;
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
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because attaching here would make inflate return the parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Only reached when attachment was requested; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return straight to the exception, so no partially filled
    // binding is ever built.
    missingId: {
      id = R.id.bt_close;
      TextView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_update;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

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

      id = R.id.noforceUpdate_layout;
      LinearLayoutCompat noforceUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noforceUpdateLayout == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.update_progerss;
      // A view with this id that is not a MyProgress throws ClassCastException on this assignment
      // rather than being treated as missing.
      MyProgress updateProgerss = ViewBindings.findChildViewById(rootView, id);
      if (updateProgerss == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root cast succeeds only when the dialog layout's top element is a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, btClose, btUpdate, btUpdateForce,
          head1, noforceUpdateLayout, tvUpdateContent, updateProgerss, versionName);
    }
    // For example, if every view up to head1 is found but noforceUpdate_layout is not, id still
    // holds R.id.noforceUpdate_layout and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
