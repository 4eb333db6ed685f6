/*
 * Inflates R.layout.user_activity_image_browse and exposes its single required child, a
 * com.github.chrisbanes.photoview PhotoView, beneath a ConstraintLayout root. inflate passes the
 * new view to bind. bind either finds the PhotoView and constructs the binding or throws, naming
 * the missing id.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class UserActivityImageBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imageBrowse;

  private UserActivityImageBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imageBrowse) {
    this.rootView = rootView;
    this.imageBrowse = imageBrowse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. The root is added to it by hand when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static UserActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup is made, so the exception, when thrown, always names R.id.image_browse.
   */
  @NonNull
  public static UserActivityImageBrowseBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.image_browse;
      PhotoView imageBrowse = ViewBindings.findChildViewById(rootView, id);
      if (imageBrowse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A layout that has the PhotoView but a different root
      // type passes the lookup and then fails here with ClassCastException.
      return new UserActivityImageBrowseBinding((ConstraintLayout) rootView, imageBrowse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
