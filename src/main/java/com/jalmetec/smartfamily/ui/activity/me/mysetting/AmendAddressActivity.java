/*
 * Shows the communities and buildings tied to the stored user id, loaded by a JSON POST whose
 * response fills a list that the RecyclerView adapter shares. Tapping an entry whose building id
 * differs from the cached user's building starts an address update through UpdateUserInfoModel.
 * The model reports back through onUpdateUserInfoSuccess or onUpdateUserInfoError, and both close
 * the loading dialog. Leaving by the back key or onBack returns result code 3 with a result intent
 * that carries no extras. initData has to run before requestData, because the response callback
 * notifies the adapter that initData creates.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.AmendAddressRVAdapter;
import com.jalmetec.smartfamily.bean.AmendAddressItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.me.UpdateUserInfoModel;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmendAddressActivity extends BaseActivity implements IUpdateUserInfoListener {

    private static final String TAG = "app--------";

    @BindView(R.id.rv_amendaddress_address)
    RecyclerView rv_address;



    private Intent intent;
    private MyApp myApp;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<AmendAddressItemBean> dataList;
    private Gson gson;
    private UserInfoBean userInfoBean;
    private UpdateUserInfoModel updateUserInfoModel;

    private AmendAddressRVAdapter amendAddressRVAdapter;

    /**
     * Sent back to the caller with setResult whenever the user backs out of this screen.
     */
    public static final int MYSETTING_ADDRESS_RESULTCODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_address);
        ButterKnife.bind(this);
        setTitle("选择地址");
        gson = new Gson();
        dataList = new ArrayList<>();
        intent = new Intent();
        myApp = (MyApp) getApplication();
        // Cached once at creation; its building id decides whether a tapped entry counts as a
        // change.
        userInfoBean = myApp.getUserInfoBean();
        // Order matters: the adapter and listener must exist before requestData's callback calls
        // notifyDataSetChanged.
        initData();
        requestData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_address.setLayoutManager(linearLayoutManager);
        amendAddressRVAdapter = new AmendAddressRVAdapter(dataList);
        rv_address.setAdapter(amendAddressRVAdapter);
        updateUserInfoModel = new UpdateUserInfoModel(this);
        amendAddressRVAdapter.setOnAmendAddressItemListener(new onAmendAddressItemListener() {
            @Override
            public void itemClick(View view, int position) {
                AmendAddressItemBean amendAddressItemBean = dataList.get(position);
                // Tapping the building the user already has does nothing: no dialog and no
                // request.
                if(!amendAddressItemBean.getBuildingId().equals(userInfoBean.getBuildingId())){
                    // The dialog stays up until one of the two update callbacks closes it.
                    showLoadingDialog(true);
                    updateUserInfoModel.updateUserAddress(amendAddressItemBean.getCommunityId(),amendAddressItemBean.getBuildingId());
                }
            }
        });
    }

    private void requestData(){
        // Clearing first keeps a repeated request from appending a second copy of every entry.
        dataList.clear();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userID", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---"+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://api.smartfamily.example:48081/h5Server/v1/User/getResidenceCommunitys",jsonObject.toString(),new TCHttpUtil.TCHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                String returnData = new String(responseData);
                Log.i(TAG, "onSuccess: responseData---"+new String(responseData));
                JSONObject object = null;
                try {
                    object = new JSONObject(returnData);
                    // Only a returnCode of "OK" is parsed; any other code shows the load-error
                    // toast.
                    if (TextUtils.equals("OK",object.getString("returnCode"))){
                        Object obj = object.get("obj");
                        // When "OK" comes with an "obj" that is not an array, nothing is added and
                        // no toast is shown, so the list stays empty.
                        if(obj instanceof JSONArray) {
                            JSONArray obj1 = (JSONArray) obj;
                            for(int i=0;i<obj1.length();i++){
                                // Each array element is turned back into a JSON string so Gson can
                                // map its fields onto the bean.
                                AmendAddressItemBean amendAddressItemBean = gson.fromJson(obj1.getJSONObject(i).toString(), AmendAddressItemBean.class);
                                dataList.add(amendAddressItemBean);
                            }
                            // One notify after the whole loop, so the list redraws once and not
                            // once per entry.
                            amendAddressRVAdapter.notifyDataSetChanged();
                        }
                    }else {
                        Toast.makeText(AmendAddressActivity.this,"加载数据异常!",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Covers a missing "returnCode" key and unparseable bodies, along with bad
                    // array elements.
                    Toast.makeText(AmendAddressActivity.this,"加载数据异常!",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(AmendAddressActivity.this,"网络连接失败!",Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---"+error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The result is set before finish so the caller receives code 3; the event is
                // still passed on to super afterwards.
                setResult(MYSETTING_ADDRESS_RESULTCODE, intent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onBack() {
        // The result must be set before the base class handles the back action, or the caller
        // would not get code 3.
        setResult(MYSETTING_ADDRESS_RESULTCODE, intent);
        super.onBack();
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        closeLoadingDialog();
        Toasts.showShort(this,"修改成功!");
        finish();
    }

    @Override
    public void onUpdateUserInfoError(String error) {
        closeLoadingDialog();
        // The screen stays open on error so another entry can be picked.
        Toasts.showShort(this,error);
    }
}
