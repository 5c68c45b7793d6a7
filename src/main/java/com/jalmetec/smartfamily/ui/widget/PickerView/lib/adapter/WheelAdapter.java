package com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter;

/**
 * The items of a WheelView, by index.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
