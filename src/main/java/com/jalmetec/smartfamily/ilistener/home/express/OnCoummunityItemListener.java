/*
 * Click callback reporting the clicked view and its item position.
 */
package com.jalmetec.smartfamily.ilistener.home.express;

import android.view.View;

public interface OnCoummunityItemListener {
   void itemClick(View view, int position);
}
