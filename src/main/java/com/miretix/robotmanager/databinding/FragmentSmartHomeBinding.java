/*
 * Gives typed access to the fragment_smart_home layout, whose root is a LinearLayoutCompat. The
 * binding holds 11 child views, including a refresh layout with its header, a TabLayout, a
 * ViewPager2 and a RecyclerView. Either inflate overload ends in bind, which resolves each ID in a
 * fixed order and throws on the first absent one. Otherwise bind passes every view to the private
 * constructor, which fills the final public fields.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miretix.robotmanager.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null after construction, because the only path to the constructor is a
 * fully successful bind.
 */
public final class FragmentSmartHomeBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, unlike the ConstraintLayout roots of the neighbouring bindings.
   * bind's cast therefore rejects any other root class with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivHomeArrow;

  @NonNull
  public final ImageView ivSceneList;

  @NonNull
  public final LinearLayoutCompat layoutRobotName;

  @NonNull
  public final RecyclerView recyclerViewMode;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  /**
   * Declared as TabLayout from the Material library, so the lookup under tableLayout must find
   * exactly that class or a subclass.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView tvBindTuya;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Receives only non-null references checked by bind, and stores them without further checks.
   */
  private FragmentSmartHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClassicsHeader header, @NonNull ImageView ivHomeArrow,
      @NonNull ImageView ivSceneList, @NonNull LinearLayoutCompat layoutRobotName,
      @NonNull RecyclerView recyclerViewMode, @NonNull SmartRefreshLayout swipelayout,
      @NonNull TabLayout tableLayout, @NonNull TextView tvBindTuya, @NonNull TextView tvHomeName,
      @NonNull TextView tvSceneName, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.ivHomeArrow = ivHomeArrow;
    this.ivSceneList = ivSceneList;
    this.layoutRobotName = layoutRobotName;
    this.recyclerViewMode = recyclerViewMode;
    this.swipelayout = swipelayout;
    this.tableLayout = tableLayout;
    this.tvBindTuya = tvBindTuya;
    this.tvHomeName = tvHomeName;
    this.tvSceneName = tvSceneName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is unattached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if any, only provides layout parameters, and root
    // is always the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_smart_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first view that was not
      // found. For example, if header is present but iv_home_arrow is not, the error names
      // iv_home_arrow.
      id = R.id.header;
      // The declared type of each local fixes the cast performed on the generic lookup result. A
      // mismatched view class throws ClassCastException rather than reporting a missing ID.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_home_arrow;
      ImageView ivHomeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeArrow == null) {
        break missingId;
      }

      id = R.id.iv_scene_list;
      ImageView ivSceneList = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneList == null) {
        break missingId;
      }

      id = R.id.layout_robot_name;
      LinearLayoutCompat layoutRobotName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobotName == null) {
        break missingId;
      }

      id = R.id.recycler_view_mode;
      RecyclerView recyclerViewMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMode == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_bindTuya;
      TextView tvBindTuya = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTuya == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Last lookup. Passing it means all 11 children exist under the root.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookups only search views beneath it.
      return new FragmentSmartHomeBinding((LinearLayoutCompat) rootView, header, ivHomeArrow,
          ivSceneList, layoutRobotName, recyclerViewMode, swipelayout, tableLayout, tvBindTuya,
          tvHomeName, tvSceneName, viewpager);
    }
    // Converts the failed id to its package:type/entry name for the message. An ID absent from the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
