/*
 * Binds the single GifView of the dialog_call_phone layout to a typed field. Both inflate
 * overloads end in bind, which finds the view by id or throws a NullPointerException naming
 * dialog_gif_call when it is absent.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.libcommon.view.GifView;
import com.miretix.robotmanager.R;

public final class DialogCallPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GifView dialogGifCall;

    /**
     * Private, so only bind creates instances, and always with a non-null GifView.
     */
    private DialogCallPhoneBinding(@NonNull LinearLayout rootView, @NonNull GifView dialogGifCall) {
        this.rootView = rootView;
        this.dialogGifCall = dialogGifCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; attaching is done just below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_call_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dialog_gif_call;
            // The assignment casts the result to GifView, so a view of another class with this id
            // throws ClassCastException.
            GifView dialogGifCall = ViewBindings.findChildViewById(rootView, id);
            if (dialogGifCall == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new DialogCallPhoneBinding((LinearLayout) rootView, dialogGifCall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
