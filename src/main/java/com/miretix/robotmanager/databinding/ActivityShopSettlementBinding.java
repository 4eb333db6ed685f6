/*
 * Wraps the inflated shop settlement layout and exposes the root ConstraintLayout plus thirty-five
 * id-bearing child views as typed final fields. Callers get an instance from either inflate
 * overload, which inflates the layout resource and hands the root to bind, or by calling bind
 * directly on a view that is already inflated. bind resolves every child by id in a fixed order
 * and passes the results by position to the private constructor, so an instance exists only after
 * every lookup has succeeded. A missing view ends the lookup with a NullPointerException that
 * names the first absent id.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.libcommon.view.SmoothCheckBox;
import com.miretix.robotmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds view references only; it sets no text, listeners or adapters, so all content and click
 * handling belong to the code that uses the binding.
 */
public final class ActivityShopSettlementBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to ConstraintLayout, so a layout
   * whose root is another type fails with ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null for the life of the binding, because bind throws before the
   * constructor runs if any lookup returns null.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ConstraintLayout layoutCons;

  @NonNull
  public final Button settlementBtnSettlement;

  @NonNull
  public final CardView settlementCardAddress;

  @NonNull
  public final CardView settlementCardAddressDef;

  /**
   * Nothing here links settlementCheckWeixin and settlementCheckZhifu, so if only one may be
   * checked at a time, the caller must uncheck the other.
   */
  @NonNull
  public final SmoothCheckBox settlementCheckWeixin;

  @NonNull
  public final SmoothCheckBox settlementCheckZhifu;

  @NonNull
  public final CircleImageView settlementImgShopPic;

  /**
   * The binding attaches no adapter or layout manager, and a RecyclerView without both shows no
   * items, so the caller must set them up.
   */
  @NonNull
  public final RecyclerView settlementRecyclerItem;

  @NonNull
  public final TextView settlementTxtAddress;

  @NonNull
  public final TextView settlementTxtCommunity;

  @NonNull
  public final TextView settlementTxtName;

  @NonNull
  public final TextView settlementTxtOffer;

  @NonNull
  public final TextView settlementTxtOfferTxt;

  @NonNull
  public final TextView settlementTxtPay;

  @NonNull
  public final TextView settlementTxtPhone;

  @NonNull
  public final TextView settlementTxtPrice;

  @NonNull
  public final TextView settlementTxtShopName;

  @NonNull
  public final TextView settlementTxtWeixin;

  @NonNull
  public final TextView settlementTxtZhifu;

  @NonNull
  public final ConstraintLayout shopSettlementConsNonAddress;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView43;

  /**
   * Declared as a RelativeLayout, not a Toolbar widget, so it cannot be passed where an action bar
   * Toolbar is expected.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are matched by position, and many share a type (fourteen TextViews in a row), so
   * swapping two of them in bind still compiles but binds each field to the wrong view.
   */
  private ActivityShopSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull CardView cardView10, @NonNull CardView cardView9,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView29,
      @NonNull ImageView imageView30, @NonNull ImageView imageView32,
      @NonNull ImageView imageView33, @NonNull ImageView imageView39,
      @NonNull ConstraintLayout layoutCons, @NonNull Button settlementBtnSettlement,
      @NonNull CardView settlementCardAddress, @NonNull CardView settlementCardAddressDef,
      @NonNull SmoothCheckBox settlementCheckWeixin, @NonNull SmoothCheckBox settlementCheckZhifu,
      @NonNull CircleImageView settlementImgShopPic, @NonNull RecyclerView settlementRecyclerItem,
      @NonNull TextView settlementTxtAddress, @NonNull TextView settlementTxtCommunity,
      @NonNull TextView settlementTxtName, @NonNull TextView settlementTxtOffer,
      @NonNull TextView settlementTxtOfferTxt, @NonNull TextView settlementTxtPay,
      @NonNull TextView settlementTxtPhone, @NonNull TextView settlementTxtPrice,
      @NonNull TextView settlementTxtShopName, @NonNull TextView settlementTxtWeixin,
      @NonNull TextView settlementTxtZhifu,
      @NonNull ConstraintLayout shopSettlementConsNonAddress, @NonNull TextView textView31,
      @NonNull TextView textView34, @NonNull TextView textView41, @NonNull TextView textView43,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    // Only references are stored, so writing through a field such as settlementTxtPrice changes
    // the view that is in the inflated tree.
    this.rootView = rootView;
    this.back = back;
    this.cardView10 = cardView10;
    this.cardView9 = cardView9;
    this.constraintLayout3 = constraintLayout3;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView39 = imageView39;
    this.layoutCons = layoutCons;
    this.settlementBtnSettlement = settlementBtnSettlement;
    this.settlementCardAddress = settlementCardAddress;
    this.settlementCardAddressDef = settlementCardAddressDef;
    this.settlementCheckWeixin = settlementCheckWeixin;
    this.settlementCheckZhifu = settlementCheckZhifu;
    this.settlementImgShopPic = settlementImgShopPic;
    this.settlementRecyclerItem = settlementRecyclerItem;
    this.settlementTxtAddress = settlementTxtAddress;
    this.settlementTxtCommunity = settlementTxtCommunity;
    this.settlementTxtName = settlementTxtName;
    this.settlementTxtOffer = settlementTxtOffer;
    this.settlementTxtOfferTxt = settlementTxtOfferTxt;
    this.settlementTxtPay = settlementTxtPay;
    this.settlementTxtPhone = settlementTxtPhone;
    this.settlementTxtPrice = settlementTxtPrice;
    this.settlementTxtShopName = settlementTxtShopName;
    this.settlementTxtWeixin = settlementTxtWeixin;
    this.settlementTxtZhifu = settlementTxtZhifu;
    this.shopSettlementConsNonAddress = shopSettlementConsNonAddress;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root element are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while
    // attachToRoot is always false so the returned view is the layout's own root rather than the
    // parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_shop_settlement, parent, false);
    // Attaching is done here by hand after inflation; callers that pass true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view inflated from activity_shop_settlement, for example one that an include or
   * a custom inflation step produced, not only on views from the inflate overloads.
   */
  @NonNull
  public static ActivityShopSettlementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each step writes the id before the lookup, so a break always leaves id holding the view that
    // was not found and the remaining lookups are skipped.
    missingId: {
      id = R.id.back;
      // Searches the children of rootView for the id and returns null when no view carries it; the
      // returned view is cast to the declared type.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView10;
      CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
      if (cardView10 == null) {
        break missingId;
      }

      id = R.id.cardView9;
      CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
      if (cardView9 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.layout_cons;
      ConstraintLayout layoutCons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCons == null) {
        break missingId;
      }

      id = R.id.settlement_btn_settlement;
      Button settlementBtnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (settlementBtnSettlement == null) {
        break missingId;
      }

      // For example, if settlement_card_address is absent, the eleven lookups before it succeed,
      // id is set to settlement_card_address, the null check breaks out, and the message names
      // that id even if later views are also missing.
      id = R.id.settlement_card_address;
      CardView settlementCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (settlementCardAddress == null) {
        break missingId;
      }

      id = R.id.settlement_card_address_def;
      CardView settlementCardAddressDef = ViewBindings.findChildViewById(rootView, id);
      if (settlementCardAddressDef == null) {
        break missingId;
      }

      id = R.id.settlement_check_weixin;
      SmoothCheckBox settlementCheckWeixin = ViewBindings.findChildViewById(rootView, id);
      if (settlementCheckWeixin == null) {
        break missingId;
      }

      id = R.id.settlement_check_zhifu;
      SmoothCheckBox settlementCheckZhifu = ViewBindings.findChildViewById(rootView, id);
      if (settlementCheckZhifu == null) {
        break missingId;
      }

      id = R.id.settlement_img_shop_pic;
      CircleImageView settlementImgShopPic = ViewBindings.findChildViewById(rootView, id);
      if (settlementImgShopPic == null) {
        break missingId;
      }

      id = R.id.settlement_recycler_item;
      RecyclerView settlementRecyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (settlementRecyclerItem == null) {
        break missingId;
      }

      id = R.id.settlement_txt_address;
      TextView settlementTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtAddress == null) {
        break missingId;
      }

      id = R.id.settlement_txt_community;
      TextView settlementTxtCommunity = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtCommunity == null) {
        break missingId;
      }

      id = R.id.settlement_txt_name;
      TextView settlementTxtName = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtName == null) {
        break missingId;
      }

      id = R.id.settlement_txt_offer;
      TextView settlementTxtOffer = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtOffer == null) {
        break missingId;
      }

      id = R.id.settlement_txt_offer_txt;
      TextView settlementTxtOfferTxt = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtOfferTxt == null) {
        break missingId;
      }

      id = R.id.settlement_txt_pay;
      TextView settlementTxtPay = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtPay == null) {
        break missingId;
      }

      id = R.id.settlement_txt_phone;
      TextView settlementTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtPhone == null) {
        break missingId;
      }

      id = R.id.settlement_txt_price;
      TextView settlementTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtPrice == null) {
        break missingId;
      }

      id = R.id.settlement_txt_shop_name;
      TextView settlementTxtShopName = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtShopName == null) {
        break missingId;
      }

      id = R.id.settlement_txt_weixin;
      TextView settlementTxtWeixin = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtWeixin == null) {
        break missingId;
      }

      id = R.id.settlement_txt_zhifu;
      TextView settlementTxtZhifu = ViewBindings.findChildViewById(rootView, id);
      if (settlementTxtZhifu == null) {
        break missingId;
      }

      id = R.id.shop_settlement_cons_non_address;
      ConstraintLayout shopSettlementConsNonAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopSettlementConsNonAddress == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned a view; the argument order must match
      // the constructor's parameter order exactly.
      return new ActivityShopSettlementBinding((ConstraintLayout) rootView, back, cardView10,
          cardView9, constraintLayout3, imageView29, imageView30, imageView32, imageView33,
          imageView39, layoutCons, settlementBtnSettlement, settlementCardAddress,
          settlementCardAddressDef, settlementCheckWeixin, settlementCheckZhifu,
          settlementImgShopPic, settlementRecyclerItem, settlementTxtAddress,
          settlementTxtCommunity, settlementTxtName, settlementTxtOffer, settlementTxtOfferTxt,
          settlementTxtPay, settlementTxtPhone, settlementTxtPrice, settlementTxtShopName,
          settlementTxtWeixin, settlementTxtZhifu, shopSettlementConsNonAddress, textView31,
          textView34, textView41, textView43, toolbar, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // form so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals a required view that resolved to null, and the message carries
    // the resolved resource name for debugging.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
