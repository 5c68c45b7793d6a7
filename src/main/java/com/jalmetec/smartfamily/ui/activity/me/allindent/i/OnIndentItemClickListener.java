/*
 * Callback for a click on an order list row, given the clicked view and its position.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.i;

import android.view.View;

public interface OnIndentItemClickListener {
    public void itemClick(View view, int position);
}
