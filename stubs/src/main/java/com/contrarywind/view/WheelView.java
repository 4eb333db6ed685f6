// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this app (not the vendor's code).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of texts with the current item in the middle between two divider lines.
 * Dragging by whole rows, or tapping a row, turns it; a turn by the user tells the
 * OnItemSelectedListener (setting currentItem from code does not). Cyclic wheels wrap around.
 */
public class WheelView extends View {
    /**
     * The library's wheel also offers a unit label, text gravity and options such as
     * isCenterLabel; this stub offers none of them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float scaledDensity;
    private final int touchSlop;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private int itemsVisibleCount = 11;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textColorCenter = Color.rgb(0x2a, 0x2a, 0x2a);
    private int textColorOut = Color.rgb(0xa8, 0xa8, 0xa8);
    private int dividerColor = Color.rgb(0xd5, 0xd5, 0xd5);
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        textSize = 18 * scaledDensity;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** Keeps currentItem, so it may be set before or after the adapter. */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) return currentItem;
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) textSize = size * scaledDensity;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) widest = Math.max(widest, paint.measureText(label(i)));
        int width = (int) (widest + 16 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The library draws the rows bent, as on a turning drum; this stub draws flat rows at even
     * spacing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(density);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        int count = itemCount();
        if (count == 0) return;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        int half = itemsVisibleCount / 2 + 1;
        int current = getCurrentItem();
        for (int offset = -half; offset <= half; offset++) {
            int index = current + offset;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            float y = centerY + offset * rowHeight + dragOffset;
            paint.setColor(Math.abs(y - centerY) < rowHeight / 2 ? textColorCenter : textColorOut);
            canvas.drawText(label(index), getWidth() / 2f, y + baseline, paint);
        }
    }

    /**
     * On release this stub snaps at once by whole rows and does not fling; the library's wheel
     * also flings with momentum and scrolls smoothly to rest.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        if (count == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    performClick();
                } else {
                    steps = -Math.round((event.getY() - downY) / itemHeight());
                }
                dragOffset = 0;
                turnBy(steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void turnBy(int steps) {
        int count = itemCount();
        int old = getCurrentItem();
        int next = old + steps;
        next = cyclic ? ((next % count) + count) % count : Math.max(0, Math.min(next, count - 1));
        currentItem = next;
        invalidate();
        if (next != old && listener != null) listener.onItemSelected(next);
    }
}
