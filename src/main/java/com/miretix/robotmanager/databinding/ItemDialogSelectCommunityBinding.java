/*
 * Binds the item_dialog_select_community layout, a ConstraintLayout root with a name TextView and
 * a pick ImageView. inflate builds the tree and bind gathers the views, building the instance only
 * if both children are found. The root is reachable both through getRoot and through the
 * itemDialogCommunityAll field, which hold the same object.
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

public final class ItemDialogSelectCommunityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView; it is the root cast in bind, not a separately looked-up
     * child.
     */
    @NonNull
    public final ConstraintLayout itemDialogCommunityAll;

    @NonNull
    public final TextView itemDialogCommunityName;

    @NonNull
    public final ImageView itemDialogCommunityPick;

    private ItemDialogSelectCommunityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemDialogCommunityAll,
            @NonNull TextView itemDialogCommunityName,
            @NonNull ImageView itemDialogCommunityPick) {
        this.rootView = rootView;
        this.itemDialogCommunityAll = itemDialogCommunityAll;
        this.itemDialogCommunityName = itemDialogCommunityName;
        this.itemDialogCommunityPick = itemDialogCommunityPick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogSelectCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams without attaching, so the returned view is the new
        // root; attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_dialog_select_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById looks only below the root, so the root's own id could not be found by it
     * and is taken by a cast instead; a root of another type throws ClassCastException before any
     * lookup.
     */
    @NonNull
    public static ItemDialogSelectCommunityBinding bind(@NonNull View rootView) {
        // The root view itself is itemDialogCommunityAll.
        ConstraintLayout itemDialogCommunityAll = (ConstraintLayout) rootView;

        // Records the id being searched for, so the exception names the first of name or pick that
        // is absent.
        int id;
        missingId: {
            id = R.id.item_dialog_community_name;
            TextView itemDialogCommunityName = ViewBindings.findChildViewById(rootView, id);
            if (itemDialogCommunityName == null) {
                break missingId;
            }

            // Reached only after the name view was found; if both are missing, the message names
            // item_dialog_community_name.
            id = R.id.item_dialog_community_pick;
            ImageView itemDialogCommunityPick = ViewBindings.findChildViewById(rootView, id);
            if (itemDialogCommunityPick == null) {
                break missingId;
            }

            // The same ConstraintLayout is passed as both rootView and itemDialogCommunityAll.
            return new ItemDialogSelectCommunityBinding((ConstraintLayout) rootView,
                    itemDialogCommunityAll, itemDialogCommunityName, itemDialogCommunityPick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
