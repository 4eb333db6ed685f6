/*
 * Binds the activity_sceneadd layout to its FrameLayout root and nine typed child references,
 * including a text entry field, a tab strip and a pager. The inflate methods inflate the layout
 * and pass the root to bind. bind looks up each id in order and returns the binding only if every
 * view exists. Otherwise it throws a NullPointerException with the first missing view's resource
 * name.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivitySceneaddBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a FrameLayout, so getRoot returns that type and
   * bind casts the root to it.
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
  public final EditText sceneNameEdit;

  @NonNull
  public final TextView sceneTitle;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the androidx.viewpager ViewPager, not ViewPager2, so code that configures it must use
   * a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller, and it passes only references that have already been checked
   * for null.
   */
  private ActivitySceneaddBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayoutCompat layoutBt, @NonNull Button sceneBt,
      @NonNull EditText sceneNameEdit, @NonNull TextView sceneTitle, @NonNull TabLayout tableLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.layoutBt = layoutBt;
    this.sceneBt = sceneBt;
    this.sceneNameEdit = sceneNameEdit;
    this.sceneTitle = sceneTitle;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneaddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without being attached, so parent only shapes the root's layout
    // params. The explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_sceneadd, parent, false);
    // Calling with true and a null parent makes addView run on null and throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneaddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup reassigns id first, so the break reports the earliest missing view in this
    // order. For example, if scene_bt and viewpager were both absent, the message names scene_bt
    // and later ids are never checked.
    missingId: {
      id = R.id.back;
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

      id = R.id.scene_name_edit;
      // The found view is cast to EditText on assignment. A non-EditText view under
      // scene_name_edit therefore throws ClassCastException rather than a missing-view error.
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

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivitySceneaddBinding((FrameLayout) rootView, back, layoutBt, sceneBt,
          sceneNameEdit, sceneTitle, tableLayout, toolbar, tvTitle, viewpager);
    }
    // Only reachable after a break, so id names a view that was not found. getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
