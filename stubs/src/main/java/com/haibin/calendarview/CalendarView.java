// Stand-in for haibin CalendarView, written for this app (not the vendor's code).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A month grid (weeks start on Sunday) with the selected day circled. Tapping a day selects it
 * (unless the intercept listener refuses it); a horizontal swipe shows the next or previous month.
 * showYearSelectLayout shows twelve years instead; tapping one shows that year's months again.
 * Selection from code (scrollToCurrent, scrollToCalendar) tells the select listener with
 * isClick false, a tap with isClick true.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so onCalendarOutOfRange is never called; haibin's view
         * calls it when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private boolean yearMode;
    private int firstShownYear;
    private float downX;
    private float downY;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Shows the given month and selects the given day (month 1-12). */
    public void scrollToCalendar(int year, int month, int day) {
        yearMode = false;
        showMonth(year, month);
        select(new Calendar(year, month, day), false);
    }

    /** Shows a page of twelve years that includes year. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        firstShownYear = year - Math.floorMod(year, 12);
        invalidate();
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean changed = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(Calendar day, boolean isClick) {
        if (isClick && interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        selected = day;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private java.util.Calendar firstOfShownMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c;
    }

    private float rowHeight() {
        return getHeight() / 7f;
    }

    private float columnWidth() {
        return getWidth() / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (320 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (7 * 44 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        if (yearMode) {
            float w = getWidth() / 3f;
            float h = getHeight() / 4f;
            for (int i = 0; i < 12; i++) {
                int year = firstShownYear + i;
                paint.setColor(year == selected.getYear() ? Color.rgb(0x2b, 0x7b, 0xe6) : Color.DKGRAY);
                canvas.drawText(String.valueOf(year), (i % 3 + 0.5f) * w, (i / 3 + 0.5f) * h + baseline, paint);
            }
            return;
        }
        float cw = columnWidth();
        float rh = rowHeight();
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], (i + 0.5f) * cw, rh / 2 + baseline, paint);
        java.util.Calendar first = firstOfShownMonth();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = (cell % 7 + 0.5f) * cw;
            float cy = (cell / 7 + 1.5f) * rh;
            boolean isSelected = selected.equals(new Calendar(shownYear, shownMonth, d));
            if (isSelected) {
                paint.setColor(Color.rgb(0x2b, 0x7b, 0xe6));
                canvas.drawCircle(cx, cy, Math.min(cw, rh) * 0.4f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > 3 * touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    // In year mode a swipe does nothing here, whereas haibin's year view is a
                    // pager that swipes between years.
                    if (!yearMode) {
                        int month = shownMonth + (dx < 0 ? 1 : -1);
                        int year = shownYear;
                        if (month > 12) { month = 1; year++; }
                        if (month < 1) { month = 12; year--; }
                        // A swipe only changes the shown month, and the selection and select
                        // listener are left alone; haibin's view in its default select mode also
                        // selects a day of the new month and reports it.
                        showMonth(year, month);
                    }
                } else if (Math.hypot(dx, event.getY() - downY) < touchSlop) {
                    tap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tap(float x, float y) {
        if (yearMode) {
            int index = (int) (y / (getHeight() / 4f)) * 3 + (int) (x / (getWidth() / 3f));
            if (index < 0 || index >= 12) return;
            yearMode = false;
            showMonth(firstShownYear + index, shownMonth);
            return;
        }
        int row = (int) (y / rowHeight()) - 1;
        int column = (int) (x / columnWidth());
        if (row < 0 || column < 0 || column > 6) return;
        java.util.Calendar first = firstOfShownMonth();
        int day = row * 7 + column - (first.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
        // Cells before day 1 or after the month's last day are ignored because no days of
        // neighbouring months are drawn; haibin's view by default shows those days and lets them
        // be selected.
        if (day < 1 || day > first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return;
        select(new Calendar(shownYear, shownMonth, day), true);
    }
}
