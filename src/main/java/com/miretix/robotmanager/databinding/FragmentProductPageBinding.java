/*
 * Binds the fragment_product_page layout to typed fields: a SmartRefreshLayout and a
 * ClassicsHeader from the scwang library, three RecyclerViews and a TextView. inflate builds the
 * tree with attachToRoot set to false, adds it to the parent if asked, then calls bind. bind looks
 * up the six views in declaration order and builds the binding only if all of them are found. The
 * first absent id is reported in a NullPointerException, so a returned binding holds no nulls.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProductPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById searches each child's whole subtree, so the header is found at any depth
   * below the root.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RecyclerView recyclerSort;

  @NonNull
  public final RecyclerView recyclerTwoType;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  @NonNull
  public final TextView tvNoList;

  private FragmentProductPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsHeader header, @NonNull RecyclerView recyclerProduct,
      @NonNull RecyclerView recyclerSort, @NonNull RecyclerView recyclerTwoType,
      @NonNull SmartRefreshLayout swipelayout, @NonNull TextView tvNoList) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerProduct = recyclerProduct;
    this.recyclerSort = recyclerSort;
    this.recyclerTwoType = recyclerTwoType;
    this.swipelayout = swipelayout;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_page, parent, false);
    // If attachToParent is true while parent is null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, if recycler_sort is absent, header and recycler_product have already been
    // found, id holds R.id.recycler_sort, and the error names that id.
    missingId: {
      id = R.id.header;
      // The target type comes from the assignment, so a class other than ClassicsHeader under this
      // id throws ClassCastException during the lookup. The same holds for swipelayout.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.recycler_sort;
      RecyclerView recyclerSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSort == null) {
        break missingId;
      }

      id = R.id.recycler_two_type;
      RecyclerView recyclerTwoType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwoType == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.tv_no_list;
      TextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The three RecyclerViews share a type, so
      // swapping any of them would still compile and bind the wrong list.
      return new FragmentProductPageBinding((ConstraintLayout) rootView, header, recyclerProduct,
          recyclerSort, recyclerTwoType, swipelayout, tvNoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
