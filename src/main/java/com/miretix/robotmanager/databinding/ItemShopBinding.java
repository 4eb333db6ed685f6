/*
 * Binds an item_shop layout: a ConstraintLayout root holding an ImageView, a Button, two TextViews
 * and a CircleImageView from the hdodenhof library. Construction goes from inflate, through the id
 * lookups in bind, to the private constructor, and the resulting fields stay fixed for the life of
 * the binding. If any child is missing, bind stops with a NullPointerException that names the
 * resource.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final Button itemShopBtnProduct;

  @NonNull
  public final TextView itemShopTxtAddress;

  @NonNull
  public final TextView itemShopTxtName;

  /**
   * Declared as CircleImageView, so the view with id shop_img_circle_head must be of that class; a
   * plain ImageView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView shopImgCircleHead;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView18,
      @NonNull Button itemShopBtnProduct, @NonNull TextView itemShopTxtAddress,
      @NonNull TextView itemShopTxtName, @NonNull CircleImageView shopImgCircleHead) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.itemShopBtnProduct = itemShopBtnProduct;
    this.itemShopTxtAddress = itemShopTxtAddress;
    this.itemShopTxtName = itemShopTxtName;
    this.shopImgCircleHead = shopImgCircleHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      // The root is added explicitly after a detached inflate. parent must not be null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView18 is checked first. Since every lookup breaks out on null, a layout missing
      // several ids reports only the earliest one in this order.
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.item_shop_btn_product;
      Button itemShopBtnProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemShopBtnProduct == null) {
        break missingId;
      }

      id = R.id.item_shop_txt_address;
      TextView itemShopTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTxtAddress == null) {
        break missingId;
      }

      id = R.id.item_shop_txt_name;
      TextView itemShopTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTxtName == null) {
        break missingId;
      }

      id = R.id.shop_img_circle_head;
      CircleImageView shopImgCircleHead = ViewBindings.findChildViewById(rootView, id);
      if (shopImgCircleHead == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast requires the top element
      // of the layout to be a ConstraintLayout.
      return new ItemShopBinding((ConstraintLayout) rootView, imageView18, itemShopBtnProduct,
          itemShopTxtAddress, itemShopTxtName, shopImgCircleHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
