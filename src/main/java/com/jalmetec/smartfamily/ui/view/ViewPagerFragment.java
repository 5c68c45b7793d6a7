package com.jalmetec.smartfamily.ui.view;

import android.support.v4.app.Fragment;

/**
 * ViewPager 页面用的 Fragment 基类
 */
public class ViewPagerFragment extends Fragment {
}
