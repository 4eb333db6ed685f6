/*
 * Binds the views of the dialog_calender_home layout to typed fields, so callers reach the
 * calendar, its labels and the toolbar without their own lookups. Both inflate overloads inflate
 * the layout and end in bind, and callers may also pass an already inflated root straight to bind.
 * bind finds ten child views by id in a fixed order and passes them to the private constructor. If
 * any view is absent, bind stops and throws a NullPointerException that names that view.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.haibin.calendarview.CalendarView;

/**
 * Instances come only from bind, so any binding a caller holds has all ten views present and
 * non-null.
 */
public final class DialogCalenderHomeBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed through getRoot; bind requires it to
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Calendar widget from the com.haibin.calendarview library; its class is checked when bind
     * assigns the lookup result.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView enter;

    @NonNull
    public final FrameLayout flCurrent;

    /**
     * Declared as ImageView, so the view with id ib_calendar must be an ImageView or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ibCalendar;

    @NonNull
    public final RelativeLayout rlTool;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TextView tvCurrentDay;

    @NonNull
    public final TextView tvLunar;

    @NonNull
    public final TextView tvMonthDay;

    @NonNull
    public final TextView tvYear;

    private DialogCalenderHomeBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
            @NonNull TextView enter, @NonNull FrameLayout flCurrent, @NonNull ImageView ibCalendar,
            @NonNull RelativeLayout rlTool, @NonNull TextView selectAll, @NonNull TextView tvCurrentDay,
            @NonNull TextView tvLunar, @NonNull TextView tvMonthDay, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.enter = enter;
        this.flCurrent = flCurrent;
        this.ibCalendar = ibCalendar;
        this.rlTool = rlTool;
        this.selectAll = selectAll;
        this.tvCurrentDay = tvCurrentDay;
        this.tvLunar = tvLunar;
        this.tvMonthDay = tvMonthDay;
        this.tvYear = tvYear;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalenderHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params declared on the XML root are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalenderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_calender_home, parent, false);
        // Attaching happens here instead; attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalenderHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This fixed order decides which id the error names: if both tv_lunar and tv_year are
            // absent, id still holds R.id.tv_lunar when the block is left, so only tv_lunar is
            // reported.
            id = R.id.calendarView;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but another class throws ClassCastException instead of breaking out.
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.enter;
            TextView enter = ViewBindings.findChildViewById(rootView, id);
            if (enter == null) {
                break missingId;
            }

            id = R.id.fl_current;
            FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
            if (flCurrent == null) {
                break missingId;
            }

            id = R.id.ib_calendar;
            ImageView ibCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ibCalendar == null) {
                break missingId;
            }

            id = R.id.rl_tool;
            RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.tv_current_day;
            TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDay == null) {
                break missingId;
            }

            id = R.id.tv_lunar;
            TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
            if (tvLunar == null) {
                break missingId;
            }

            id = R.id.tv_month_day;
            TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root passed in is not a LinearLayout.
            return new DialogCalenderHomeBinding((LinearLayout) rootView, calendarView, enter, flCurrent, ibCalendar,
                    rlTool, selectAll, tvCurrentDay, tvLunar, tvMonthDay, tvYear);
        }
        // Turns the numeric id into its full resource name, in the package:id/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
