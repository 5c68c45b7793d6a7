package com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter;

import java.util.ArrayList;

/**
 * Wheel items from a list. length is the number of items the wheel offers (the callers pass the
 * list's size).
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private ArrayList<T> items;
    private int length;

    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return Math.min(length, items.size());
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
