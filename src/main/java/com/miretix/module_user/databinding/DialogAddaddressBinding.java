/*
 * Holds the views of the dialog_addaddress layout: a LinearLayout root, two Buttons and two
 * TextViews. Both inflate overloads inflate the layout and delegate to bind. bind confirms that
 * all four children exist before it builds the holder, and throws with the first missing id
 * otherwise.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class DialogAddaddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btDel;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView title;

    private DialogAddaddressBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
            @NonNull Button btDel, @NonNull TextView text1, @NonNull TextView title) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btDel = btDel;
        this.text1 = text1;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddaddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the inflated root is returned without being attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddaddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; adding it is left to the check below.
        // attachToParent true with a null parent throws a NullPointerException in parent.addView.
        View root = inflater.inflate(R.layout.dialog_addaddress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddaddressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order bt_cancel, bt_del, text1, title. If bt_del is missing,
        // bt_cancel has already been found, id holds R.id.bt_del, and the break jumps to the throw
        // that names it.
        missingId: {
            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_del;
            Button btDel = ViewBindings.findChildViewById(rootView, id);
            if (btDel == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only after all four lookups return a view. A root other than LinearLayout fails
            // the cast with a ClassCastException.
            return new DialogAddaddressBinding((LinearLayout) rootView, btCancel, btDel, text1,
                    title);
        }
        // getResourceName gives a readable name for the failing id; it throws
        // Resources.NotFoundException instead if the id is not among these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
