/*
 * Wraps the activity_monitor_time_set layout and keeps final, typed references to its required
 * views, among them three SmoothCheckBox views, three CardViews, a RecyclerView and a Button.
 * inflate builds the tree and passes its root to bind, which checks each required ID in field
 * order and only then calls the private constructor. The first missing ID ends the checks with a
 * NullPointerException naming it, so a returned instance has every field non-null.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.libcommon.view.SmoothCheckBox;
import com.miretix.robotmanager.R;

/**
 * Final with a private constructor, so bind, called directly or from inflate, is the only source
 * of instances.
 */
public final class ActivityMonitorTimeSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout back;

    /**
     * customMonitor1 to customMonitor3 and customMonitorCard1 to customMonitorCard3 are six
     * separate required views, each found by its own numbered ID, so the layout must define all
     * six.
     */
    @NonNull
    public final SmoothCheckBox customMonitor1;

    @NonNull
    public final SmoothCheckBox customMonitor2;

    @NonNull
    public final SmoothCheckBox customMonitor3;

    @NonNull
    public final CardView customMonitorCard1;

    @NonNull
    public final CardView customMonitorCard2;

    @NonNull
    public final CardView customMonitorCard3;

    @NonNull
    public final ImageView customMonitorImgAdd;

    @NonNull
    public final RecyclerView customMonitorRecycler;

    @NonNull
    public final Button monitorSetBtnSave;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so it runs only after bind has found every view. The three SmoothCheckBox and three
     * CardView parameters share types, so a swapped argument in bind would compile and put the
     * wrong view in a field.
     */
    private ActivityMonitorTimeSetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
                                          @NonNull SmoothCheckBox customMonitor1, @NonNull SmoothCheckBox customMonitor2,
                                          @NonNull SmoothCheckBox customMonitor3, @NonNull CardView customMonitorCard1,
                                          @NonNull CardView customMonitorCard2, @NonNull CardView customMonitorCard3,
                                          @NonNull ImageView customMonitorImgAdd,
                                          @NonNull RecyclerView customMonitorRecycler, @NonNull Button monitorSetBtnSave,
                                          @NonNull TextView textView18, @NonNull TextView textView24,
                                          @NonNull TextView textView27, @NonNull RelativeLayout toolbar,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.customMonitor1 = customMonitor1;
        this.customMonitor2 = customMonitor2;
        this.customMonitor3 = customMonitor3;
        this.customMonitorCard1 = customMonitorCard1;
        this.customMonitorCard2 = customMonitorCard2;
        this.customMonitorCard3 = customMonitorCard3;
        this.customMonitorImgAdd = customMonitorImgAdd;
        this.customMonitorRecycler = customMonitorRecycler;
        this.monitorSetBtnSave = monitorSetBtnSave;
        this.textView18 = textView18;
        this.textView24 = textView24;
        this.textView27 = textView27;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root held since bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitorTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly; the
     * one-argument overload passes null and false.
     */
    @NonNull
    public static ActivityMonitorTimeSetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root itself, which is what
        // bind must receive.
        View root = inflater.inflate(R.layout.activity_monitor_time_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. The cast is made only at the constructor call, so a
     * wrong root type surfaces after every lookup has passed.
     */
    @NonNull
    public static ActivityMonitorTimeSetBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // After a break, id still holds the failed lookup's ID, because it is declared outside
        // this labeled block and set before each lookup.
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.custom_monitor_1;
            // The cast to SmoothCheckBox happens at this assignment, so a view with this ID but of
            // another class throws ClassCastException rather than the missing-view error.
            SmoothCheckBox customMonitor1 = ViewBindings.findChildViewById(rootView, id);
            if (customMonitor1 == null) {
                break missingId;
            }

            id = R.id.custom_monitor_2;
            SmoothCheckBox customMonitor2 = ViewBindings.findChildViewById(rootView, id);
            if (customMonitor2 == null) {
                break missingId;
            }

            id = R.id.custom_monitor_3;
            SmoothCheckBox customMonitor3 = ViewBindings.findChildViewById(rootView, id);
            if (customMonitor3 == null) {
                break missingId;
            }

            id = R.id.custom_monitor_card_1;
            CardView customMonitorCard1 = ViewBindings.findChildViewById(rootView, id);
            if (customMonitorCard1 == null) {
                break missingId;
            }

            id = R.id.custom_monitor_card_2;
            CardView customMonitorCard2 = ViewBindings.findChildViewById(rootView, id);
            if (customMonitorCard2 == null) {
                break missingId;
            }

            id = R.id.custom_monitor_card_3;
            CardView customMonitorCard3 = ViewBindings.findChildViewById(rootView, id);
            if (customMonitorCard3 == null) {
                break missingId;
            }

            id = R.id.custom_monitor_img_add;
            ImageView customMonitorImgAdd = ViewBindings.findChildViewById(rootView, id);
            if (customMonitorImgAdd == null) {
                break missingId;
            }

            id = R.id.custom_monitor_recycler;
            RecyclerView customMonitorRecycler = ViewBindings.findChildViewById(rootView, id);
            if (customMonitorRecycler == null) {
                break missingId;
            }

            // Must be a Button or a subclass; the lookups from here to the end follow the
            // remaining field order, ending with tv_title.
            id = R.id.monitor_set_btn_save;
            Button monitorSetBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (monitorSetBtnSave == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view; arguments go in the same order
            // as the constructor parameters.
            return new ActivityMonitorTimeSetBinding((ConstraintLayout) rootView, back, customMonitor1,
                    customMonitor2, customMonitor3, customMonitorCard1, customMonitorCard2,
                    customMonitorCard3, customMonitorImgAdd, customMonitorRecycler, monitorSetBtnSave,
                    textView18, textView24, textView27, toolbar, tvTitle);
        }
        // If, say, R.id.custom_monitor_card_2 is absent, the three checkboxes and the first card
        // are found and the block is left there. The message then ends in
        // :id/custom_monitor_card_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
