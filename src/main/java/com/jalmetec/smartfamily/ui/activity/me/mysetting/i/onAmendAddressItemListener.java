/*
 * Callback that hands a clicked View and an accompanying int to its implementer.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting.i;

import android.view.View;

public interface onAmendAddressItemListener {
    void itemClick(View v, int i);
}
