/*
 * Inflates or wraps one product row of an order and holds its views. Both inflate overloads end in
 * bind, which looks up each view by id in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every view was found. A row missing any of the six
 * views raises NullPointerException naming the first absent id. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.miretix.module_user.databinding;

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

import com.miretix.module_user.R;

/**
 * Holds typed references to the six views of R.layout.user_item_settlement, one product row of an
 * order.
 */
public final class UserItemSettlementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemSettlementImgHead;

    @NonNull
    public final TextView itemSettlementTxtCount;

    @NonNull
    public final TextView itemSettlementTxtName;

    @NonNull
    public final TextView itemSettlementTxtOriginal;

    @NonNull
    public final TextView itemSettlementTxtPrice;

    @NonNull
    public final TextView textView52;

    private UserItemSettlementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemSettlementImgHead, @NonNull TextView itemSettlementTxtCount,
            @NonNull TextView itemSettlementTxtName, @NonNull TextView itemSettlementTxtOriginal,
            @NonNull TextView itemSettlementTxtPrice, @NonNull TextView textView52) {
        this.rootView = rootView;
        this.itemSettlementImgHead = itemSettlementImgHead;
        this.itemSettlementTxtCount = itemSettlementTxtCount;
        this.itemSettlementTxtName = itemSettlementTxtName;
        this.itemSettlementTxtOriginal = itemSettlementTxtOriginal;
        this.itemSettlementTxtPrice = itemSettlementTxtPrice;
        this.textView52 = textView52;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no layout params until the row is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent's type without adding the view. Attaching is done separately below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.user_item_settlement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemSettlementBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a break leaves this block, id still names
        // the view that was not found. For example, if item_settlement_txt_name is absent, the
        // first two lookups succeed, the third breaks out, and the message ends with that id's
        // entry name.
        missingId: {
            id = R.id.item_settlement_img_head;
            ImageView itemSettlementImgHead = ViewBindings.findChildViewById(rootView, id);
            if (itemSettlementImgHead == null) {
                break missingId;
            }

            id = R.id.item_settlement_txt_count;
            TextView itemSettlementTxtCount = ViewBindings.findChildViewById(rootView, id);
            if (itemSettlementTxtCount == null) {
                break missingId;
            }

            id = R.id.item_settlement_txt_name;
            TextView itemSettlementTxtName = ViewBindings.findChildViewById(rootView, id);
            if (itemSettlementTxtName == null) {
                break missingId;
            }

            id = R.id.item_settlement_txt_original;
            TextView itemSettlementTxtOriginal = ViewBindings.findChildViewById(rootView, id);
            if (itemSettlementTxtOriginal == null) {
                break missingId;
            }

            id = R.id.item_settlement_txt_price;
            TextView itemSettlementTxtPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemSettlementTxtPrice == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            return new UserItemSettlementBinding((ConstraintLayout) rootView, itemSettlementImgHead,
                    itemSettlementTxtCount, itemSettlementTxtName, itemSettlementTxtOriginal,
                    itemSettlementTxtPrice, textView52);
        }
        // getResourceName gives the id in its full package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
