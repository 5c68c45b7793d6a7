/*
 * Sets the title, then adds the fragment only once for the life of the activity.
 */
package com.jalmetec.smartfamily;

import android.os.Bundle;

import com.jalmetec.smartfamily.ui.fragment.NeighHouseFragment;

/**
 * 邻里圈：在标题栏下显示邻里关系页（NeighHouseFragment）
 */
public class NeighhoodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("邻里圈");
        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and replacing it again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_content, new NeighHouseFragment()).commit();
        }
    }
}
