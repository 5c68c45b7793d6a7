/*
 * Reacts to connectivity-change broadcasts by storing whether a network is up through
 * SharePreferenceUtils and by showing or clearing a banner popup on each activity in
 * BWAppManager's activity stack. One static list, shared by every receiver instance and the static
 * helpers, tracks the popups on screen so that dismissPopup can close them all. On a lost or
 * absent network, the old popups are dismissed before new ones are shown, so repeated events don't
 * stack banners. Every broadcast, whatever its action, also registers a fresh activity listener
 * that drops the popup of a finishing activity.
 */
package com.jalmetec.smartfamily.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 如果手机接入了wifi, NetworkInfo.getType()为ConnectivityManager.TYPE_WIFI(值为1)
 * <p/>
 * 如果手机使用移动网络上网, NetworkInfo.getType()为ConnectivityManager.TYPE_MOBILE(值为0)
 * <p/>
 * 无网络时在所有 Activity 顶部显示提示弹窗
 * <p/>
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Holds only popups not yet dismissed by dismissPopup or by the finish listener.
     */
    private static List<PopupWindow> popupWindows = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, and the outer
            // else branch treats that as offline.
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                if (activeNetInfo.isConnected()) {
                    // A connected network that is neither Wi-Fi nor mobile matches no branch, so
                    // the stored flag and the popups stay as they were.
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        SharePreferenceUtils.setIsNetWork(true);
                        dismissPopup();
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        SharePreferenceUtils.setIsNetWork(true);
                        dismissPopup();
                    }
                } else {
                    SharePreferenceUtils.setIsNetWork(false);
                    dismissPopup();
                    showPushPopup();
                }
            } else {
                SharePreferenceUtils.setIsNetWork(false);
                dismissPopup();
                showPushPopup();
            }

        }
        // 注册 Activity 监听器
        BWAppManager.getAppManager().setOnActivityListener(new BWAppManager.OnActivityListener() {

            // Matches popups by the context their view was inflated with, which is the activity
            // given to showPopup, so only that activity's banner is closed.
            @Override
            public void onFinishActivity(Activity activity) {
                if (null != popupWindows && popupWindows.size() > 0) {
                    // Drops the popup whose content view was inflated for the finishing activity.
                    for (int i = popupWindows.size() - 1; i >= 0; i--) {
                        PopupWindow popup = popupWindows.get(i);
                        View popupView = popup.getContentView();
                        if (popupView != null && popupView.getContext() == activity) {
                            popup.dismiss();
                            // Iterating backwards keeps the indices of entries not yet visited
                            // valid after remove(i).
                            popupWindows.remove(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows one banner per activity currently in the stack, in stack order.
     */
    private void showPushPopup() {
        for (int i = 0; i < BWAppManager.activityStack.size(); i++) {
            Activity activity = BWAppManager.activityStack.get(i);
            showPopup(activity);
        }

    }

    /**
     * Builds a full-width banner from popup_network_push, pins it to the top of the activity's
     * decor view and records it for later dismissal.
     */
    public static void showPopup(Activity activity) {
        PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_network_push, null);
        mPopupWindow.setContentView(contentView);

        mPopupWindow.setOutsideTouchable(true);
        // Not focusable, so the activity keeps keyboard focus while the banner is visible.
        mPopupWindow.setFocusable(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0以上版本不遮挡statusBar
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // Below Lollipop, the y offset is the status bar height read from the system dimen
            // resource; if that lookup fails, the offset stays -1.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = -1;
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, statusBarHeight);
        }

        popupWindows.add(mPopupWindow);
    }

    /**
     * Dismisses every tracked popup and then empties the list, so the finish listener and later
     * calls find nothing left.
     */
    public static void dismissPopup() {
        for (int i = 0; i < popupWindows.size(); i++) {
            PopupWindow mPopupWindow = popupWindows.get(i);
            mPopupWindow.dismiss();
        }
        popupWindows.clear();
    }

}
