/*
 * Callback for a click on a photo item, giving the clicked view and its position.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.view.View;

public interface onRepairsPhotoItemListener {
    void itemOnclick(View view,int position);
}
