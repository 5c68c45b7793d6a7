/*
 * Shows a bottom popup with a single non-cyclic wheel of integers from start to end and reports
 * the picked item on Finish. The wheel is created in generateCustomView, and the constructor
 * relies on the superclass having already called it before attaching the NumericWheelAdapter. On
 * Finish, the displayed text of the current item is parsed as an integer and passed with its index
 * to the listener. Cancel only dismisses.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.NumericWheelAdapter;

/**
 * 描    述：数字选择
 */
public class NumberPickerPopupWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener {

    private WheelView numberPickerView;
    private OnFinishListener onFinishListener;

    public NumberPickerPopupWindow(Context context, int start, int end) {
        super(context, null);
        numberPickerView.setAdapter(new NumericWheelAdapter(start, end));
    }

    @Override
    protected View generateCustomView(Void aVoid) {

        View view = View.inflate(context, R.layout.popup_stringpicker, null);

        numberPickerView = (WheelView) view.findViewById(R.id.stringPicker);
        numberPickerView.setCyclic(false);

        TextView finish = (TextView) view.findViewById(R.id.finish);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        finish.setOnClickListener(this);
        cancel.setOnClickListener(this);

        return view;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish:
                if (onFinishListener != null) {
                    try {
                        int postion = numberPickerView.getCurrentItem();
                        // The value comes from parsing the shown text, not from the position. A
                        // non-numeric label skips the listener, yet the popup is still dismissed.
                        int value = Integer.valueOf(numberPickerView.getContentText(postion));
                        onFinishListener.onFinished(postion, value);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the zero-based wheel index and the number parsed from that row's text.
     */
    public interface OnFinishListener{
        public void onFinished(int postion, int value);
    }
}
