/*
 * Binds the views of R.layout.activity_clock_list into typed final fields. inflate builds the
 * tree, adds it to a parent only on request, and hands the root to bind. bind finds each of the
 * fourteen required children by ID and builds the binding only when all are present; otherwise it
 * throws NullPointerException naming the first missing ID. The refresh layout, its header and the
 * RecyclerView are only held side by side as fields, with no link made between them here.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityClockListBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot and typed as ConstraintLayout because bind
   * casts the incoming view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final CheckBox ischeck;

  @NonNull
  public final ImageView ivCloseDelete;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final FrameLayout layoutBottom;

  /**
   * layoutDelete and layoutTop share the type LinearLayoutCompat, so swapping their arguments in
   * the constructor call would still compile; only the ID each is looked up by tells them apart.
   */
  @NonNull
  public final LinearLayoutCompat layoutDelete;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup succeeded, so each field is non-null for
   * the life of the binding.
   */
  private ActivityClockListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ClassicsHeader header, @NonNull CheckBox ischeck, @NonNull ImageView ivCloseDelete,
      @NonNull ImageView ivFinish, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayoutCompat layoutDelete, @NonNull LinearLayoutCompat layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipelayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAdd, @NonNull TextView tvSelectNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.ischeck = ischeck;
    this.ivCloseDelete = ivCloseDelete;
    this.ivFinish = ivFinish;
    this.layoutBottom = layoutBottom;
    this.layoutDelete = layoutDelete;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.swipelayout = swipelayout;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, since addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root itself, while parent still supplies the
    // layout params for the root, so the manual addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_clock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, the root is already in parent before bind runs, so a failing
    // bind leaves it attached.
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout whose subtree holds all fourteen IDs; the lookups search
   * descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityClockListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its ID so it can be reported below.
    int id;
    // With several IDs missing, only the first in this order is reported; if header and
    // recycler_view are both absent, header is named because it is checked earlier.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      // The assignment casts the result to ClassicsHeader, so a view with this ID but another
      // class throws ClassCastException instead of being reported as missing.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ischeck;
      CheckBox ischeck = ViewBindings.findChildViewById(rootView, id);
      if (ischeck == null) {
        break missingId;
      }

      id = R.id.iv_close_delete;
      ImageView ivCloseDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDelete == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayoutCompat layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayoutCompat layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here after
      // all children were found.
      return new ActivityClockListBinding((ConstraintLayout) rootView, back, header, ischeck,
          ivCloseDelete, ivFinish, layoutBottom, layoutDelete, layoutTop, recyclerView, swipelayout,
          toolbar, tvAdd, tvSelectNum, tvTitle);
    }
    // id holds the ID that failed, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
