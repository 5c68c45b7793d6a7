/*
 * Tracks open activities in one static stack that every instance shares, BWAppManager included.
 * finishActivity(Activity) removes an activity and tells the listener only if the activity was
 * really in the stack. It then finishes the activity unless it is already finishing. The
 * class-based and finish-all variants loop over a copy, because finishActivity removes entries
 * while they run.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理（BWAppManager 是它的另一个名字）：BaseActivity 等创建时加入，销毁时移除
 */
public class AppManager {
    /**
     * 当前打开的Activity，栈顶是最后打开的
     */
    public static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;
    private OnActivityListener onActivityListener;

    /**
     * Protected so BWAppManager can extend this class; getAppManager still returns a plain
     * AppManager.
     */
    protected AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity并移出栈，通知监听者
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Stack.remove drops only the first match, so an activity added twice stays in once, and
        // the listener fires once per call.
        if (activityStack.remove(activity) && onActivityListener != null) {
            onActivityListener.onFinishActivity(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        // The loop already removed each copied entry; clear also drops any activity added while
        // the loop ran.
        activityStack.clear();
    }

    public void setOnActivityListener(OnActivityListener onActivityListener) {
        this.onActivityListener = onActivityListener;
    }

    public interface OnActivityListener {
        void onFinishActivity(Activity activity);
    }
}
