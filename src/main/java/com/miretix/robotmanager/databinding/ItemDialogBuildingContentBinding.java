/*
 * Binds the item_dialog_building_content layout, a ConstraintLayout root around one TextView.
 * Either inflate overload builds the tree and passes it to bind, which requires that TextView and
 * otherwise throws with its resource name, so a returned binding always holds both views.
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

public final class ItemDialogBuildingContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemDialogBuildingTxtContent;

    private ItemDialogBuildingContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemDialogBuildingTxtContent) {
        this.rootView = rootView;
        this.itemDialogBuildingTxtContent = itemDialogBuildingTxtContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogBuildingContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against a container and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogBuildingContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply LayoutParams while inflate
        // still returns the new root, which is attached below only on request.
        View root = inflater.inflate(R.layout.item_dialog_building_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogBuildingContentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out here with id set to R.id.item_dialog_building_txt_content,
        // skipping the return below.
        missingId: {
            id = R.id.item_dialog_building_txt_content;
            TextView itemDialogBuildingTxtContent = ViewBindings.findChildViewById(rootView, id);
            if (itemDialogBuildingTxtContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemDialogBuildingContentBinding((ConstraintLayout) rootView,
                    itemDialogBuildingTxtContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
