/*
 * Collects the children of an item_shop_info layout under its ConstraintLayout root into public
 * final fields: six TextViews, two ImageViews and a nested ConstraintLayout. inflate builds the
 * tree and passes it to bind. bind looks up all nine children in field order and builds the
 * binding only if every one is found, so no field is ever null. A missing child ends in a
 * NullPointerException naming its resource.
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

public final class ItemShopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemInfoTxtName;

  @NonNull
  public final ImageView itemShopImgProduct;

  @NonNull
  public final ImageView itemShopInfoImgAdd;

  /**
   * Typed as ConstraintLayout. bind assigns the view with id item_shop_info_img_quantity, which
   * must be a ConstraintLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout itemShopInfoImgQuantity;

  @NonNull
  public final TextView itemShopInfoPrice;

  @NonNull
  public final TextView itemShopInfoPromotionPrice;

  @NonNull
  public final TextView itemShopInfoTxtQuantity;

  @NonNull
  public final TextView itemShopTxtLimited;

  @NonNull
  public final TextView textView40;

  private ItemShopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemInfoTxtName,
      @NonNull ImageView itemShopImgProduct, @NonNull ImageView itemShopInfoImgAdd,
      @NonNull ConstraintLayout itemShopInfoImgQuantity, @NonNull TextView itemShopInfoPrice,
      @NonNull TextView itemShopInfoPromotionPrice, @NonNull TextView itemShopInfoTxtQuantity,
      @NonNull TextView itemShopTxtLimited, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.itemInfoTxtName = itemInfoTxtName;
    this.itemShopImgProduct = itemShopImgProduct;
    this.itemShopInfoImgAdd = itemShopInfoImgAdd;
    this.itemShopInfoImgQuantity = itemShopInfoImgQuantity;
    this.itemShopInfoPrice = itemShopInfoPrice;
    this.itemShopInfoPromotionPrice = itemShopInfoPromotionPrice;
    this.itemShopInfoTxtQuantity = itemShopInfoTxtQuantity;
    this.itemShopTxtLimited = itemShopTxtLimited;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. attachToRoot stays false, so addView
    // below is the only place the root gets attached, and only on request.
    View root = inflater.inflate(R.layout.item_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the failure path after the block can name it. The nine
    // lookups stop at the first null.
    missingId: {
      id = R.id.item_info_txt_name;
      TextView itemInfoTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoTxtName == null) {
        break missingId;
      }

      id = R.id.item_shop_img_product;
      ImageView itemShopImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemShopImgProduct == null) {
        break missingId;
      }

      id = R.id.item_shop_info_img_add;
      ImageView itemShopInfoImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInfoImgAdd == null) {
        break missingId;
      }

      id = R.id.item_shop_info_img_quantity;
      ConstraintLayout itemShopInfoImgQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInfoImgQuantity == null) {
        break missingId;
      }

      id = R.id.item_shop_info_price;
      TextView itemShopInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInfoPrice == null) {
        break missingId;
      }

      id = R.id.item_shop_info_promotion_price;
      TextView itemShopInfoPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInfoPromotionPrice == null) {
        break missingId;
      }

      id = R.id.item_shop_info_txt_quantity;
      TextView itemShopInfoTxtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInfoTxtQuantity == null) {
        break missingId;
      }

      id = R.id.item_shop_txt_limited;
      TextView itemShopTxtLimited = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTxtLimited == null) {
        break missingId;
      }

      // textView40 is the last required child; if even this one is missing, the whole bind fails.
      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      // All nine children were found; only the root cast remains, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemShopInfoBinding((ConstraintLayout) rootView, itemInfoTxtName, itemShopImgProduct,
          itemShopInfoImgAdd, itemShopInfoImgQuantity, itemShopInfoPrice, itemShopInfoPromotionPrice,
          itemShopInfoTxtQuantity, itemShopTxtLimited, textView40);
    }
    // Example: if item_shop_info_price is absent, the first four lookups succeed and the fifth
    // sets id to R.id.item_shop_info_price and breaks. This message names that view, and the four
    // views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
