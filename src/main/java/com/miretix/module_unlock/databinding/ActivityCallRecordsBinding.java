/*
 * Wraps the activity_call_records layout and resolves seven of its descendant views once, into
 * final fields. Both inflate overloads end in bind. bind looks the views up by id in a fixed order
 * and builds an instance only when every lookup succeeds. The first id that is not found becomes a
 * NullPointerException naming that resource, so a binding never holds a null view.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCallRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ivNoList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final RecyclerView unlockCallRecyclerview;

  @NonNull
  public final ImageView unlockImageview;

  @NonNull
  public final LinearLayout unlockLinearlayout;

  @NonNull
  public final TextView unlockTextview;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityCallRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivNoList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout titleConstraint, @NonNull RecyclerView unlockCallRecyclerview,
      @NonNull ImageView unlockImageview, @NonNull LinearLayout unlockLinearlayout,
      @NonNull TextView unlockTextview) {
    this.rootView = rootView;
    this.ivNoList = ivNoList;
    this.refreshLayout = refreshLayout;
    this.titleConstraint = titleConstraint;
    this.unlockCallRecyclerview = unlockCallRecyclerview;
    this.unlockImageview = unlockImageview;
    this.unlockLinearlayout = unlockLinearlayout;
    this.unlockTextview = unlockTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout root rather than the parent, which
    // is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_call_records, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_no_list;
      // The lookup searches the root's children and their descendants, not the root itself. A root
      // that is not a ViewGroup finds nothing, so iv_no_list, checked first, is the id reported.
      LinearLayout ivNoList = ViewBindings.findChildViewById(rootView, id);
      if (ivNoList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.unlock_call_recyclerview;
      RecyclerView unlockCallRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (unlockCallRecyclerview == null) {
        break missingId;
      }

      id = R.id.unlock_imageview;
      ImageView unlockImageview = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview == null) {
        break missingId;
      }

      id = R.id.unlock_linearlayout;
      LinearLayout unlockLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLinearlayout == null) {
        break missingId;
      }

      id = R.id.unlock_textview;
      TextView unlockTextview = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextview == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass. A root of another ViewGroup type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ActivityCallRecordsBinding((ConstraintLayout) rootView, ivNoList, refreshLayout,
          titleConstraint, unlockCallRecyclerview, unlockImageview, unlockLinearlayout,
          unlockTextview);
    }
    // Turns the int id into its full package:type/entry name. For example, a layout lacking only
    // unlock_textview reaches here after six checks passed, with id holding R.id.unlock_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
