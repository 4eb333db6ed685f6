/*
 * Holds typed references for the user_activity_aboutus layout, under a LinearLayout root: a
 * RelativeLayout toolbar, a LinearLayout named back, a title text, and a version text. inflate
 * builds the tree and passes it to bind. bind resolves back, toolbar, tv_title and version_name in
 * that order and throws with the resource name of the first one not found below the root.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class UserActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView versionName;

  private UserActivityAboutusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching stays a
    // separate step below.
    View root = inflater.inflate(R.layout.user_activity_aboutus, parent, false);
    // Attaching by hand needs a non-null parent; with a null parent and attachToParent true,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup searches all descendants of rootView, not just children of the toolbar, so back
    // and tv_title are found wherever they sit. If back is present but toolbar is absent, the
    // exception names toolbar.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes after all four lookups, so a root of another class
      // fails here with ClassCastException rather than a missing-view error.
      return new UserActivityAboutusBinding((LinearLayout) rootView, back, toolbar, tvTitle,
          versionName);
    }
    // The id left from the failed step becomes a full package:type/entry name, for example naming
    // version_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
