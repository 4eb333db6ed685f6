/*
 * Binds the two buttons, edit field and title of the dialog_editdevicename layout to typed fields.
 * Either inflate overload inflates the layout and calls bind. bind finds four ids in order and
 * builds the binding through the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogEditdevicenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final Button btCancel;

    /**
     * Must be an EditText in the layout; a view of another class with id et_name makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView title;

    private DialogEditdevicenameBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull Button btCancel,
            @NonNull EditText etName, @NonNull TextView title) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btCancel = btCancel;
        this.etName = etName;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditdevicenameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the result is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditdevicenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the result is the layout root; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_editdevicename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditdevicenameBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in the order bt_add, bt_cancel, et_name, title, and only the first absent
            // view is reported.
            id = R.id.bt_add;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }

            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogEditdevicenameBinding((LinearLayout) rootView, btAdd, btCancel, etName, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name, such as one ending in id/et_name when only
        // et_name is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
