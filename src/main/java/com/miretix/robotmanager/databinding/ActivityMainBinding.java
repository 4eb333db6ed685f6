/*
 * Wraps the activity_main layout: a LinearLayout root and six children found by ID, among them a
 * FrameLayout and a BottomNavigationView. inflate loads the layout, then bind looks each child up
 * in order and builds the holder only when all are present. On the first missing child, bind
 * throws a NullPointerException carrying that resource name instead of returning a partial
 * binding.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main screen: the tab container, the bottom navigation, the voice-assistant tip bar and the version label.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final TextView mainTxtVerType;

  @NonNull
  public final FrameLayout navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvToInitaiui;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseTip,
      @NonNull LinearLayout layoutTip,
      @NonNull TextView mainTxtVerType,
      @NonNull FrameLayout navHostFragment,
      @NonNull BottomNavigationView navView,
      @NonNull TextView tvToInitaiui) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.layoutTip = layoutTip;
    this.mainTxtVerType = mainTxtVerType;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.tvToInitaiui = tvToInitaiui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the layout take its params from parent without
    // being added. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the failure path turns into a name.
    int id;
    missingId: {
      id = R.id.iv_close_tip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.main_txt_ver_type;
      TextView mainTxtVerType = ViewBindings.findChildViewById(rootView, id);
      if (mainTxtVerType == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tv_to_initaiui;
      TextView tvToInitaiui = ViewBindings.findChildViewById(rootView, id);
      if (tvToInitaiui == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, ivCloseTip, layoutTip, mainTxtVerType, navHostFragment, navView, tvToInitaiui);
    }
    // Reached only by a break, with id left on the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
