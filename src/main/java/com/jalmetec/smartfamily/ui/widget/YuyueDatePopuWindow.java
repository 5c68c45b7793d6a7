/*
 * Shows a calendar popup for picking a day, preselected from a date string, and returns the picked
 * day as text formatted year-MM-dd. The constructor inflates and binds the calendar, then
 * configures the window as focusable and dismissable by an outside touch. Each show call first
 * places a transparent mask view in the anchor's window through the WindowManager, and dismiss
 * removes it, so maskView and wm are shared state linking showing and dismissing. Choosing a day
 * notifies the listener and closes the popup only when a listener is set.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Utils;

import java.util.Date;

/**
 * 描    述：预约选择日历
 */

public class YuyueDatePopuWindow extends PopupWindow {

    private OnTimeSelectorListener listener;
    private View maskView;
    private WindowManager wm;
    private Context context;
    /**
     * Date text without a time part; generateCustomView appends midnight before converting it to a
     * timestamp.
     */
    private String yuyueStampToDate;

    @BindView(R.id.cv_yuyue_date)
    MaterialCalendarView cvYuyueDate;//预约选择时间日历

    public YuyueDatePopuWindow(Context context, String yuyueStampToDate) {
        super(context);
        this.context = context;
        this.yuyueStampToDate = yuyueStampToDate;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window type is set in the constructor, before any show call can use it.
        initType();
        setContentView(generateCustomView());//设置自定义部分容器
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

    }

    /**
     * 使用TYPE_APPLICATION_SUB_PANEL作为PopupWindow的窗口类型
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initType() {
        setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
    }


    protected View generateCustomView() {
        View view = View.inflate(context, R.layout.popu_conferencedate_view, null);
        // Binding must come before any use of cvYuyueDate, which stays null until this call fills
        // it.
        ButterKnife.bind(this, view);
        // The string is joined with " 00:00:00" so the parser receives a full date-time, and the
        // selection lands on the start of that day.
        Date date = new Date(Utils.getYuyueDateToStamp(yuyueStampToDate + " 00:00:00"));
        LogUtil.i("yuyueStampToDate==" + yuyueStampToDate);
        LogUtil.i("date==" + date);
        cvYuyueDate.setSelectedDate(date);
        cvYuyueDate.setOnDateChangedListener(new OnDateSelectedListener() {

            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay calendarDay, boolean selected) {
                int day = calendarDay.getDay();
                // CalendarDay months count from zero, hence the +1. After padding below, month
                // index 2 and day 5 become "03" and "05".
                int month = calendarDay.getMonth() + 1;
                String month_s;
                if (month < 10) {
                    month_s = "0" + month;
                } else {
                    month_s = String.valueOf(month);
                }
                LogUtil.i("monthStr==" + month_s);
                String day_s;
                if (day < 10) {
                    day_s = "0" + day;
                } else {
                    day_s = String.valueOf(day);
                }
                LogUtil.i("dayhStr==" + day_s);
                String time = calendarDay.getYear() + "-" + month_s + "-" + day_s;
                LogUtil.i("time==" + time);
                // Without a listener, the selection is only logged and the popup stays open.
                if (listener != null) {
                    listener.onTimeSelector(time);
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The mask must be attached before super shows the popup, and dismiss later removes it.
        addMaskView(parent.getWindowToken());
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        addMaskView(anchor.getWindowToken());
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // Removing the mask first keeps a dismissed popup from leaving the mask window attached.
        removeMaskView();
        super.dismiss();
    }

    private void addMaskView(IBinder windowToken) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;

        // This is a panel window attached through the anchor's token; without a valid token,
        // WindowManager rejects the addView.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

        params.token = windowToken;
        params.windowAnimations = android.R.style.Animation_Toast;

        maskView = new View(context);
        maskView.setBackgroundColor(Color.TRANSPARENT);
        maskView.setFitsSystemWindows(false);
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back removes only the mask and leaves the popup itself showing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMaskView();
                    return true;
                } else {
                    return false;
                }
            }
        });
        wm.addView(maskView, params);
    }

    private void removeMaskView() {
        // The null check makes repeated removal harmless, since dismiss can run without a prior
        // show.
        if (maskView != null) {
            wm.removeViewImmediate(maskView);
            maskView = null;
        }
    }

    public void setOnTimeSelectorListener(OnTimeSelectorListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectorListener {
        void onTimeSelector(String str);
    }
}
