/*
 * Maps the activity_product_list layout to typed references for its seventeen required child
 * views, so callers reach each view without repeated lookups. Callers start from one of the two
 * inflate methods, which inflate the layout and pass the root to bind, or they call bind directly
 * on a root inflated elsewhere. bind looks up every id in a fixed order and builds the object only
 * when all are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find. All references are final, so they keep pointing at the views found at bind time even if
 * the tree later changes.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miretix.robotmanager.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable once built: every reference is final and is set only by the private constructor, which
 * is called only from bind.
 */
public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardShop;

  @NonNull
  public final ConstraintLayout commodityConsCart;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final Button shopInfoBtnPayment;

  @NonNull
  public final ConstraintLayout shopInfoImgCartCount;

  @NonNull
  public final TextView shopInfoTxtCartCount;

  @NonNull
  public final TextView shopInfoTxtCartPrice;

  @NonNull
  public final TextView shopInfoTxtSavings;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View view6;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind after every reference has been checked for null. The
   * parameter order matches the argument order of the call in bind, and swapping two same-typed
   * arguments there would not fail to compile.
   */
  private ActivityProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardShop, @NonNull ConstraintLayout commodityConsCart,
      @NonNull ImageView imageView28, @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull ImageView ivShop, @NonNull ImageView ivTop, @NonNull Button shopInfoBtnPayment,
      @NonNull ConstraintLayout shopInfoImgCartCount, @NonNull TextView shopInfoTxtCartCount,
      @NonNull TextView shopInfoTxtCartPrice, @NonNull TextView shopInfoTxtSavings,
      @NonNull TabLayout tableLayout, @NonNull TextView tvShopAddress, @NonNull TextView tvShopName,
      @NonNull View view6, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cardShop = cardShop;
    this.commodityConsCart = commodityConsCart;
    this.imageView28 = imageView28;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivShop = ivShop;
    this.ivTop = ivTop;
    this.shopInfoBtnPayment = shopInfoBtnPayment;
    this.shopInfoImgCartCount = shopInfoImgCartCount;
    this.shopInfoTxtCartCount = shopInfoTxtCartCount;
    this.shopInfoTxtCartPrice = shopInfoTxtCartPrice;
    this.shopInfoTxtSavings = shopInfoTxtSavings;
    this.tableLayout = tableLayout;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.view6 = view6;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for the root, so the
    // root's layout_ attributes stay unresolved until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent only supplies layout params for
    // the root. Attaching is done separately below, which keeps the returned root the inflated
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sits inside this labelled block, so one exit path handles all failures. Because
    // id is reassigned just before each lookup, a break leaves it holding the failing view's id.
    // For example, if both iv_back and viewpager were absent, the iv_back check runs first, so the
    // error names iv_back and no later lookups run.
    missingId: {
      id = R.id.card_shop;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is then cast to the declared type, so a view of another class under this id raises
      // ClassCastException rather than taking the missing-view path.
      CardView cardShop = ViewBindings.findChildViewById(rootView, id);
      if (cardShop == null) {
        break missingId;
      }

      id = R.id.commodity_cons_cart;
      ConstraintLayout commodityConsCart = ViewBindings.findChildViewById(rootView, id);
      if (commodityConsCart == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.shop_info_btn_payment;
      Button shopInfoBtnPayment = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoBtnPayment == null) {
        break missingId;
      }

      id = R.id.shop_info_img_cart_count;
      ConstraintLayout shopInfoImgCartCount = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoImgCartCount == null) {
        break missingId;
      }

      id = R.id.shop_info_txt_cart_count;
      TextView shopInfoTxtCartCount = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoTxtCartCount == null) {
        break missingId;
      }

      id = R.id.shop_info_txt_cart_price;
      TextView shopInfoTxtCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoTxtCartPrice == null) {
        break missingId;
      }

      id = R.id.shop_info_txt_savings;
      TextView shopInfoTxtSavings = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoTxtSavings == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityProductListBinding((ConstraintLayout) rootView, cardShop,
          commodityConsCart, imageView28, ivBack, ivLocation, ivShop, ivTop, shopInfoBtnPayment,
          shopInfoImgCartCount, shopInfoTxtCartCount, shopInfoTxtCartPrice, shopInfoTxtSavings,
          tableLayout, tvShopAddress, tvShopName, view6, viewpager);
    }
    // Reached only through a break, so id always holds a missing view's id. getResourceName turns
    // that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
