package com.chechezhi.ui.guide;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

/**
 * Stand-in for one page of the guide library (com.chechezhi.ui.guide, not served by any registry
 * here): a page shows mCustomFragment when it is set, else a view with mBackground.
 */
public class SinglePage {
    public Drawable mBackground;
    public Fragment mCustomFragment;
}
