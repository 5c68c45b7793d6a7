package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

/**
 * Records the screen's size in pixels and its density in Variable, for the layouts that size
 * their cells by it.
 */
public class ScreenUtils {

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Variable.WIDTH = metrics.widthPixels;
        Variable.HEIGHT = metrics.heightPixels;
        Variable.DENSITY = metrics.density;
    }
}
