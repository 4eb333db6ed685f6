/*
 * Binds the custom_marker_view layout: a RelativeLayout root and one required TextView. The
 * inflate overloads inflate the layout and pass it to bind. bind resolves the single child and
 * returns the holder, or throws with the child's resource name if it is absent.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class CustomMarkerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    private CustomMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, leaving the root unattached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is attached below just when
        // attachToParent is true, and a null parent with that flag throws a NullPointerException.
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMarkerViewBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, id can only hold R.id.tvContent when the break reaches the throw.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other type throws a ClassCastException.
            return new CustomMarkerViewBinding((RelativeLayout) rootView, tvContent);
        }
        // The numeric id becomes its resource name for the message; an unknown id makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
