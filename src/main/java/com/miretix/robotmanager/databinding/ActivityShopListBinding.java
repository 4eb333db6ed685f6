/*
 * Binds the views of the activity_shop_list layout, including a SmartRefreshLayout and its
 * ClassicsHeader, to typed fields. inflate creates the layout and passes its root to bind, which
 * looks up each required child by id in a fixed order. When all of them are present, bind returns
 * a binding whose getRoot is the top-level ConstraintLayout. Otherwise the first missing view is
 * named in a NullPointerException.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.miretix.robotmanager.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once by the private constructor, so the binding always refers
 * to the single view tree bind received.
 */
public final class ActivityShopListBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the incoming root to that class. A layout whose top
   * element is another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CardView cardView6;

  /**
   * The fields from here on are non-null whenever a binding exists, since bind constructs one only
   * after every lookup succeeds.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView listShopImgExpend;

  @NonNull
  public final RelativeLayout monitorToolbar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout shopListConsCommunity;

  @NonNull
  public final ConstraintLayout shopListConsDescription;

  @NonNull
  public final ImageView shopListImgShopDef;

  @NonNull
  public final RecyclerView shopListRecyclerShop;

  @NonNull
  public final TextView shopListTxtDescription;

  @NonNull
  public final TextView shopListTxtName;

  @NonNull
  public final TextView shopListTxtShopDef;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor. Arguments must line up with that call by position, and
   * same-typed neighbours such as the TextViews would compile even if swapped.
   */
  private ActivityShopListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull CardView cardView6, @NonNull ClassicsHeader header,
      @NonNull ImageView listShopImgExpend, @NonNull RelativeLayout monitorToolbar,
      @NonNull SmartRefreshLayout refresh, @NonNull ConstraintLayout shopListConsCommunity,
      @NonNull ConstraintLayout shopListConsDescription, @NonNull ImageView shopListImgShopDef,
      @NonNull RecyclerView shopListRecyclerShop, @NonNull TextView shopListTxtDescription,
      @NonNull TextView shopListTxtName, @NonNull TextView shopListTxtShopDef,
      @NonNull TextView textView49, @NonNull TextView textView55, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.cardView6 = cardView6;
    this.header = header;
    this.listShopImgExpend = listShopImgExpend;
    this.monitorToolbar = monitorToolbar;
    this.refresh = refresh;
    this.shopListConsCommunity = shopListConsCommunity;
    this.shopListConsDescription = shopListConsDescription;
    this.shopListImgShopDef = shopListImgShopDef;
    this.shopListRecyclerShop = shopListRecyclerShop;
    this.shopListTxtDescription = shopListTxtDescription;
    this.shopListTxtName = shopListTxtName;
    this.shopListTxtShopDef = shopListTxtShopDef;
    this.textView49 = textView49;
    this.textView55 = textView55;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, so the fields all belong to the tree this root heads.
    return rootView;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params. With false, the inflater returns the
    // layout's own root, which bind then checks.
    View root = inflater.inflate(R.layout.activity_shop_list, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_shop_list root, as well as on the one produced by
   * inflate.
   */
  @NonNull
  public static ActivityShopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block ends either in the return or, through a break, in the throw below. The label and
    // the later String local live in separate namespaces.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.header;
      // The result is cast to the local's declared type on assignment. An id attached to a
      // different view class raises a ClassCastException here rather than taking the missing-view
      // path.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_shop_img_expend;
      ImageView listShopImgExpend = ViewBindings.findChildViewById(rootView, id);
      if (listShopImgExpend == null) {
        break missingId;
      }

      id = R.id.monitor_toolbar;
      RelativeLayout monitorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (monitorToolbar == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Worked case: if header is present but refresh is absent, id is left as R.id.refresh. The
      // exception names refresh, and the later lookups are skipped.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shop_list_cons_community;
      ConstraintLayout shopListConsCommunity = ViewBindings.findChildViewById(rootView, id);
      if (shopListConsCommunity == null) {
        break missingId;
      }

      id = R.id.shop_list_cons_description;
      ConstraintLayout shopListConsDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopListConsDescription == null) {
        break missingId;
      }

      id = R.id.shop_list_img_shop_def;
      ImageView shopListImgShopDef = ViewBindings.findChildViewById(rootView, id);
      if (shopListImgShopDef == null) {
        break missingId;
      }

      id = R.id.shop_list_recycler_shop;
      RecyclerView shopListRecyclerShop = ViewBindings.findChildViewById(rootView, id);
      if (shopListRecyclerShop == null) {
        break missingId;
      }

      id = R.id.shop_list_txt_description;
      TextView shopListTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopListTxtDescription == null) {
        break missingId;
      }

      id = R.id.shop_list_txt_name;
      TextView shopListTxtName = ViewBindings.findChildViewById(rootView, id);
      if (shopListTxtName == null) {
        break missingId;
      }

      id = R.id.shop_list_txt_shop_def;
      TextView shopListTxtShopDef = ViewBindings.findChildViewById(rootView, id);
      if (shopListTxtShopDef == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once every local above is non-null. Lookups follow field order, so with
      // several views missing, only the earliest in this sequence is reported.
      return new ActivityShopListBinding((ConstraintLayout) rootView, back, cardView6, header,
          listShopImgExpend, monitorToolbar, refresh, shopListConsCommunity,
          shopListConsDescription, shopListImgShopDef, shopListRecyclerShop, shopListTxtDescription,
          shopListTxtName, shopListTxtShopDef, textView49, textView55, tvTitle);
    }
    // A missing refresh view, for example, is reported by its full resource name,
    // "com.miretix.robotmanager:id/refresh", rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null. Callers receive either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
