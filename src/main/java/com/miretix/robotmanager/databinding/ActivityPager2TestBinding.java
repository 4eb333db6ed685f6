/*
 * Binds the activity_pager2_test layout, whose only required view is the ViewPager2 under
 * R.id.pager; inflate builds the tree, and bind either wraps it or throws.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miretix.robotmanager.R;

public final class ActivityPager2TestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Private, so only bind creates instances, after the pager lookup succeeds.
     */
    private ActivityPager2TestBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPager2TestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPager2TestBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is what bind receives; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pager2_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPager2TestBinding bind(@NonNull View rootView) {
        // With one required view no labeled block is needed: a null result throws at once with a
        // message ending in :id/pager.
        int id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a ConstraintLayout for this cast to succeed.
        return new ActivityPager2TestBinding((ConstraintLayout) rootView, pager);
    }
}
