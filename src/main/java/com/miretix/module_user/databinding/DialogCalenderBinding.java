/*
 * Binds the dialog_calender layout, a LinearLayout root holding a third-party CalendarView
 * together with a RelativeLayout, a FrameLayout, an ImageView and six TextViews, all of them
 * required. The two inflate overloads inflate the layout and hand it to bind, which can also be
 * given an existing view. bind resolves the ten children in a fixed sequence and builds the holder
 * only when all are present. The first lookup that returns null ends binding with a
 * NullPointerException naming that id.
 */
package com.miretix.module_user.databinding;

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

import com.miretix.module_user.R;
import com.haibin.calendarview.CalendarView;

public final class DialogCalenderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field type must match the class used in the layout, because the lookup result is
     * assigned to this type without a check.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView enter;

    @NonNull
    public final FrameLayout flCurrent;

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

    /**
     * Arguments follow the order of the lookups in bind and are stored as given; a new view needs
     * a field here, a parameter and a lookup.
     */
    private DialogCalenderBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarView calendarView, @NonNull TextView enter,
            @NonNull FrameLayout flCurrent, @NonNull ImageView ibCalendar,
            @NonNull RelativeLayout rlTool, @NonNull TextView selectAll,
            @NonNull TextView tvCurrentDay, @NonNull TextView tvLunar, @NonNull TextView tvMonthDay,
            @NonNull TextView tvYear) {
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached and the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps attaching under the control of attachToParent. A true flag with
        // a null parent makes parent.addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_calender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalenderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id at the failing view. For
        // example, if calendarView, enter and fl_current resolve but ib_calendar does not, the
        // throw reports ib_calendar, and none of the later ids are looked up.
        missingId: {
            id = R.id.calendarView;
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

            // Reached only once all ten lookups succeed. The cast fails with a ClassCastException
            // if the root is not a LinearLayout.
            return new DialogCalenderBinding((LinearLayout) rootView, calendarView, enter,
                    flCurrent, ibCalendar, rlTool, selectAll, tvCurrentDay, tvLunar, tvMonthDay,
                    tvYear);
        }
        // getResourceName converts the failing id into a readable name; an id these resources do
        // not know makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
