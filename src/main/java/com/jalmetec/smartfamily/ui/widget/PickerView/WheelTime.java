package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.view.View;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.NumericWheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Drives the year, month, day, hour and minute wheels found in a picker layout. The wheels that
 * the Type leaves out are hidden but keep the values that setPicker gave them, so getTime always
 * gives a full date in dateFormat.
 */
public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private DateTimePickerPopupWindow.Type type;
    private int startYear = 1990;
    private int endYear = 2100;

    public WheelTime(View view, DateTimePickerPopupWindow.Type type) {
        this.view = view;
        this.type = type;
    }

    public void setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * month is zero-based, as Calendar.MONTH gives it. A year outside the year range shows the
     * nearest year of the range.
     */
    public void setPicker(int year, int month, int day, int h, int m) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);

        wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wv_year.setCurrentItem(year - startYear);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCurrentItem(month);
        setDayAdapter();
        wv_day.setCurrentItem(day - 1);
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCurrentItem(h);
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_mins.setCurrentItem(m);

        // A new year or month changes how many days the day wheel offers.
        WheelView.OnItemSelectedListener daysListener = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int day = wv_day.getCurrentItem();
                setDayAdapter();
                wv_day.setCurrentItem(day);
            }
        };
        wv_year.setOnItemSelectedListener(daysListener);
        wv_month.setOnItemSelectedListener(daysListener);

        boolean date = type != DateTimePickerPopupWindow.Type.HOURS_MINS;
        boolean time = type == DateTimePickerPopupWindow.Type.ALL
                || type == DateTimePickerPopupWindow.Type.HOURS_MINS
                || type == DateTimePickerPopupWindow.Type.MONTH_DAY_HOUR_MIN;
        wv_year.setVisibility(date && type != DateTimePickerPopupWindow.Type.MONTH_DAY_HOUR_MIN ? View.VISIBLE : View.GONE);
        wv_month.setVisibility(date ? View.VISIBLE : View.GONE);
        wv_day.setVisibility(date && type != DateTimePickerPopupWindow.Type.YEAR_MONTH ? View.VISIBLE : View.GONE);
        wv_hours.setVisibility(time ? View.VISIBLE : View.GONE);
        wv_mins.setVisibility(time ? View.VISIBLE : View.GONE);
    }

    private void setDayAdapter() {
        Calendar calendar = new GregorianCalendar(wv_year.getCurrentItem() + startYear, wv_month.getCurrentItem(), 1);
        wv_day.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public void setCyclic(boolean cyclic) {
        wv_year.setCyclic(cyclic);
        wv_month.setCyclic(cyclic);
        wv_day.setCyclic(cyclic);
        wv_hours.setCyclic(cyclic);
        wv_mins.setCyclic(cyclic);
    }

    /**
     * The chosen time, for dateFormat to parse: "2018-2-28 9:5" is 28 February 2018, 09:05. A day
     * past the month's end counts as its last day.
     */
    public String getTime() {
        int year = wv_year.getCurrentItem() + startYear;
        int month = wv_month.getCurrentItem();
        int maxDay = new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wv_day.getCurrentItem() + 1, maxDay);
        return year + "-" + (month + 1) + "-" + day + " "
                + wv_hours.getCurrentItem() + ":" + wv_mins.getCurrentItem();
    }
}
