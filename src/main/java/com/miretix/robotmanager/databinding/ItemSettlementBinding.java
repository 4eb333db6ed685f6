/*
 * Gives typed access to an item_settlement view tree: a ConstraintLayout root with one ImageView
 * and four TextViews. The static inflate methods build that tree from the layout resource and hand
 * it to bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first missing view. The fields are public and final, so callers read them directly but cannot
 * replace them; the binding holds no other state.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemSettlementBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSettlementImgHead;

  @NonNull
  public final TextView itemSettlementTxtCount;

  @NonNull
  public final TextView itemSettlementTxtName;

  @NonNull
  public final TextView itemSettlementTxtOriginal;

  @NonNull
  public final TextView itemSettlementTxtPrice;

  private ItemSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSettlementImgHead, @NonNull TextView itemSettlementTxtCount,
      @NonNull TextView itemSettlementTxtName, @NonNull TextView itemSettlementTxtOriginal,
      @NonNull TextView itemSettlementTxtPrice) {
    this.rootView = rootView;
    this.itemSettlementImgHead = itemSettlementImgHead;
    this.itemSettlementTxtCount = itemSettlementTxtCount;
    this.itemSettlementTxtName = itemSettlementTxtName;
    this.itemSettlementTxtOriginal = itemSettlementTxtOriginal;
    this.itemSettlementTxtPrice = itemSettlementTxtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Only when attachToParent is true is the root added, to the end of the
    // parent's children, through addView.
    View root = inflater.inflate(R.layout.item_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and the labelled break jumps past the return, leaving
    // id on the view that was not found. Example: if only item_settlement_txt_original is missing,
    // three lookups succeed and the fourth breaks out. The message names that id, and
    // item_settlement_txt_price is never searched.
    missingId: {
      id = R.id.item_settlement_img_head;
      ImageView itemSettlementImgHead = ViewBindings.findChildViewById(rootView, id);
      if (itemSettlementImgHead == null) {
        break missingId;
      }

      id = R.id.item_settlement_txt_count;
      TextView itemSettlementTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (itemSettlementTxtCount == null) {
        break missingId;
      }

      id = R.id.item_settlement_txt_name;
      TextView itemSettlementTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemSettlementTxtName == null) {
        break missingId;
      }

      id = R.id.item_settlement_txt_original;
      TextView itemSettlementTxtOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemSettlementTxtOriginal == null) {
        break missingId;
      }

      id = R.id.item_settlement_txt_price;
      TextView itemSettlementTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemSettlementTxtPrice == null) {
        break missingId;
      }

      return new ItemSettlementBinding((ConstraintLayout) rootView, itemSettlementImgHead,
          itemSettlementTxtCount, itemSettlementTxtName, itemSettlementTxtOriginal,
          itemSettlementTxtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
