// Stand-in for loper7 DateTimePicker (CardDatePickerDialog), written for this app (not the vendor's code).
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A dialog with a number picker for each displayed field (year, month, day, hour, minute), set to
 * the default time. The choose button (tagged "choose") tells the OnChooseListener the chosen time
 * in milliseconds and closes the dialog; the cancel button (tagged "cancel") only closes it.
 * Fields not displayed keep the default time's value.
 */
public class CardDatePickerDialog extends Dialog {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;

    /** Receives the chosen time in milliseconds. */
    public interface OnChooseListener {
        void onChoose(long millisecond);
    }

    private final Calendar time = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[5];

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private CardDatePickerDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        time.setTimeInMillis(b.defaultTime);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (b.title != null && !b.title.isEmpty()) {
            TextView title = new TextView(b.context);
            title.setText(b.title);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        for (int field : b.displayTypes) {
            if (field < YEAR || field > MIN || pickers[field] != null) continue;
            NumberPicker picker = new NumberPicker(b.context);
            picker.setWrapSelectorWheel(b.wrapSelectorWheel);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onPicked());
            pickers[field] = picker;
            LinearLayout column = new LinearLayout(b.context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.addView(picker);
            if (b.labels[field] != null && !b.labels[field].isEmpty()) {
                TextView label = new TextView(b.context);
                label.setText(b.labels[field]);
                column.addView(label);
            }
            row.addView(column);
        }
        root.addView(row);

        LinearLayout buttons = new LinearLayout(b.context);
        Button cancel = new Button(b.context);
        cancel.setText("取消");
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dismiss());
        Button choose = new Button(b.context);
        choose.setText(b.chooseText == null || b.chooseText.isEmpty() ? "确定" : b.chooseText);
        choose.setTag("choose");
        if (b.themeColor != 0) choose.setTextColor(b.themeColor);
        choose.setOnClickListener(v -> {
            if (b.onChoose != null) b.onChoose.onChoose(time.getTimeInMillis());
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(choose, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
        showTime();
    }

    private void onPicked() {
        int day = pickers[DAY] != null ? pickers[DAY].getValue() : time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[YEAR] != null) time.set(Calendar.YEAR, pickers[YEAR].getValue());
        if (pickers[MONTH] != null) time.set(Calendar.MONTH, pickers[MONTH].getValue() - 1);
        if (pickers[HOUR] != null) time.set(Calendar.HOUR_OF_DAY, pickers[HOUR].getValue());
        if (pickers[MIN] != null) time.set(Calendar.MINUTE, pickers[MIN].getValue());
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showTime();
    }

    private void showTime() {
        int year = time.get(Calendar.YEAR);
        set(YEAR, year - 100, year + 100, year);
        set(MONTH, 1, 12, time.get(Calendar.MONTH) + 1);
        set(DAY, 1, time.getActualMaximum(Calendar.DAY_OF_MONTH), time.get(Calendar.DAY_OF_MONTH));
        set(HOUR, 0, 23, time.get(Calendar.HOUR_OF_DAY));
        set(MIN, 0, 59, time.get(Calendar.MINUTE));
    }

    private void set(int field, int min, int max, int value) {
        NumberPicker picker = pickers[field];
        if (picker == null) return;
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /** Collects the dialog's settings; build() makes the dialog. */
    public static class Builder {
        private final Context context;
        private String title;
        private final String[] labels = {"年", "月", "日", "时", "分"};
        private boolean backNow = true;
        private boolean wrapSelectorWheel = true;
        private int backGroundModel;
        private long defaultTime = System.currentTimeMillis();
        private int[] displayTypes = {YEAR, MONTH, DAY, HOUR, MIN};
        private int themeColor;
        private String chooseText;
        private OnChooseListener onChoose;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLabelText(String year, String month, String day, String hour, String min) {
            labels[YEAR] = year;
            labels[MONTH] = month;
            labels[DAY] = day;
            labels[HOUR] = hour;
            labels[MIN] = min;
            return this;
        }

        /**
         * The flag is stored but nothing in this stub reads it, so no back-to-now button ever
         * appears; in the library, true shows a button that resets the pickers to the current
         * time.
         */
        public Builder showBackNow(boolean show) {
            backNow = show;
            return this;
        }

        public Builder setWrapSelectorWheel(boolean wrap) {
            wrapSelectorWheel = wrap;
            return this;
        }

        /**
         * The model is stored but never read in this stub, so the dialog always keeps its plain
         * white background; in the library this value picks the dialog's background style.
         */
        public Builder setBackGroundModel(int model) {
            backGroundModel = model;
            return this;
        }

        public Builder setDefaultTime(long millisecond) {
            defaultTime = millisecond;
            return this;
        }

        public Builder setDisplayType(int... types) {
            displayTypes = types == null ? new int[0] : types.clone();
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setOnChoose(String text, OnChooseListener listener) {
            chooseText = text;
            onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
