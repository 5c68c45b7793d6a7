/*
 * Lists the coupons the user has not yet received and lets the user receive one. onCreate binds
 * the views, registers the activity with AppManager, makes the status bar transparent on API 21
 * and later, builds the list via initView and then calls request. request posts the user id,
 * replaces voucherBeans with the returned "obj" array and hands that list to the adapter. A
 * receive tap maps the row position into voucherBeans, posts that coupon's id and, on returnCode
 * "OK", calls request again to reload the list.
 */
package com.jalmetec.smartfamily.ui.activity.me.VoucherCenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.VoucherAdapter;
import com.jalmetec.smartfamily.bean.VoucherBean;
import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.TiannnegTicketActivity;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherActivity extends AppCompatActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.frame_layout)
    FrameLayout mframeLayout;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout)
    RelativeLayout layout;
    private String TAG = "--ht";
    private int page = 1;
    private int rows = 15;
    /**
     * Created lazily by showLoadingDialog and set to null by closeLoadingDialog, so the first show
     * after a close builds a new dialog with the message passed at that time.
     */
    private LoadingDialog tcLoadingDialog;
    private VoucherAdapter voucherAdapter;

    /**
     * Filled by request and indexed by the receive listener using the adapter position; a position
     * maps to the right coupon only while the adapter shows this same list.
     */
    public ArrayList<VoucherBean> voucherBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_activity);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // setStatusBarColor exists from API 21. The flags let the layout extend behind the status
        // bar, which is then made transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // initView must run before request so that voucherAdapter is set when the response
        // arrives; if it were null, the list would be filled but never shown.
        initView();
        request();
    }

    //获取代金券列表
    private void request() {
        final Gson gson = new Gson();
        //创建json对象
        JSONObject inforJsonObj = new JSONObject();
        try {
            inforJsonObj.put("userId", SharePreferenceUtils.getAccessUserID());//用户ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String params = inforJsonObj.toString();
        Log.i(TAG, "params==" + params);
        TCHttpUtil.httpPostJsonString(VoucherActivity.this, "https://www.community-portal.example:48081/h5Server/v1/Coupon/getUnReceiveCoupon", params, new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i(TAG, "jsobject==" + result.toString());
                    // Entries are parsed only on returnCode "OK"; any other code leaves
                    // voucherBeans as it was and the adapter is not notified.
                    if (result.getString("returnCode").equals("OK")) {
                        JSONArray obj = result.getJSONArray("obj");
                        // Clearing here makes every call a full reload, so refreshing after a
                        // receive does not duplicate entries. The rows shown until now keep their
                        // entries while the reload is under way.
                        voucherBeans.clear();
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject jsonObject = obj.getJSONObject(i);
                            // Each array element is turned back into a JSON string, and Gson maps
                            // its fields onto a VoucherBean.
                            VoucherBean voucherBean = gson.fromJson(jsonObject.toString(), VoucherBean.class);
                            voucherBeans.add(voucherBean);
                        }
                        if (voucherAdapter != null) {
                            // Dismisses the loading dialog if one exists. It is null on the first
                            // load and after Receive has closed it, and in those cases the call
                            // does nothing.
                            closeLoadingDialog();
                            voucherAdapter.adddata(voucherBeans);
                            voucherAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "jsobject==" + e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "jsobject失败");
            }
        });
    }
    private void initView() {
        voucherAdapter = new VoucherAdapter(VoucherActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VoucherActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(voucherAdapter);
        voucherAdapter.setReceiveListener(new VoucherAdapter.ReceiveListener() {
            @Override
            public void Receive(View view, int position) {
                // The adapter supplies the row position, which is used directly as an index into
                // voucherBeans.
                VoucherBean bean = voucherBeans.get(position);
                VoucherActivity.this.Receive(bean);
            }
        });




    }

    //领取优惠券
    private void Receive(VoucherBean bean) {
        // Passing true skips the key listener that would swallow the back key while the dialog is
        // up.
        showLoadingDialog(true, "加载中...");
        JSONObject inforJsonObj = new JSONObject();
        try {
            inforJsonObj.put("userId", SharePreferenceUtils.getAccessUserID());
            // The id is sent as a string built by concatenation; for example, an id of 12 is sent
            // as "12".
            inforJsonObj.put("id", ""+bean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String params = inforJsonObj.toString();
        TCHttpUtil.httpPostJsonString(VoucherActivity.this, "https://www.community-portal.example:48081/h5Server/v1/Coupon/receiveCoupon", params, new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // Closed before parsing so that the dialog goes away even if parsing fails;
                    // the second close in the catch then finds null and does nothing.
                    closeLoadingDialog();
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i(TAG, "jsobject==" + result.toString());
                    if (result.getString("returnCode").equals("OK")) {
                        // The list is reloaded only on "OK"; any other return code leaves the list
                        // as it was and shows no message.
                        request();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                    Log.i(TAG, "jsobject==" + e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                // A network failure both closes the dialog and shows a toast, unlike a non-OK
                // return code, which shows nothing.
                ToastUtils.show(VoucherActivity.this,"领券失败");
            }
        });
    }
    /**
     * 显示全局加载动画
     *
     * @param isCancle
     */
    public void showLoadingDialog(boolean isCancle, String msg) {
        if (tcLoadingDialog == null) {
            tcLoadingDialog = new LoadingDialog(this, msg);
        }
        // When isCancle is false, the listener returns true for the first back press (repeat count
        // 0), so that press is consumed; repeats return false and get default handling. The
        // listener stays on this dialog until closeLoadingDialog discards it.
        if (!isCancle) {
            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
                }
            });
        }
        // Prevents a second show call on a dialog that is already visible, for example after a
        // second tap while a receive is still in progress.
        if (!tcLoadingDialog.isShowing()) {
            tcLoadingDialog.show();
        }
    }

    /**
     * 关闭全局加载动画
     */
    public void closeLoadingDialog() {
        if (tcLoadingDialog != null) {
            tcLoadingDialog.dismiss();
            // Dropping the reference makes the next showLoadingDialog create a new dialog.
            tcLoadingDialog = null;
        }
    }

    @OnClick({R.id.backBtn, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(VoucherActivity.this, TiannnegTicketActivity.class));
                break;
        }
    }
}
