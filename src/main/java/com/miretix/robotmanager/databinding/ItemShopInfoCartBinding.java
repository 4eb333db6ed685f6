/*
 * Holds typed references to the views of the item_shop_info_cart layout: a ConstraintLayout root
 * with three ImageViews, five TextViews and one plain View. Callers either inflate the layout
 * through one of the inflate overloads, which pass the new root to bind, or call bind directly on
 * a view tree inflated elsewhere. bind looks up every child by its resource ID and builds the
 * object only when all nine are found. Otherwise it throws, so a returned binding never carries a
 * null field.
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

public final class ItemShopInfoCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCartImgAdd;

  @NonNull
  public final ImageView itemCartImgHead;

  @NonNull
  public final ImageView itemCartImgMinus;

  @NonNull
  public final TextView itemCartPrice;

  @NonNull
  public final TextView itemCartPromotionPrice;

  @NonNull
  public final TextView itemCartTxtCount;

  @NonNull
  public final TextView itemCartTxtName;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemShopInfoCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCartImgAdd, @NonNull ImageView itemCartImgHead,
      @NonNull ImageView itemCartImgMinus, @NonNull TextView itemCartPrice,
      @NonNull TextView itemCartPromotionPrice, @NonNull TextView itemCartTxtCount,
      @NonNull TextView itemCartTxtName, @NonNull TextView textView40, @NonNull View view9) {
    this.rootView = rootView;
    this.itemCartImgAdd = itemCartImgAdd;
    this.itemCartImgHead = itemCartImgHead;
    this.itemCartImgMinus = itemCartImgMinus;
    this.itemCartPrice = itemCartPrice;
    this.itemCartPromotionPrice = itemCartPromotionPrice;
    this.itemCartTxtCount = itemCartTxtCount;
    this.itemCartTxtName = itemCartTxtName;
    this.textView40 = textView40;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopInfoCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInfoCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is still used to build layout
    // parameters, and attaching happens through the explicit addView below. A caller passing true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_info_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInfoCartBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup. When a lookup fails and control leaves the labeled
    // block, id therefore names the missing view. Lookups run in a fixed order, so only the first
    // missing view is reported.
    int id;
    missingId: {
      id = R.id.item_cart_img_add;
      ImageView itemCartImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemCartImgAdd == null) {
        break missingId;
      }

      id = R.id.item_cart_img_head;
      ImageView itemCartImgHead = ViewBindings.findChildViewById(rootView, id);
      if (itemCartImgHead == null) {
        break missingId;
      }

      id = R.id.item_cart_img_minus;
      ImageView itemCartImgMinus = ViewBindings.findChildViewById(rootView, id);
      if (itemCartImgMinus == null) {
        break missingId;
      }

      id = R.id.item_cart_price;
      TextView itemCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCartPrice == null) {
        break missingId;
      }

      id = R.id.item_cart_promotion_price;
      TextView itemCartPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCartPromotionPrice == null) {
        break missingId;
      }

      id = R.id.item_cart_txt_count;
      TextView itemCartTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCartTxtCount == null) {
        break missingId;
      }

      id = R.id.item_cart_txt_name;
      TextView itemCartTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemCartTxtName == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException.
      return new ItemShopInfoCartBinding((ConstraintLayout) rootView, itemCartImgAdd,
          itemCartImgHead, itemCartImgMinus, itemCartPrice, itemCartPromotionPrice,
          itemCartTxtCount, itemCartTxtName, textView40, view9);
    }
    // Turns the failing ID into its resource name, of the form package:id/entry. For example, if
    // item_cart_price is absent, the message ends in id/item_cart_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
