/*
 * Shows a bottom popup holding a date/time wheel picker and reports the chosen moment as a Date.
 * Construction builds the content view through the superclass, then wraps its timepicker view in a
 * WheelTime limited to a year range and set to the current time. setTime and setCyclic later
 * adjust that same wheelTime. On Finish, the wheel's text is parsed back with WheelTime.dateFormat
 * and handed to the OnFinishListener before the popup is dismissed, while Cancel only dismisses.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 描    述：选择时间
 */
public class DateTimePickerPopupWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener {


    /**
     * Created in initWheelTime during construction; setTime and setCyclic dereference it, so they
     * assume a constructor has already finished.
     */
    WheelTime wheelTime;
    private OnFinishListener onFinishListener;

    /**
     * Uses a default year range of 2015 to the later of 2017 and the current year.
     */
    public DateTimePickerPopupWindow(Context context, Type type) {
        super(context, null);
        // getContentView must already hold the layout from generateCustomView here, because
        // initWheelTime looks up the timepicker view inside it.
        View rootView = getContentView();
        initWheelTime(rootView, type, 2015, Math.max(2017, Calendar.getInstance().get(Calendar.YEAR)));
    }

    public DateTimePickerPopupWindow(Context context, Type type, int startYear, int endYear) {
        super(context, null);
        View rootView = getContentView();
        initWheelTime(rootView, type, startYear, endYear);
    }

    @Override
    protected View generateCustomView(Void aVoid) {
        View view = View.inflate(context, R.layout.popup_datetime_picker, null);

        TextView finish = (TextView) view.findViewById(R.id.finish);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        finish.setOnClickListener(this);
        cancel.setOnClickListener(this);

        return view;
    }

    private void initWheelTime(View view, Type type, int startYear, int endYear) {
        View timepickerview = view.findViewById(R.id.timepicker);
        wheelTime = new WheelTime(timepickerview, type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January arrives as 0 and is passed to setPicker
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setYearRange(startYear, endYear);
        wheelTime.setPicker(year, month, day, hours, minute);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date falls back to the current time instead of failing.
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hours, minute);
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    public void setOnFinishListener(DateTimePickerPopupWindow.OnFinishListener onFinishListener) {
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
                        // Parsing depends on getTime producing text in the same pattern as
                        // WheelTime.dateFormat. If parsing fails, the stack trace is printed and
                        // the listener is not called, but the popup still closes below.
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        onFinishListener.onFinished(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
                break;
        }
    }

    public interface OnFinishListener {
        void onFinished(Date date);
    }

    /**
     * Selects which wheels WheelTime shows; both constructors pass it straight through.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }
}
