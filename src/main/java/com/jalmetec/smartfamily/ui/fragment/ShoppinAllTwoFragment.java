/*
 * A pager page that adds nothing to ViewPagerFragment's behaviour.
 */
package com.jalmetec.smartfamily.ui.fragment;

import com.jalmetec.smartfamily.ui.view.ViewPagerFragment;

public class ShoppinAllTwoFragment extends ViewPagerFragment {
}
