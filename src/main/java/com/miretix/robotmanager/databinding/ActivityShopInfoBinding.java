/*
 * Binds the views of the activity_shop_info layout to typed fields, so callers can reach each view
 * without their own lookups. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by id in a fixed order. Once all of them are found, it builds a binding whose
 * final fields and getRoot expose those views. The first view found missing stops the lookups and
 * ends in a NullPointerException that names that view's id resource.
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

import com.miretix.robotmanager.R;

/**
 * Holds one reference per required view of the layout. Every field is final and is set once by the
 * private constructor, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityShopInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Its type is ConstraintLayout because bind casts the root it
   * receives to that class before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields below is null once a binding exists, because bind calls the
   * constructor only after every lookup has returned a view. Callers therefore need no null checks
   * on them.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final Button shopInfoBtnPayment;

  @NonNull
  public final ConstraintLayout shopInfoConsCall;

  @NonNull
  public final ConstraintLayout shopInfoConsCart;

  @NonNull
  public final ConstraintLayout shopInfoConsCartList;

  @NonNull
  public final ImageView shopInfoHead;

  @NonNull
  public final ImageView shopInfoImgAddress;

  @NonNull
  public final ConstraintLayout shopInfoImgCartCount;

  @NonNull
  public final ImageView shopInfoImgProductDef;

  @NonNull
  public final RecyclerView shopInfoRecyclerCart;

  @NonNull
  public final RecyclerView shopInfoRecyclerProduct;

  @NonNull
  public final TextView shopInfoTxtAddress;

  @NonNull
  public final TextView shopInfoTxtCartCount;

  @NonNull
  public final TextView shopInfoTxtCartPrice;

  @NonNull
  public final TextView shopInfoTxtName;

  @NonNull
  public final TextView shopInfoTxtProductDef;

  @NonNull
  public final TextView shopInfoTxtSavings;

  @NonNull
  public final View shopInfoViewMask;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Private, so bind is the only way to obtain an instance, and the non-null guarantee cannot be
   * bypassed. The argument order must match the call in bind. Swapping two arguments of the same
   * type, such as two ImageViews or two TextViews, would still compile but would wire a field to
   * the wrong view.
   */
  private ActivityShopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull CardView cardView7, @NonNull ImageView imageView26, @NonNull ImageView imageView27,
      @NonNull ImageView imageView28, @NonNull ImageView imageView35,
      @NonNull Button shopInfoBtnPayment, @NonNull ConstraintLayout shopInfoConsCall,
      @NonNull ConstraintLayout shopInfoConsCart, @NonNull ConstraintLayout shopInfoConsCartList,
      @NonNull ImageView shopInfoHead, @NonNull ImageView shopInfoImgAddress,
      @NonNull ConstraintLayout shopInfoImgCartCount, @NonNull ImageView shopInfoImgProductDef,
      @NonNull RecyclerView shopInfoRecyclerCart, @NonNull RecyclerView shopInfoRecyclerProduct,
      @NonNull TextView shopInfoTxtAddress, @NonNull TextView shopInfoTxtCartCount,
      @NonNull TextView shopInfoTxtCartPrice, @NonNull TextView shopInfoTxtName,
      @NonNull TextView shopInfoTxtProductDef, @NonNull TextView shopInfoTxtSavings,
      @NonNull View shopInfoViewMask, @NonNull TextView textView26, @NonNull TextView textView35,
      @NonNull TextView textView36, @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle,
      @NonNull View view5, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.back = back;
    this.cardView7 = cardView7;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView35 = imageView35;
    this.shopInfoBtnPayment = shopInfoBtnPayment;
    this.shopInfoConsCall = shopInfoConsCall;
    this.shopInfoConsCart = shopInfoConsCart;
    this.shopInfoConsCartList = shopInfoConsCartList;
    this.shopInfoHead = shopInfoHead;
    this.shopInfoImgAddress = shopInfoImgAddress;
    this.shopInfoImgCartCount = shopInfoImgCartCount;
    this.shopInfoImgProductDef = shopInfoImgProductDef;
    this.shopInfoRecyclerCart = shopInfoRecyclerCart;
    this.shopInfoRecyclerProduct = shopInfoRecyclerProduct;
    this.shopInfoTxtAddress = shopInfoTxtAddress;
    this.shopInfoTxtCartCount = shopInfoTxtCartCount;
    this.shopInfoTxtCartPrice = shopInfoTxtCartPrice;
    this.shopInfoTxtName = shopInfoTxtName;
    this.shopInfoTxtProductDef = shopInfoTxtProductDef;
    this.shopInfoTxtSavings = shopInfoTxtSavings;
    this.shopInfoViewMask = shopInfoViewMask;
    this.textView26 = textView26;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, so displaying it shows exactly the
    // views the fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is inflated without layout params from any
    // container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent's type,
    // while attachment is left to the next step. With false, inflate returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as an externally inflated one, so
    // both paths yield equally complete bindings.
    return bind(root);
  }

  /**
   * Accepts any view inflated from activity_shop_info, for example one already set as content
   * elsewhere. The root must be a ConstraintLayout, because the cast before construction would
   * otherwise throw a ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block has only two exits: the return with a finished binding, or a break that
    // falls through to the throw below. Java keeps labels in a separate namespace, so the label
    // and the later local String can share a name.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views beneath rootView, and its generic result is checked
      // against the local's declared type at assignment. If the id belongs to a view of another
      // class, a ClassCastException is raised here instead of the missing-view path.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if back is found but cardView7 is not, id still holds R.id.cardView7 at the
      // break. The exception then names cardView7, and none of the later lookups run.
      if (cardView7 == null) {
        break missingId;
      }

      // Lookups run in field order. When several views are absent, only the first one in this
      // sequence is reported.
      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.shop_info_btn_payment;
      Button shopInfoBtnPayment = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoBtnPayment == null) {
        break missingId;
      }

      id = R.id.shop_info_cons_call;
      ConstraintLayout shopInfoConsCall = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoConsCall == null) {
        break missingId;
      }

      id = R.id.shop_info_cons_cart;
      ConstraintLayout shopInfoConsCart = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoConsCart == null) {
        break missingId;
      }

      id = R.id.shop_info_cons_cart_list;
      ConstraintLayout shopInfoConsCartList = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoConsCartList == null) {
        break missingId;
      }

      id = R.id.shop_info_head;
      ImageView shopInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoHead == null) {
        break missingId;
      }

      id = R.id.shop_info_img_address;
      ImageView shopInfoImgAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoImgAddress == null) {
        break missingId;
      }

      id = R.id.shop_info_img_cart_count;
      ConstraintLayout shopInfoImgCartCount = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoImgCartCount == null) {
        break missingId;
      }

      id = R.id.shop_info_img_product_def;
      ImageView shopInfoImgProductDef = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoImgProductDef == null) {
        break missingId;
      }

      id = R.id.shop_info_recycler_cart;
      RecyclerView shopInfoRecyclerCart = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoRecyclerCart == null) {
        break missingId;
      }

      id = R.id.shop_info_recycler_product;
      RecyclerView shopInfoRecyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoRecyclerProduct == null) {
        break missingId;
      }

      id = R.id.shop_info_txt_address;
      TextView shopInfoTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoTxtAddress == null) {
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

      id = R.id.shop_info_txt_name;
      TextView shopInfoTxtName = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoTxtName == null) {
        break missingId;
      }

      id = R.id.shop_info_txt_product_def;
      TextView shopInfoTxtProductDef = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoTxtProductDef == null) {
        break missingId;
      }

      id = R.id.shop_info_txt_savings;
      TextView shopInfoTxtSavings = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoTxtSavings == null) {
        break missingId;
      }

      id = R.id.shop_info_view_mask;
      // The local is a plain View, so any view class carrying this id satisfies the lookup; only
      // its presence is checked.
      View shopInfoViewMask = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoViewMask == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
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

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when every local above is non-null, which is what lets the constructor's
      // parameters all be annotated NonNull.
      return new ActivityShopInfoBinding((ConstraintLayout) rootView, back, cardView7, imageView26,
          imageView27, imageView28, imageView35, shopInfoBtnPayment, shopInfoConsCall,
          shopInfoConsCart, shopInfoConsCartList, shopInfoHead, shopInfoImgAddress,
          shopInfoImgCartCount, shopInfoImgProductDef, shopInfoRecyclerCart, shopInfoRecyclerProduct,
          shopInfoTxtAddress, shopInfoTxtCartCount, shopInfoTxtCartPrice, shopInfoTxtName,
          shopInfoTxtProductDef, shopInfoTxtSavings, shopInfoViewMask, textView26, textView35,
          textView36, toolbar, tvTitle, view5, view6, view7);
    }
    // Turns the numeric id into its full resource name so the message identifies the view in the
    // layout. For example, a missing back view is reported as "com.miretix.robotmanager:id/back"
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A caller gets either a fully populated binding or this exception,
    // whose message joins the fixed prefix to the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
