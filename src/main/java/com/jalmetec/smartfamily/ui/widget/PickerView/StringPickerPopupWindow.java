/*
 * Shows a bottom popup with a single non-cyclic wheel of strings and reports the chosen row on
 * Finish. Items come either from a caller's list or from a string-array resource. The wheel they
 * fill is created by generateCustomView during the superclass constructor. setSelect and
 * getCurrentText let callers position and read the wheel outside the Finish flow.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描    述：字符
 */
public class StringPickerPopupWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener {

    private WheelView stringPickerView;
    private OnFinishListener onFinishListener;

    public StringPickerPopupWindow(Context context, List<String> data) {
        super(context, null);
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // alter the wheel. A null list fails here on data.size().
        stringPickerView.setAdapter(new ArrayWheelAdapter<String>(new ArrayList<String>(data), data.size()));
    }

    public StringPickerPopupWindow(Context context, int strings) {
        super(context, null);
        ArrayList<String> data = new ArrayList<String>();
        // strings is a string-array resource id, and it is resolved through MyApp.getMycontext()
        // rather than the context argument.
        Collections.addAll(data, MyApp.getMycontext().getResources().getStringArray(strings));
        stringPickerView.setAdapter(new ArrayWheelAdapter<String>(data, data.size()));

    }

    @Override
    protected View generateCustomView(Void aVoid) {

        View view = View.inflate(context, R.layout.popup_stringpicker, null);

        stringPickerView = (WheelView) view.findViewById(R.id.stringPicker);
        stringPickerView.setCyclic(false);

        TextView finish = (TextView) view.findViewById(R.id.finish);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        finish.setOnClickListener(this);
        cancel.setOnClickListener(this);

        return view;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public String getCurrentText() {
        return stringPickerView.getContentText(stringPickerView.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish:
                if (onFinishListener != null) {
                    // Index and text are both read from getCurrentItem at click time. No parsing
                    // happens, so the listener is called whenever one is set.
                    onFinishListener.onFinished(stringPickerView.getCurrentItem(), stringPickerView.getContentText(stringPickerView.getCurrentItem()));
                }
                dismiss();
                break;
        }
    }

    public void setSelect(int which) {
        stringPickerView.setCurrentItem(which);
    }

    public interface OnFinishListener{
        public void onFinished(int which, String content);
    }
}
