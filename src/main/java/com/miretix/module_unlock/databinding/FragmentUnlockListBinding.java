/*
 * Binds fragment_unlock_list: a ConstraintLayout root with two LinearLayouts, a SmartRefreshLayout
 * and a RecyclerView, all resolved once by bind and held in final fields. Callers either use an
 * inflate overload or pass an already inflated view to bind. Both paths share the same lookup
 * sequence.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUnlockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ivNoList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout unlockRecordsList;

  @NonNull
  public final RecyclerView unlockRecordsRecyclerview;

  private FragmentUnlockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivNoList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout unlockRecordsList, @NonNull RecyclerView unlockRecordsRecyclerview) {
    this.rootView = rootView;
    this.ivNoList = ivNoList;
    this.refreshLayout = refreshLayout;
    this.unlockRecordsList = unlockRecordsList;
    this.unlockRecordsRecyclerview = unlockRecordsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the addView branch of the three-argument overload is skipped,
    // so the missing parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true would return parent rather
    // than this layout's root; attaching happens afterward with addView.
    View root = inflater.inflate(R.layout.fragment_unlock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Four lookups run in the order iv_no_list, refreshLayout, unlock_records_list,
    // unlock_records_recyclerview. A missing refreshLayout yields an exception naming
    // id/refreshLayout, even if later views are absent too, because id is left at the failed
    // lookup.
    missingId: {
      id = R.id.iv_no_list;
      LinearLayout ivNoList = ViewBindings.findChildViewById(rootView, id);
      if (ivNoList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.unlock_records_list;
      LinearLayout unlockRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsList == null) {
        break missingId;
      }

      id = R.id.unlock_records_recyclerview;
      RecyclerView unlockRecordsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsRecyclerview == null) {
        break missingId;
      }

      return new FragmentUnlockListBinding((ConstraintLayout) rootView, ivNoList, refreshLayout,
          unlockRecordsList, unlockRecordsRecyclerview);
    }
    // Throwing instead of returning null means no caller ever holds a binding with a null field
    // despite the @NonNull annotations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
