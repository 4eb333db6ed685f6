/*
 * Binds the activity_sceneedit layout's views to typed final fields, so callers reach twelve child
 * views without repeated lookups. inflate builds the view tree, can attach it to a parent, and
 * passes the root to bind. bind resolves every required ID in a fixed order. It then either builds
 * the binding or throws an exception that names the first ID it could not find. The layout's root
 * must be a FrameLayout. After construction the binding holds only references to views that stay
 * in their hierarchy.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.miretix.robotmanager.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySceneeditBinding implements ViewBinding {
  /**
   * The view that bind received, returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayoutCompat layoutBt;

  @NonNull
  public final Button sceneBt;

  @NonNull
  public final ImageView sceneIcon;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final EditText sceneNameEdit;

  @NonNull
  public final TextView sceneTitle;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivitySceneeditBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayoutCompat layoutBt, @NonNull Button sceneBt, @NonNull ImageView sceneIcon,
      @NonNull TextView sceneName, @NonNull EditText sceneNameEdit, @NonNull TextView sceneTitle,
      @NonNull TabLayout tableLayout, @NonNull RelativeLayout toolbar, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.layoutBt = layoutBt;
    this.sceneBt = sceneBt;
    this.sceneIcon = sceneIcon;
    this.sceneName = sceneName;
    this.sceneNameEdit = sceneNameEdit;
    this.sceneTitle = sceneTitle;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here, so inflate returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sceneedit, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneeditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to one shared error path. Because id is set just
    // before each lookup, it holds the first ID that was not found.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_bt;
      LinearLayoutCompat layoutBt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBt == null) {
        break missingId;
      }

      id = R.id.scene_bt;
      Button sceneBt = ViewBindings.findChildViewById(rootView, id);
      if (sceneBt == null) {
        break missingId;
      }

      id = R.id.scene_icon;
      ImageView sceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (sceneIcon == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.scene_name_edit;
      EditText sceneNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (sceneNameEdit == null) {
        break missingId;
      }

      id = R.id.scene_title;
      TextView sceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitle == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivitySceneeditBinding((FrameLayout) rootView, back, layoutBt, sceneBt,
          sceneIcon, sceneName, sceneNameEdit, sceneTitle, tableLayout, toolbar, tvDelete, tvTitle,
          viewpager);
    }
    // If back, layout_bt and scene_bt are found but scene_icon is not, id is R.id.scene_icon here
    // and the message ends with a name of the form package:id/scene_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
