/*
 * Binds the activity_health layout. bind finds five required views, among them a ViewPager,
 * beneath a ConstraintLayout root and passes them to a private constructor, while the inflate
 * overloads inflate the layout and then call bind. The first missing view in the lookup order ends
 * binding with a NullPointerException naming its resource.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.miretix.module_user.R;

public final class ActivityHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userManagerImei;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances exist only after all five lookups succeed.
   */
  private ActivityHealthBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle,
      @NonNull TextView userManagerImei, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.userManagerImei = userManagerImei;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind receives the layout root; parent must be non-null if
    // attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.activity_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here toolbar is declared as ConstraintLayout; if the view under that ID is another class,
      // this assignment throws ClassCastException instead of breaking out.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // For example, with back, toolbar and tv_title present but user_manager_imei absent, id
      // holds R.id.user_manager_imei at the break and viewpager is never looked up.
      id = R.id.user_manager_imei;
      TextView userManagerImei = ViewBindings.findChildViewById(rootView, id);
      if (userManagerImei == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ActivityHealthBinding((ConstraintLayout) rootView, back, toolbar, tvTitle,
          userManagerImei, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
