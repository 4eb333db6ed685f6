/*
 * Binds the dialog_edit_robotname layout: two buttons, an image, an edit field, a title, an inner
 * LinearLayout and one view typed only as View. inflate builds the view tree and passes its root
 * to bind. bind finds the seven children by id in declaration order and builds the binding only
 * when all of them are present. Otherwise it throws a NullPointerException that carries the
 * resource name of the first id not found.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogEditRobotnameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final ImageView delete;

    /**
     * Typed as plain View, so a view of any class with id driver satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View driver;

    /**
     * A LinearLayout below the root, distinct from rootView, which getRoot returns.
     */
    @NonNull
    public final LinearLayout robotsetEditLayout;

    /**
     * Must be an EditText or subclass in the layout, or bind throws ClassCastException.
     */
    @NonNull
    public final EditText robotsetEditname;

    @NonNull
    public final TextView title;

    private DialogEditRobotnameBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
            @NonNull Button btCancel, @NonNull ImageView delete, @NonNull View driver,
            @NonNull LinearLayout robotsetEditLayout, @NonNull EditText robotsetEditname, @NonNull TextView title) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btCancel = btCancel;
        this.delete = delete;
        this.driver = driver;
        this.robotsetEditLayout = robotsetEditLayout;
        this.robotsetEditname = robotsetEditname;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditRobotnameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditRobotnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the inflater never attaches the view
        // itself.
        View root = inflater.inflate(R.layout.dialog_edit_robotname, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditRobotnameBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // bt_add and bt_cancel are looked up first, so a layout lacking both reports bt_add.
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

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.driver;
            // Only a View type is needed here, so this lookup can fail only by absence, not by
            // class.
            View driver = ViewBindings.findChildViewById(rootView, id);
            if (driver == null) {
                break missingId;
            }

            id = R.id.robotset_edit_layout;
            LinearLayout robotsetEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (robotsetEditLayout == null) {
                break missingId;
            }

            id = R.id.robotset_editname;
            EditText robotsetEditname = ViewBindings.findChildViewById(rootView, id);
            if (robotsetEditname == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All seven views were found; the cast to LinearLayout throws ClassCastException for
            // any other root type.
            return new DialogEditRobotnameBinding((LinearLayout) rootView, btAdd, btCancel, delete, driver,
                    robotsetEditLayout, robotsetEditname, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
