/*
 * Binds the item_shop_info_item layout, a ConstraintLayout root with one ImageView and four
 * TextViews, to typed fields. The inflate overloads create the view tree and hand it to bind, or a
 * caller can bind an existing tree directly. bind finds each child by ID in a fixed order and
 * either returns a fully populated binding or throws on the first child it cannot find.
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

public final class ItemShopInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCartImgHead;

  @NonNull
  public final TextView itemCartPrice;

  @NonNull
  public final TextView itemCartPromotionPrice;

  @NonNull
  public final TextView itemCartTxtName;

  @NonNull
  public final TextView textView40;

  private ItemShopInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCartImgHead, @NonNull TextView itemCartPrice,
      @NonNull TextView itemCartPromotionPrice, @NonNull TextView itemCartTxtName,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.itemCartImgHead = itemCartImgHead;
    this.itemCartPrice = itemCartPrice;
    this.itemCartPromotionPrice = itemCartPromotionPrice;
    this.itemCartTxtName = itemCartTxtName;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached, and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only afterwards, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInfoItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break out of missingId it holds the ID of the first
    // view not found. The order runs head image, price, promotion price, name, then textView40.
    int id;
    missingId: {
      id = R.id.item_cart_img_head;
      ImageView itemCartImgHead = ViewBindings.findChildViewById(rootView, id);
      if (itemCartImgHead == null) {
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

      // Only reached with all five views present. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemShopInfoItemBinding((ConstraintLayout) rootView, itemCartImgHead, itemCartPrice,
          itemCartPromotionPrice, itemCartTxtName, textView40);
    }
    // Resolves the numeric ID to its package:id/entry name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
