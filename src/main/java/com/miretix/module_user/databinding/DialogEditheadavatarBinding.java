/*
 * Binds the three text views of the dialog_editheadavatar layout, edithead_camera,
 * edithead_dismiss and edithead_photo, to public fields under a LinearLayout root. inflate creates
 * the tree from the layout and passes its root to bind. bind looks up the three ids in that order
 * and throws a NullPointerException naming the first one it cannot find, so every field of a
 * returned binding is set.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class DialogEditheadavatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editheadCamera;

  @NonNull
  public final TextView editheadDismiss;

  @NonNull
  public final TextView editheadPhoto;

  /**
   * Private, so bind is the only caller, and it runs only after all three views are found.
   */
  private DialogEditheadavatarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editheadCamera, @NonNull TextView editheadDismiss,
      @NonNull TextView editheadPhoto) {
    this.rootView = rootView;
    this.editheadCamera = editheadCamera;
    this.editheadDismiss = editheadDismiss;
    this.editheadPhoto = editheadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditheadavatarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditheadavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent. parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_editheadavatar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditheadavatarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out of this block, past the return, with id holding the unfound id.
    missingId: {
      id = R.id.edithead_camera;
      TextView editheadCamera = ViewBindings.findChildViewById(rootView, id);
      if (editheadCamera == null) {
        break missingId;
      }

      id = R.id.edithead_dismiss;
      TextView editheadDismiss = ViewBindings.findChildViewById(rootView, id);
      if (editheadDismiss == null) {
        break missingId;
      }

      id = R.id.edithead_photo;
      TextView editheadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editheadPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root element is a LinearLayout.
      return new DialogEditheadavatarBinding((LinearLayout) rootView, editheadCamera,
          editheadDismiss, editheadPhoto);
    }
    // Example: if edithead_camera is found but edithead_dismiss is not, the message names
    // id/edithead_dismiss, and edithead_photo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
