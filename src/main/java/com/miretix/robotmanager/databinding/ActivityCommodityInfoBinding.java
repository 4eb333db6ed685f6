/*
 * Binds the views of the activity_commodity_info layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required view by id in a fixed order. It builds the instance through the private
 * constructor only when every view is found; otherwise it throws, naming the first missing id. An
 * instance holds nothing beyond these view references and the root that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, so code that works with any binding can reach the layout root through
 * getRoot. The constructor is private and is called only from bind, so any instance has every
 * field set to a view found under the root.
 */
public final class ActivityCommodityInfoBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout. It is kept private and exposed only
     * through getRoot, while the child views below are public final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the view with id back, typed as LinearLayout. Like every field below, it is set
     * once by the constructor and is never null once bind has succeeded.
     */
    @NonNull
    public final LinearLayout back;

    @NonNull
    public final LinearLayout backOut;

    /**
     * Typed as Banner from the com.youth.banner library, so the view under commodity_banner must
     * be that widget or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final Banner commodityBanner;

    @NonNull
    public final ConstraintLayout commodityConsCart;

    @NonNull
    public final ConstraintLayout commodityConsDescription;

    @NonNull
    public final ConstraintLayout commodityConsImgDescription;

    @NonNull
    public final ConstraintLayout commodityConsOtherProduct;

    @NonNull
    public final ConstraintLayout commodityConsQuantity;

    @NonNull
    public final ConstraintLayout commodityConsShopInfo;

    @NonNull
    public final ImageView commodityImgAddCart;

    @NonNull
    public final ImageView commodityImgQuantityAdd;

    @NonNull
    public final ImageView commodityImgQuantityMinus;

    /**
     * commodityRecyclerDescription and shopInfoRecyclerProduct are both RecyclerView fields bound
     * to different ids. This class only holds them and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView commodityRecyclerDescription;

    /**
     * The NestedScrollView bound to commodity_scroll. It is only stored here, and no listener or
     * scroll position is set.
     */
    @NonNull
    public final NestedScrollView commodityScroll;

    @NonNull
    public final ImageView commodityShopImgIcon;

    @NonNull
    public final TextView commodityShopTxtName;

    @NonNull
    public final TextView commodityTxtDescription;

    @NonNull
    public final TextView commodityTxtLimited;

    @NonNull
    public final TextView commodityTxtName;

    @NonNull
    public final TextView commodityTxtQuantity;

    /**
     * constraintLayout8, imageView28 and the numbered textView fields keep the names of the layout
     * ids they are bound to, and they are required just like the named fields.
     */
    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final ImageView imageView28;

    @NonNull
    public final TextView itemShopInfoPrice;

    @NonNull
    public final TextView itemShopInfoPromotionPrice;

    /**
     * The only Button field. The view under shop_info_btn_payment must be a Button or a subclass
     * of it.
     */
    @NonNull
    public final Button shopInfoBtnPayment;

    @NonNull
    public final ConstraintLayout shopInfoImgCartCount;

    @NonNull
    public final RecyclerView shopInfoRecyclerProduct;

    @NonNull
    public final TextView shopInfoTxtCartCount;

    @NonNull
    public final TextView shopInfoTxtCartPrice;

    @NonNull
    public final TextView shopInfoTxtSavings;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView textView72;

    @NonNull
    public final TextView textView73;

    @NonNull
    public final TextView textView74;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * view6 is typed as plain View, so bind checks only that a view with that id exists, not what
     * kind of view it is.
     */
    @NonNull
    public final View view6;

    /**
     * Takes one argument per field, in the same order as the field declarations, and stores each
     * one unchanged. It performs no null checks of its own and relies on bind having rejected any
     * missing view before calling it.
     */
    private ActivityCommodityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
            @NonNull LinearLayout backOut, @NonNull Banner commodityBanner,
            @NonNull ConstraintLayout commodityConsCart, @NonNull ConstraintLayout commodityConsDescription,
            @NonNull ConstraintLayout commodityConsImgDescription,
            @NonNull ConstraintLayout commodityConsOtherProduct,
            @NonNull ConstraintLayout commodityConsQuantity, @NonNull ConstraintLayout commodityConsShopInfo,
            @NonNull ImageView commodityImgAddCart, @NonNull ImageView commodityImgQuantityAdd,
            @NonNull ImageView commodityImgQuantityMinus,
            @NonNull RecyclerView commodityRecyclerDescription, @NonNull NestedScrollView commodityScroll,
            @NonNull ImageView commodityShopImgIcon, @NonNull TextView commodityShopTxtName,
            @NonNull TextView commodityTxtDescription, @NonNull TextView commodityTxtLimited,
            @NonNull TextView commodityTxtName, @NonNull TextView commodityTxtQuantity,
            @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView28,
            @NonNull TextView itemShopInfoPrice, @NonNull TextView itemShopInfoPromotionPrice,
            @NonNull Button shopInfoBtnPayment, @NonNull ConstraintLayout shopInfoImgCartCount,
            @NonNull RecyclerView shopInfoRecyclerProduct, @NonNull TextView shopInfoTxtCartCount,
            @NonNull TextView shopInfoTxtCartPrice, @NonNull TextView shopInfoTxtSavings,
            @NonNull TextView textView40, @NonNull TextView textView69, @NonNull TextView textView72,
            @NonNull TextView textView73, @NonNull TextView textView74, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvTitle, @NonNull View view6) {
        this.rootView = rootView;
        this.back = back;
        this.backOut = backOut;
        this.commodityBanner = commodityBanner;
        this.commodityConsCart = commodityConsCart;
        this.commodityConsDescription = commodityConsDescription;
        this.commodityConsImgDescription = commodityConsImgDescription;
        this.commodityConsOtherProduct = commodityConsOtherProduct;
        this.commodityConsQuantity = commodityConsQuantity;
        this.commodityConsShopInfo = commodityConsShopInfo;
        this.commodityImgAddCart = commodityImgAddCart;
        this.commodityImgQuantityAdd = commodityImgQuantityAdd;
        this.commodityImgQuantityMinus = commodityImgQuantityMinus;
        this.commodityRecyclerDescription = commodityRecyclerDescription;
        this.commodityScroll = commodityScroll;
        this.commodityShopImgIcon = commodityShopImgIcon;
        this.commodityShopTxtName = commodityShopTxtName;
        this.commodityTxtDescription = commodityTxtDescription;
        this.commodityTxtLimited = commodityTxtLimited;
        this.commodityTxtName = commodityTxtName;
        this.commodityTxtQuantity = commodityTxtQuantity;
        this.constraintLayout8 = constraintLayout8;
        this.imageView28 = imageView28;
        this.itemShopInfoPrice = itemShopInfoPrice;
        this.itemShopInfoPromotionPrice = itemShopInfoPromotionPrice;
        this.shopInfoBtnPayment = shopInfoBtnPayment;
        this.shopInfoImgCartCount = shopInfoImgCartCount;
        this.shopInfoRecyclerProduct = shopInfoRecyclerProduct;
        this.shopInfoTxtCartCount = shopInfoTxtCartCount;
        this.shopInfoTxtCartPrice = shopInfoTxtCartPrice;
        this.shopInfoTxtSavings = shopInfoTxtSavings;
        this.textView40 = textView40;
        this.textView69 = textView69;
        this.textView72 = textView72;
        this.textView73 = textView73;
        this.textView74 = textView74;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.view6 = view6;
    }

    /**
     * Returns the same root that bind received, typed as ConstraintLayout. When the binding was
     * inflated without a parent, this is the view the caller must attach.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The inflater then builds no parent layout params
     * for the root, and the caller must attach getRoot() somewhere itself.
     */
    @NonNull
    public static ActivityCommodityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the root. A null parent with true fails before bind runs. With a
     * non-null parent and false, the parent only supplies layout params for the root.
     */
    @NonNull
    public static ActivityCommodityInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachment is requested, so the returned
        // view is the layout root itself. With attachToRoot true, the inflater would return the
        // parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_commodity_info, parent, false);
        if (attachToParent) {
            // Adds the inflated root as the last child of parent. It keeps the layout params the
            // inflater built from that same parent.
            parent.addView(root);
        }
        // Every inflate path ends here, so a layout that lacks any required id fails the same way
        // as a direct bind call.
        return bind(root);
    }

    /**
     * Resolves every field from rootView in one pass. Example: suppose the layout has every id
     * except commodity_txt_limited. The lookups from back through commodity_txt_description
     * succeed, the check after commodity_txt_limited breaks out, and the exception names that id.
     * Ids later in the sequence are never looked up, so only the first missing id is reported.
     */
    @NonNull
    public static ActivityCommodityInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value is still visible after a
        // break. Each step assigns it before the lookup, so after a failure it holds the id of the
        // view just found missing.
        int id;
        // A labeled block that gives failure a single exit. Any missing view breaks out to the
        // error code after the block, while full success returns from inside it. The code after
        // the block therefore runs only on failure.
        missingId: {
            id = R.id.back;
            // findChildViewById searches below rootView. Its generic result is cast to the
            // declared type on assignment, so a view of another type under this id throws
            // ClassCastException instead of taking the missing-id path.
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            // Null here means no view with this id exists under the root. Breaking now leaves id
            // set to back's id for the error message.
            if (back == null) {
                break missingId;
            }

            id = R.id.back_out;
            LinearLayout backOut = ViewBindings.findChildViewById(rootView, id);
            if (backOut == null) {
                break missingId;
            }

            id = R.id.commodity_banner;
            Banner commodityBanner = ViewBindings.findChildViewById(rootView, id);
            if (commodityBanner == null) {
                break missingId;
            }

            id = R.id.commodity_cons_cart;
            ConstraintLayout commodityConsCart = ViewBindings.findChildViewById(rootView, id);
            if (commodityConsCart == null) {
                break missingId;
            }

            id = R.id.commodity_cons_description;
            ConstraintLayout commodityConsDescription = ViewBindings.findChildViewById(rootView, id);
            if (commodityConsDescription == null) {
                break missingId;
            }

            id = R.id.commodity_cons_img_description;
            ConstraintLayout commodityConsImgDescription = ViewBindings.findChildViewById(rootView, id);
            if (commodityConsImgDescription == null) {
                break missingId;
            }

            id = R.id.commodity_cons_other_product;
            ConstraintLayout commodityConsOtherProduct = ViewBindings.findChildViewById(rootView, id);
            if (commodityConsOtherProduct == null) {
                break missingId;
            }

            id = R.id.commodity_cons_quantity;
            ConstraintLayout commodityConsQuantity = ViewBindings.findChildViewById(rootView, id);
            if (commodityConsQuantity == null) {
                break missingId;
            }

            id = R.id.commodity_cons_shop_info;
            ConstraintLayout commodityConsShopInfo = ViewBindings.findChildViewById(rootView, id);
            if (commodityConsShopInfo == null) {
                break missingId;
            }

            id = R.id.commodity_img_add_cart;
            ImageView commodityImgAddCart = ViewBindings.findChildViewById(rootView, id);
            if (commodityImgAddCart == null) {
                break missingId;
            }

            id = R.id.commodity_img_quantity_add;
            ImageView commodityImgQuantityAdd = ViewBindings.findChildViewById(rootView, id);
            if (commodityImgQuantityAdd == null) {
                break missingId;
            }

            id = R.id.commodity_img_quantity_minus;
            ImageView commodityImgQuantityMinus = ViewBindings.findChildViewById(rootView, id);
            if (commodityImgQuantityMinus == null) {
                break missingId;
            }

            id = R.id.commodity_recycler_description;
            RecyclerView commodityRecyclerDescription = ViewBindings.findChildViewById(rootView, id);
            if (commodityRecyclerDescription == null) {
                break missingId;
            }

            id = R.id.commodity_scroll;
            NestedScrollView commodityScroll = ViewBindings.findChildViewById(rootView, id);
            if (commodityScroll == null) {
                break missingId;
            }

            id = R.id.commodity_shop_img_icon;
            ImageView commodityShopImgIcon = ViewBindings.findChildViewById(rootView, id);
            if (commodityShopImgIcon == null) {
                break missingId;
            }

            id = R.id.commodity_shop_txt_name;
            TextView commodityShopTxtName = ViewBindings.findChildViewById(rootView, id);
            if (commodityShopTxtName == null) {
                break missingId;
            }

            id = R.id.commodity_txt_description;
            TextView commodityTxtDescription = ViewBindings.findChildViewById(rootView, id);
            if (commodityTxtDescription == null) {
                break missingId;
            }

            id = R.id.commodity_txt_limited;
            TextView commodityTxtLimited = ViewBindings.findChildViewById(rootView, id);
            if (commodityTxtLimited == null) {
                break missingId;
            }

            id = R.id.commodity_txt_name;
            TextView commodityTxtName = ViewBindings.findChildViewById(rootView, id);
            if (commodityTxtName == null) {
                break missingId;
            }

            id = R.id.commodity_txt_quantity;
            TextView commodityTxtQuantity = ViewBindings.findChildViewById(rootView, id);
            if (commodityTxtQuantity == null) {
                break missingId;
            }

            // The numbered ids are checked exactly like the named ones. No id in the sequence is
            // treated as optional.
            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.imageView28;
            ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
            if (imageView28 == null) {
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

            // The Button type is enforced by the cast on assignment. A plain TextView under this
            // id would fail with ClassCastException, not with the missing-view error below.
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

            id = R.id.shop_info_recycler_product;
            RecyclerView shopInfoRecyclerProduct = ViewBindings.findChildViewById(rootView, id);
            if (shopInfoRecyclerProduct == null) {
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

            id = R.id.textView40;
            TextView textView40 = ViewBindings.findChildViewById(rootView, id);
            if (textView40 == null) {
                break missingId;
            }

            id = R.id.textView69;
            TextView textView69 = ViewBindings.findChildViewById(rootView, id);
            if (textView69 == null) {
                break missingId;
            }

            id = R.id.textView72;
            TextView textView72 = ViewBindings.findChildViewById(rootView, id);
            if (textView72 == null) {
                break missingId;
            }

            id = R.id.textView73;
            TextView textView73 = ViewBindings.findChildViewById(rootView, id);
            if (textView73 == null) {
                break missingId;
            }

            id = R.id.textView74;
            TextView textView74 = ViewBindings.findChildViewById(rootView, id);
            if (textView74 == null) {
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

            // The last lookup. Because view6 is typed as View, any view with this id passes.
            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout
            // comes last, so a root of another type throws ClassCastException only after every
            // child id was found.
            return new ActivityCommodityInfoBinding((ConstraintLayout) rootView, back, backOut,
                    commodityBanner, commodityConsCart, commodityConsDescription,
                    commodityConsImgDescription, commodityConsOtherProduct, commodityConsQuantity,
                    commodityConsShopInfo, commodityImgAddCart, commodityImgQuantityAdd,
                    commodityImgQuantityMinus, commodityRecyclerDescription, commodityScroll,
                    commodityShopImgIcon, commodityShopTxtName, commodityTxtDescription,
                    commodityTxtLimited, commodityTxtName, commodityTxtQuantity, constraintLayout8,
                    imageView28, itemShopInfoPrice, itemShopInfoPromotionPrice, shopInfoBtnPayment,
                    shopInfoImgCartCount, shopInfoRecyclerProduct, shopInfoTxtCartCount,
                    shopInfoTxtCartPrice, shopInfoTxtSavings, textView40, textView69, textView72,
                    textView73, textView74, toolbar, tvTitle, view6);
        }
        // Runs only after a break, with id holding the failing lookup's id. getResourceName turns
        // that id into its full resource name for the message, and it throws
        // Resources.NotFoundException itself if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. The caller gets either a fully populated instance
        // or this exception naming the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
