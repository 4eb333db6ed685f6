/*
 * Binds the three text views of the dialog_editheadavatar layout. The inflate overloads inflate
 * the layout and delegate to bind. bind looks up the three ids in order and throws a
 * NullPointerException naming the first absent one; otherwise it returns a binding whose fields
 * are all non-null.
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

public final class DialogEditheadavatarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView editheadCamera;

    @NonNull
    public final TextView editheadDismiss;

    @NonNull
    public final TextView editheadPhoto;

    /**
     * Private, so callers get instances only through bind or inflate.
     */
    private DialogEditheadavatarBinding(@NonNull LinearLayout rootView, @NonNull TextView editheadCamera,
            @NonNull TextView editheadDismiss, @NonNull TextView editheadPhoto) {
        this.rootView = rootView;
        this.editheadCamera = editheadCamera;
        this.editheadDismiss = editheadDismiss;
        this.editheadPhoto = editheadPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditheadavatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditheadavatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_editheadavatar, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditheadavatarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If edithead_camera is present but edithead_dismiss is not, id is
            // R.id.edithead_dismiss at the break and that name appears in the message.
            id = R.id.edithead_camera;
            TextView editheadCamera = ViewBindings.findChildViewById(rootView, id);
            if (editheadCamera == null) {
                break missingId;
            }

            id = R.id.edithead_dismiss;
            TextView editheadDismiss = ViewBindings.findChildViewById(rootView, id);
            if (editheadDismiss == null) {
                break missingId;
            }

            id = R.id.edithead_photo;
            TextView editheadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (editheadPhoto == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogEditheadavatarBinding((LinearLayout) rootView, editheadCamera, editheadDismiss,
                    editheadPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
