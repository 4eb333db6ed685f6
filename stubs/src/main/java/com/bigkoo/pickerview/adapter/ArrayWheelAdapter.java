// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this app (not the vendor's code).
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** Wheel items from a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<? extends T> items;

    public ArrayWheelAdapter(List<? extends T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
