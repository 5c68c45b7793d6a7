/*
 * Shows the adapter's items in a two-column grid and, when one is tapped, opens the web page
 * activity with that position's label under the "name" extra. The tapped position indexes the
 * names array, so the array's order must match the order the adapter displays its items in. The
 * labels must also match the strings the web activity compares against.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CulturalEntertainmenAdapter;

public class CulturalEntertainmentActivity extends BaseActivity {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    /**
     * These labels are sent to the web activity, which matches these exact strings; changing one
     * here without changing it there means that page never loads.
     */
    private String[] names = {"瘦西湖", "个园", "大明寺", "扬州讲坛", "博物馆", "旅游局"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.culturalent_ertainment_activity);
        ButterKnife.bind(this);
        setTitle("文化娱乐");

        // Two columns that scroll vertically, in normal (not reversed) order.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        CulturalEntertainmenAdapter adapter = new CulturalEntertainmenAdapter();
        mRecyclerview.setAdapter(adapter);

        adapter.setOnClikItemListener(new CulturalEntertainmenAdapter.OnClikItemListener() {
            @Override
            public void onItemClik(View view, int position) {
                Bundle bundle = new Bundle();
                // Every branch stores names[position]. A position outside 0 to 5 leaves the bundle
                // without a "name" key.
                if (position == 0) {
                    bundle.putString("name", names[position]);
                } else if (position == 1) {
                    bundle.putString("name", names[position]);
                } else if (position == 2) {
                    bundle.putString("name", names[position]);
                } else if (position == 3) {
                    bundle.putString("name", names[position]);
                } else if (position == 4) {
                    bundle.putString("name", names[position]);
                } else if (position == 5) {
                    bundle.putString("name", names[position]);
                }
                // The intent is started whichever branch ran, and the bundle goes with it as
                // extras.
                Intent intent = new Intent(CulturalEntertainmentActivity.this, CulturalEntertainmentWebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
