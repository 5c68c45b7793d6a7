/*
 * Offers the whole numbers from minValue to maxValue inclusive, computed on demand: with min 3 and
 * max 7 the wheel has 5 items and index 2 gives 5.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter;

/**
 * Wheel items min, min + 1, ..., max.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        return minValue + index;
    }
}
