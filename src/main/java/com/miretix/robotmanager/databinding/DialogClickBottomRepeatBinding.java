/*
 * Gives typed access to the six text views of the dialog_click_bottom_repeat layout: a cancel
 * entry and five repeat choices. Callers inflate the layout through either inflate overload or
 * wrap an existing root with bind. Every path ends in bind, which finds the six ids in order and
 * builds the binding through the private constructor. A missing view stops the lookup and throws a
 * NullPointerException naming it, so a partly filled binding is never returned.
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

/**
 * All six TextView fields are final and non-null once bind returns.
 */
public final class DialogClickBottomRepeatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTxtCancel;

    @NonNull
    public final TextView dialogTxtRepeatCustom;

    @NonNull
    public final TextView dialogTxtRepeatEveryDay;

    @NonNull
    public final TextView dialogTxtRepeatEveryWeekend;

    @NonNull
    public final TextView dialogTxtRepeatNone;

    @NonNull
    public final TextView dialogTxtRepeatWorkday;

    private DialogClickBottomRepeatBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTxtCancel,
            @NonNull TextView dialogTxtRepeatCustom, @NonNull TextView dialogTxtRepeatEveryDay,
            @NonNull TextView dialogTxtRepeatEveryWeekend, @NonNull TextView dialogTxtRepeatNone,
            @NonNull TextView dialogTxtRepeatWorkday) {
        this.rootView = rootView;
        this.dialogTxtCancel = dialogTxtCancel;
        this.dialogTxtRepeatCustom = dialogTxtRepeatCustom;
        this.dialogTxtRepeatEveryDay = dialogTxtRepeatEveryDay;
        this.dialogTxtRepeatEveryWeekend = dialogTxtRepeatEveryWeekend;
        this.dialogTxtRepeatNone = dialogTxtRepeatNone;
        this.dialogTxtRepeatWorkday = dialogTxtRepeatWorkday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout reference that bind received, with no new lookup.
        return rootView;
    }

    @NonNull
    public static DialogClickBottomRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClickBottomRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind needs; when
        // attaching is wanted, addView does it afterwards.
        View root = inflater.inflate(R.layout.dialog_click_bottom_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClickBottomRepeatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // dialog_txt_cancel is checked first, so if it and later views are all absent, only
            // dialog_txt_cancel appears in the error, because the block is left at the first miss.
            id = R.id.dialog_txt_cancel;
            TextView dialogTxtCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxtCancel == null) {
                break missingId;
            }

            id = R.id.dialog_txt_repeat_custom;
            TextView dialogTxtRepeatCustom = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxtRepeatCustom == null) {
                break missingId;
            }

            id = R.id.dialog_txt_repeat_every_day;
            TextView dialogTxtRepeatEveryDay = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxtRepeatEveryDay == null) {
                break missingId;
            }

            id = R.id.dialog_txt_repeat_every_weekend;
            TextView dialogTxtRepeatEveryWeekend = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxtRepeatEveryWeekend == null) {
                break missingId;
            }

            id = R.id.dialog_txt_repeat_none;
            TextView dialogTxtRepeatNone = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxtRepeatNone == null) {
                break missingId;
            }

            id = R.id.dialog_txt_repeat_workday;
            TextView dialogTxtRepeatWorkday = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxtRepeatWorkday == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new DialogClickBottomRepeatBinding((LinearLayout) rootView, dialogTxtCancel, dialogTxtRepeatCustom,
                    dialogTxtRepeatEveryDay, dialogTxtRepeatEveryWeekend, dialogTxtRepeatNone, dialogTxtRepeatWorkday);
        }
        // id holds whichever resource id was assigned last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with an exception rather than returning null, so callers need no null check on the
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
