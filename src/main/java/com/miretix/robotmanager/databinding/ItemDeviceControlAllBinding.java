/*
 * Binds the item_device_control_all layout: a LinearLayout root holding a NoScrollRecycleView and
 * a title TextView. inflate creates the tree, and bind collects the views and builds the instance
 * only if both children exist. The root is exposed twice, through getRoot and through the
 * layoutview field, and both refer to the same LinearLayout.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.miretix.robotmanager.view.NoScrollRecycleView;

public final class ItemDeviceControlAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutview;

    @NonNull
    public final NoScrollRecycleView recyclerView;

    @NonNull
    public final TextView title;

    private ItemDeviceControlAllBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutview, @NonNull NoScrollRecycleView recyclerView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.layoutview = layoutview;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceControlAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceControlAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams without attaching, so inflate returns the new root; it
        // is added to the parent only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_device_control_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only the root's descendants, so the root's own view is taken by
     * casting rather than by id lookup; a root that isn't a LinearLayout fails with
     * ClassCastException before any child is looked up.
     */
    @NonNull
    public static ItemDeviceControlAllBinding bind(@NonNull View rootView) {
        // The root view itself is the layoutview.
        LinearLayout layoutview = (LinearLayout) rootView;

        // Holds the id being looked up, so the throw below can name whichever of recycler_view or
        // title was missing first.
        int id;
        missingId: {
            id = R.id.recycler_view;
            NoScrollRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The same LinearLayout object is passed as both rootView and layoutview.
            return new ItemDeviceControlAllBinding((LinearLayout) rootView, layoutview,
                    recyclerView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
