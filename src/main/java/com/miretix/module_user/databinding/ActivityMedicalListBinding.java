/*
 * Wraps the activity_medical_list layout in one object that holds its root LinearLayout and five
 * required child views. Both inflate overloads inflate the layout and pass the result to bind, and
 * bind can also be called directly on a view that is already inflated. bind looks up each child by
 * id and builds the holder only if all five are present; otherwise it throws and names the first
 * id it could not find.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

/**
 * Each field is final and set once at bind time, so the holder keeps the views that existed when
 * it was bound.
 */
public final class ActivityMedicalListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout add;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final RecyclerView medicalRecyclerList;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    private ActivityMedicalListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
            @NonNull LinearLayout back, @NonNull RecyclerView medicalRecyclerList,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.add = add;
        this.back = back;
        this.medicalRecyclerList = medicalRecyclerList;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMedicalListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and the caller must
        // place it in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedicalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params that suit it, but
        // attachToRoot stays false and the view is added below only when attachToParent is set. If
        // attachToParent is true and parent is null, parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_medical_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMedicalListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and control breaks
        // out of the labeled block, id still holds the failing id. For example, if add is found
        // but back is not, the message names back's resource.
        missingId: {
            id = R.id.add;
            LinearLayout add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.medical_recycler_list;
            RecyclerView medicalRecyclerList = ViewBindings.findChildViewById(rootView, id);
            if (medicalRecyclerList == null) {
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

            // The cast requires the bound view to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityMedicalListBinding((LinearLayout) rootView, add, back,
                    medicalRecyclerList, toolbar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
