/*
 * In this stub the levels are platform NumberPicker wheels in an AlertDialog with OK and Cancel
 * buttons, unlike the library, which draws its own wheel views in a panel that slides up over the
 * window.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the options picker of com.bigkoo.pickerview (3.x API, not served by any registry
 * here). show() opens a dialog with one wheel per level (up to three, each level's items depending
 * on the choice above it); OK hands the chosen indexes to the Builder's listener, with -1 for a
 * level that has no items. The last choice is kept for the next show().
 */
public class OptionsPickerView<T> {
    private final Builder builder;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int selected1, selected2, selected3;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        selected1 = selected2 = selected3 = 0;
    }

    public void show() {
        Context context = builder.context;
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker wheel1 = addWheel(layout, builder.cyclic1);
        final NumberPicker wheel2 = addWheel(layout, builder.cyclic2);
        final NumberPicker wheel3 = addWheel(layout, builder.cyclic3);
        fill(wheel1, options1Items, selected1);
        fill(wheel2, level2(wheel1), selected2);
        fill(wheel3, level3(wheel1, wheel2), selected3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, level2(wheel1), 0);
                fill(wheel3, level3(wheel1, wheel2), 0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, level3(wheel1, wheel2), 0);
            }
        });
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected1 = index(wheel1);
                        selected2 = index(wheel2);
                        selected3 = index(wheel3);
                        if (builder.listener != null && selected1 >= 0) {
                            builder.listener.onOptionsSelect(selected1, selected2, selected3, layout);
                        }
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout layout, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(layout.getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTag(cyclic);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private List<T> level2(NumberPicker wheel1) {
        int i = index(wheel1);
        return options2Items == null || i < 0 || i >= options2Items.size() ? null : options2Items.get(i);
    }

    private List<T> level3(NumberPicker wheel1, NumberPicker wheel2) {
        int i = index(wheel1);
        int j = index(wheel2);
        if (options3Items == null || i < 0 || j < 0 || i >= options3Items.size()) {
            return null;
        }
        List<List<T>> cities = options3Items.get(i);
        return cities == null || j >= cities.size() ? null : cities.get(j);
    }

    private static int index(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : -1;
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected < texts.length ? selected : 0);
        wheel.setWrapSelectorWheel((Boolean) wheel.getTag());
        wheel.setVisibility(View.VISIBLE);
    }

    /** Holds the context, the listener and whether each wheel wraps around. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private boolean cyclic1, cyclic2, cyclic3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
