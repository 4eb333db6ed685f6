/*
 * Binds the item_end layout, a ConstraintLayout root with one required TextView named end. inflate
 * builds the tree and bind confirms the TextView exists before returning a binding, throwing with
 * its resource name otherwise.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView end;

    private ItemEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView end) {
        this.rootView = rootView;
        this.end = end;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and bound; the
        // parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.item_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEndBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // The only failure path sets id to R.id.end, so the message always names that view.
        missingId: {
            id = R.id.end;
            TextView end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout, else ClassCastException.
            return new ItemEndBinding((ConstraintLayout) rootView, end);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
