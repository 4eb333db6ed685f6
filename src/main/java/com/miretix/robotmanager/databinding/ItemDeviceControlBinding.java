/*
 * Binds the item_device_control layout, a ConstraintLayout root with a single required TextView
 * named control. inflate produces the tree and bind checks that the control view exists before
 * building the instance, so the control field is never null on a returned binding.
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

public final class ItemDeviceControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView control;

    private ItemDeviceControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView control) {
        this.rootView = rootView;
        this.control = control;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no LayoutParams from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceControlBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // With one lookup the block has a single failure exit: a missing control view breaks out
        // with id equal to R.id.control, which the message then names.
        missingId: {
            id = R.id.control;
            TextView control = ViewBindings.findChildViewById(rootView, id);
            if (control == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemDeviceControlBinding((ConstraintLayout) rootView, control);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
