/*
 * Shows a vertical list of community entries passed in by the caller and returns to it with a
 * fixed result code. onCreate reads the list from the launching Intent, then initView hands it to
 * the adapter with this activity as the row-click listener. Each exit path here (the back key, the
 * base class's back action and a row tap) sets SELECT_COUNMMUNITY_RESULTCODE before the screen
 * closes.
 */
package com.jalmetec.smartfamily.ui.activity.home.express;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.SelectCoummunityAdapter;
import com.jalmetec.smartfamily.bean.ExpressCommunityBean;
import com.jalmetec.smartfamily.ilistener.home.express.OnCoummunityItemListener;

import java.util.List;

public class SelectCoummunityActivity extends BaseActivity implements OnCoummunityItemListener {

    @BindView(R.id.rv_express_coummunity)
    RecyclerView rvExpressCoummunity;

    private List<ExpressCommunityBean> dataList;
    SelectCoummunityAdapter adapter;

    /**
     * Result code the caller receives from every exit of this screen; no data Intent is attached
     * to it.
     */
    public static final int SELECT_COUNMMUNITY_RESULTCODE =3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coummunity);
        ButterKnife.bind(this);
        setTitle("选择小区");

        // Expects a Serializable List under the "list" extra; when the extra is absent this is
        // null and goes to the adapter unchanged.
        dataList= (List<ExpressCommunityBean>) getIntent().getSerializableExtra("list");
        initView();
    }

    private void initView() {


        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayout.setReverseLayout(false);
        rvExpressCoummunity.setLayoutManager(linearLayout);
        adapter = new SelectCoummunityAdapter(dataList, this);

        rvExpressCoummunity.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(SELECT_COUNMMUNITY_RESULTCODE);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onBack() {

        setResult(SELECT_COUNMMUNITY_RESULTCODE);
       super.onBack();
    }

    @Override
    public void itemClick(View view, int position) {

        // The tapped view and position are not read, so the caller gets the same result whichever
        // row was chosen.
        setResult(SELECT_COUNMMUNITY_RESULTCODE);
        finish();
    }
}
