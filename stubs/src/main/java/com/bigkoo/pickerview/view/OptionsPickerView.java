// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this app (not the vendor's code).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with a title bar (cancel, title, confirm) over one or two wheels. The second
 * wheel shows the options linked to the first wheel's current item. Confirm tells the listener the
 * chosen indices and closes the dialog.
 */
public class OptionsPickerView<T> extends Dialog {
    private final OptionsPickerBuilder builder;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;

    /**
     * This stub is always an Android Dialog. The library's picker is laid over the activity's
     * content by default and becomes a dialog only when asked.
     */
    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        confirm.setTag("confirm");
        confirm.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel1.setOnItemSelectedListener(index -> {
            linkSecondWheel(index);
            wheel2.setCurrentItem(0);
        });
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private WheelView newWheel() {
        WheelView wheel = new WheelView(builder.context);
        wheel.setCyclic(false);
        wheel.setItemsVisibleCount(7);
        wheel.setTextSize(builder.contentTextSize);
        wheel.setTextColorCenter(builder.textColorCenter);
        wheel.setDividerColor(builder.dividerColor);
        return wheel;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /**
     * The library also takes a third list for a third linked wheel; this stub handles at most two
     * wheels.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items == null ? Collections.emptyList() : options1Items;
        options2 = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        linkSecondWheel(0);
        wheel2.setCurrentItem(0);
    }

    /** Turns the wheels to the given indices, as the user could. */
    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        linkSecondWheel(wheel1.getCurrentItem());
        wheel2.setCurrentItem(option2);
    }

    /** What confirm does: tells the listener the current indices. */
    public void returnData() {
        returnData(null);
    }

    private void returnData(View v) {
        if (builder.listener == null) return;
        int second = options2 == null ? 0 : wheel2.getCurrentItem();
        // The third index is always 0 here because this stub has no third wheel.
        builder.listener.onOptionsSelect(wheel1.getCurrentItem(), second, 0, v);
    }

    private void linkSecondWheel(int index) {
        if (options2 == null) return;
        List<T> linked = index >= 0 && index < options2.size() ? options2.get(index) : null;
        wheel2.setAdapter(new ArrayWheelAdapter<>(linked == null ? Collections.<T>emptyList() : linked));
    }
}
