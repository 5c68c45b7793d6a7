/*
 * Shows a vertical list of pickup addresses passed in by the caller and returns the one the user
 * taps. onCreate reads the list from the intent and hands it to SinceSomeAdapter. The adapter's
 * click callback then puts the chosen PickAddressBean into a result intent under
 * "pickAddressBean", sets the result code SINCESOMECODE and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.SinceSomeAdapter;
import com.jalmetec.smartfamily.bean.PickAddressBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class SinceSomeActivity extends BaseActivity {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * This value is passed as the result code, not a request code, so the caller compares the
     * resultCode it receives against 11.
     */
    public int SINCESOMECODE = 11;
    private ArrayList<PickAddressBean> Picklist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.since_some_activity);
        // The launching intent must carry extras with a serializable ArrayList under "Picklist".
        // Without extras, getExtras() returns null and this line throws.
        Picklist = (ArrayList<PickAddressBean>) getIntent().getExtras().getSerializable("Picklist");
        setTitle("选择自提点");
        // Binding searches the decor view, which contains mRecyclerview only after setContentView,
        // so this call must come after it.
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        SinceSomeAdapter adapter = new SinceSomeAdapter(Picklist);
        mRecyclerview.setAdapter(adapter);
        adapter.setClick(new SinceSomeAdapter.Click() {
            @Override
            public void ClickItem(View view, int pot) {
                // pot indexes the same list that was handed to the adapter, so positions line up
                // as long as the list is not modified.
                PickAddressBean pickAddressBean = Picklist.get(pot);
                // The component class does not matter to setResult; only the extras reach the
                // caller's onActivityResult.
                Intent intent = new Intent(SinceSomeActivity.this, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pickAddressBean", pickAddressBean);
                intent.putExtras(bundle);
                SinceSomeActivity.this.setResult(SINCESOMECODE, intent);
                SinceSomeActivity.this.finish();
            }
        });
    }
}
