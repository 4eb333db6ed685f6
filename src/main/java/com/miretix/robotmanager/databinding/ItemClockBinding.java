/*
 * Holds the views of the item_clock layout so callers reach them as typed fields instead of
 * repeated lookups. The two inflate methods build the view tree and pass it to bind, which
 * resolves eight required child views in a fixed order and packs them with the FrameLayout root
 * into one object. Every field is set once in the private constructor, so an instance exists only
 * when all eight views were found; otherwise bind throws and names the first missing id.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * Instances come only from bind; the root stays private behind getRoot, while each child view is a
 * public final field that is never reassigned.
 */
public final class ItemClockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox itemAlarmCheck;

    @NonNull
    public final TextView itemAlarmContent;

    @NonNull
    public final TextView itemAlarmRed;

    /**
     * This is the framework Switch type, so the view with id item_alarm_switch must be a Switch or
     * a subclass; any other type fails when the lookup result is assigned here.
     */
    @NonNull
    public final Switch itemAlarmSwitch;

    @NonNull
    public final TextView itemAlarmTime;

    @NonNull
    public final TextView itemAlarmType;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final LinearLayoutCompat layoutContent;

    private ItemClockBinding(@NonNull FrameLayout rootView, @NonNull CheckBox itemAlarmCheck,
            @NonNull TextView itemAlarmContent, @NonNull TextView itemAlarmRed,
            @NonNull Switch itemAlarmSwitch, @NonNull TextView itemAlarmTime,
            @NonNull TextView itemAlarmType, @NonNull ConstraintLayout layout,
            @NonNull LinearLayoutCompat layoutContent) {
        this.rootView = rootView;
        this.itemAlarmCheck = itemAlarmCheck;
        this.itemAlarmContent = itemAlarmContent;
        this.itemAlarmRed = itemAlarmRed;
        this.itemAlarmSwitch = itemAlarmSwitch;
        this.itemAlarmTime = itemAlarmTime;
        this.itemAlarmType = itemAlarmType;
        this.layout = layout;
        this.layoutContent = layoutContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout params are not resolved against any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent still supplies
        // LayoutParams but inflate returns the new root rather than the parent; the root is then
        // added by hand below. The parent must be non-null whenever attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClockBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // On the first lookup that returns null, break leaves this block, skipping the return and
        // reaching the throw with id still naming that view. Example: if check, content and red
        // are found but item_alarm_switch is not, id equals R.id.item_alarm_switch when the block
        // is left, and time, type, layout and layout_content are never looked up.
        missingId: {
            id = R.id.item_alarm_check;
            CheckBox itemAlarmCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemAlarmCheck == null) {
                break missingId;
            }

            id = R.id.item_alarm_content;
            TextView itemAlarmContent = ViewBindings.findChildViewById(rootView, id);
            if (itemAlarmContent == null) {
                break missingId;
            }

            id = R.id.item_alarm_red;
            TextView itemAlarmRed = ViewBindings.findChildViewById(rootView, id);
            if (itemAlarmRed == null) {
                break missingId;
            }

            id = R.id.item_alarm_switch;
            Switch itemAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.item_alarm_time;
            TextView itemAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (itemAlarmTime == null) {
                break missingId;
            }

            id = R.id.item_alarm_type;
            TextView itemAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (itemAlarmType == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type fails
            // here with ClassCastException.
            return new ItemClockBinding((FrameLayout) rootView, itemAlarmCheck, itemAlarmContent,
                    itemAlarmRed, itemAlarmSwitch, itemAlarmTime, itemAlarmType, layout,
                    layoutContent);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in id/item_alarm_switch for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
