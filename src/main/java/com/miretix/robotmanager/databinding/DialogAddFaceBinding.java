/*
 * Binds the dialog_add_face layout, a LinearLayout root with three required TextViews, so dialog
 * code can reach them as fields. inflate delegates to bind, and bind returns an instance only when
 * all three IDs are found. Otherwise bind throws a NullPointerException carrying the first missing
 * ID's resource name.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogAddFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editheadCamera;

  @NonNull
  public final TextView editheadDismiss;

  @NonNull
  public final TextView editheadPhoto;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private DialogAddFaceBinding(@NonNull LinearLayout rootView, @NonNull TextView editheadCamera,
      @NonNull TextView editheadDismiss, @NonNull TextView editheadPhoto) {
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
  public static DialogAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attaching is asked for, addView below does it, so the
    // returned view is the layout root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_add_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFaceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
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

      // The cast requires the view given to bind to be a LinearLayout, matching the layout's root.
      return new DialogAddFaceBinding((LinearLayout) rootView, editheadCamera, editheadDismiss,
          editheadPhoto);
    }
    // getResourceName gives the ID's full name, so when only edithead_photo is absent the message
    // is the prefix plus a name ending in id/edithead_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
