/*
 * Activity screen with a back button and two image buttons, all bound by ButterKnife. Back
 * finishes the activity, and each image button launches TsOperation2. The two launches differ only
 * in the string extra "type", "1" or "2", and both use the context from getMyContext.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;

public class TsOperation extends BaseActivity {
    @BindView(R.id.ibtn_wisdomtravel_back)
    ImageView ibtnWisdomtravelBack;
    @BindView(R.id.ts_operation2)
    ImageView tsOperation2;
    @BindView(R.id.ts_operation3)
    ImageView tsOperation3;
    private Intent intent;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ts_operation);
        // Binding must come after setContentView, since the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("电信业务");
    }
    public Context getMyContext() {
        // Fetched from Utils on first use and cached in the field, so later calls reuse it.
        if (null == context) {
            context = Utils.getContext();
        }
        return context;
    }

    @OnClick({R.id.ts_operation2, R.id.ts_operation3, R.id.ibtn_wisdomtravel_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_wisdomtravel_back:
                finish();
                break;
            case R.id.ts_operation2: {
                // The intent field is overwritten on every click, and only the extra value
                // separates this launch from the one below.
                intent = new Intent(getMyContext(), TsOperation2.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.ts_operation3: {
                intent = new Intent(getMyContext(), TsOperation2.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            }

        }
    }
}
