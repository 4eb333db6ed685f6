// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this app (not the vendor's code).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the picker's settings; build() makes the OptionsPickerView. */
public class OptionsPickerBuilder {
    /**
     * This stub's builder offers only a title, a divider colour, a centre text colour and a text
     * size; the library's builder also has setters such as setSubmitText, setCancelText and
     * setCyclic.
     */
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public int dividerColor = Color.rgb(0xd5, 0xd5, 0xd5);
    public int textColorCenter = Color.rgb(0x2a, 0x2a, 0x2a);
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        this.contentTextSize = sizeSp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
