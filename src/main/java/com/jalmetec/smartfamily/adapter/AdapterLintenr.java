/*
 * Callback for a click on an adapter row, carrying the clicked view and its layout position.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;

public interface AdapterLintenr {
    void OnItemClick(View view, int layoutPosition);
}
