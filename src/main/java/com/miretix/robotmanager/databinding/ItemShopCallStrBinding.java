/*
 * Binds an item_shop_call_str view tree, holding its ConstraintLayout root and one TextView found
 * by id. inflate builds the tree and forwards it to bind.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemShopCallStrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemShopTxtContext;

  private ItemShopCallStrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemShopTxtContext) {
    this.rootView = rootView;
    this.itemShopTxtContext = itemShopTxtContext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCallStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCallStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_call_str, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCallStrBinding bind(@NonNull View rootView) {
    // With a single view to find, a plain if is enough and no labelled block is needed. When the
    // view is absent, the result is a NullPointerException naming item_shop_txt_context.
    int id = R.id.item_shop_txt_context;
    TextView itemShopTxtContext = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (itemShopTxtContext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root of the layout is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ItemShopCallStrBinding((ConstraintLayout) rootView, itemShopTxtContext);
  }
}
