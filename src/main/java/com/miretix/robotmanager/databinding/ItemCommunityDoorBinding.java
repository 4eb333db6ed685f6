/*
 * Wraps the item_community_door layout, whose ConstraintLayout root holds an ImageView and a
 * TextView, as one object with typed fields. inflate builds the tree and passes it to bind, which
 * looks up both children by id and only then constructs the instance; a missing child stops bind
 * with an exception naming its id.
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

public final class ItemCommunityDoorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final TextView textView;

    private ItemCommunityDoorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView4, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityDoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityDoorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies LayoutParams and the inflated root is
        // what gets bound; attaching happens separately below.
        View root = inflater.inflate(R.layout.item_community_door, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityDoorBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // imageView4 is checked before textView, so if both are absent the message names
        // imageView4.
        missingId: {
            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemCommunityDoorBinding((ConstraintLayout) rootView, imageView4, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
