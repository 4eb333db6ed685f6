/*
 * Binds the item_family layout: a ConstraintLayout root with twelve required child views,
 * including cards, images, a circular head image, two clickable LinearLayouts, a RecyclerView and
 * several TextViews. Either inflate overload creates the tree and hands it to bind, which looks up
 * every child in a fixed order and builds the instance only when all twelve are found. The first
 * missing view ends the lookup and is named in the thrown exception, so a returned binding never
 * has a null field.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFamilyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView8;

    @NonNull
    public final ImageView imageView41;

    @NonNull
    public final ImageView imageView42;

    @NonNull
    public final CardView itemFamilyCardCommunity;

    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library, so that dependency must
     * stay on the classpath for this field's type to resolve.
     */
    @NonNull
    public final CircleImageView itemFamilyCircleHead;

    @NonNull
    public final LinearLayout itemFamilyDel;

    @NonNull
    public final LinearLayout itemFamilyEdit;

    /**
     * A plain RecyclerView, unlike the NoScrollRecycleView used in the device-control-all layout;
     * its adapter and layout manager are set elsewhere.
     */
    @NonNull
    public final RecyclerView itemFamilyRecyclerList;

    @NonNull
    public final TextView itemFamilyTxtName;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView64;

    /**
     * Only bind calls this, after every argument has been checked non-null, so the NonNull
     * annotations hold for each field.
     */
    private ItemFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView8,
            @NonNull ImageView imageView41, @NonNull ImageView imageView42,
            @NonNull CardView itemFamilyCardCommunity,
            @NonNull CircleImageView itemFamilyCircleHead, @NonNull LinearLayout itemFamilyDel,
            @NonNull LinearLayout itemFamilyEdit, @NonNull RecyclerView itemFamilyRecyclerList,
            @NonNull TextView itemFamilyTxtName, @NonNull TextView textView55,
            @NonNull TextView textView61, @NonNull TextView textView64) {
        this.rootView = rootView;
        this.cardView8 = cardView8;
        this.imageView41 = imageView41;
        this.imageView42 = imageView42;
        this.itemFamilyCardCommunity = itemFamilyCardCommunity;
        this.itemFamilyCircleHead = itemFamilyCircleHead;
        this.itemFamilyDel = itemFamilyDel;
        this.itemFamilyEdit = itemFamilyEdit;
        this.itemFamilyRecyclerList = itemFamilyRecyclerList;
        this.itemFamilyTxtName = itemFamilyTxtName;
        this.textView55 = textView55;
        this.textView61 = textView61;
        this.textView64 = textView64;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container LayoutParams for the root and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to shape LayoutParams; with attachToRoot false, inflate
        // returns the new root, which is added below when attachToParent is true and parent is
        // non-null.
        View root = inflater.inflate(R.layout.item_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Each lookup sets id first, so a null result breaks out with id naming the missing view
        // and later views are skipped. Example: if cardView8, imageView41 and imageView42 are
        // found but item_family_card_community is not, the loop of checks stops at the fourth
        // lookup and the message names item_family_card_community even if textView64 is also
        // missing.
        missingId: {
            id = R.id.cardView8;
            CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
            if (cardView8 == null) {
                break missingId;
            }

            id = R.id.imageView41;
            ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
            if (imageView41 == null) {
                break missingId;
            }

            id = R.id.imageView42;
            ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
            if (imageView42 == null) {
                break missingId;
            }

            id = R.id.item_family_card_community;
            CardView itemFamilyCardCommunity = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyCardCommunity == null) {
                break missingId;
            }

            id = R.id.item_family_circle_head;
            CircleImageView itemFamilyCircleHead = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyCircleHead == null) {
                break missingId;
            }

            id = R.id.item_family_del;
            LinearLayout itemFamilyDel = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyDel == null) {
                break missingId;
            }

            id = R.id.item_family_edit;
            LinearLayout itemFamilyEdit = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyEdit == null) {
                break missingId;
            }

            id = R.id.item_family_recycler_list;
            RecyclerView itemFamilyRecyclerList = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyRecyclerList == null) {
                break missingId;
            }

            id = R.id.item_family_txt_name;
            TextView itemFamilyTxtName = ViewBindings.findChildViewById(rootView, id);
            if (itemFamilyTxtName == null) {
                break missingId;
            }

            // The last three TextViews are looked up in numeric name order and checked just like
            // the named views.
            id = R.id.textView55;
            TextView textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            id = R.id.textView64;
            TextView textView64 = ViewBindings.findChildViewById(rootView, id);
            if (textView64 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout; argument
            // order must match the constructor's parameter order.
            return new ItemFamilyBinding((ConstraintLayout) rootView, cardView8, imageView41,
                    imageView42, itemFamilyCardCommunity, itemFamilyCircleHead, itemFamilyDel,
                    itemFamilyEdit, itemFamilyRecyclerList, itemFamilyTxtName, textView55, textView61,
                    textView64);
        }
        // getResourceName yields the package:type/entry form of the id, which is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
