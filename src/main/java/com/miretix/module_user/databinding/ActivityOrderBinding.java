/*
 * Holds the views of the activity_order layout: a LinearLayout root with a back LinearLayout, a
 * TabLayout, a RelativeLayout toolbar, a title TextView and a ViewPager2. The inflate overloads
 * inflate the layout and delegate to bind, which checks that all five children exist before it
 * builds the holder. A missing child ends binding with a NullPointerException that names the id of
 * the first view not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miretix.module_user.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout back;

    /**
     * Despite its name, this field is a TabLayout, as the type and the lookup in bind show.
     */
    @NonNull
    public final TabLayout tableLayout;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
            @NonNull TabLayout tableLayout, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.back = back;
        this.tableLayout = tableLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached, and the caller is responsible for
        // adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root matching layout params, while attachToRoot
        // false leaves adding it to the attachToParent check. Passing true with a null parent
        // throws when parent.addView is called.
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: back, tableLayout, toolbar, tv_title, viewpager. If, say,
        // toolbar is absent, the first two succeed, id is left at R.id.toolbar, and the break
        // sends control to the throw with that id.
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.tableLayout;
            TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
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

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all five lookups return a view. The cast fails with a
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityOrderBinding((LinearLayout) rootView, back, tableLayout, toolbar,
                    tvTitle, viewpager);
        }
        // The resource name makes the message readable; an id unknown to these resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
