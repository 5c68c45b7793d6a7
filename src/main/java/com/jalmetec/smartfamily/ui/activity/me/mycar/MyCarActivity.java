/*
 * Lists the signed-in user's registered cars. It posts the stored user id as "createUser" to a
 * registration-list endpoint, turns each element of the returned "obj" array into a
 * MyCarListItemBean with Gson, and shows them through MyCarLVAdapter. The right title icon opens
 * AddCarActivity for a result, and a result code from adding a car or from the car detail screen
 * starts a fresh request. The adapter shares dataList, so each change to the list is followed by
 * notifyDataSetChanged.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.MyCarLVAdapter;
import com.jalmetec.smartfamily.bean.MyCarListItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCarActivity extends BaseActivity {
    /**
     * The request codes are passed to startActivityForResult, while onActivityResult compares only
     * the result codes 1 and 4.
     */
    public static final int MYCAR_ADDCAR_REQUSETCODE = 0;
    public static final int MYCAR_ADDCAR_RESULTCODE = 1;
    public static final int MYCAR_CARDETAIL_REQUSETCODE = 3;
    public static final int MYCAR_CARDETAIL_RESULTCODE = 4;
    @BindView(R.id.lv_mycar_list)
    ListView lv_list;
    /**
     * This is the same list instance the adapter was built with. It is cleared and refilled in
     * place and never replaced.
     */
    private List<MyCarListItemBean> dataList;
    private Gson gson;
    private MyCarLVAdapter adapter;
    private static final  String TAG="sjc-----------";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        ButterKnife.bind(this);
        setTitle("我的车辆");
        gson = new Gson();
        dataList = new ArrayList<>();
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
        adapter = new MyCarLVAdapter(dataList, this);
        lv_list.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // Clearing before the request leaves the list empty if the request fails, rather than
        // showing old cars. Notifying at once keeps the adapter's count in step with the list.
        dataList.clear();
        adapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed, and the body is sent without createUser.
            jsonObject.put("createUser", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(),
                "https://server.example:48081/h5Server/v1/Car/queryRegistrationList", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonObject) {
                        Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                        // Only a returnCode of exactly "OK" counts as success. Any other value, or
                        // a missing one (optString returns ""), shows the load-error toast.
                        if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                            try {
                                Object obj = jsonObject.get("obj");
                                // If "obj" is present but is not an array, nothing is added and no
                                // toast appears. If it is absent, get throws and the catch shows
                                // the error toast.
                                if (obj instanceof JSONArray) {
                                    JSONArray temp = (JSONArray) obj;
                                    for (int i = 0; i < temp.length(); i++) {
                                        // Each element is turned back into a string so Gson can
                                        // map it. An element that is not an object throws
                                        // JSONException, and the beans added before it stay in the
                                        // list.
                                        MyCarListItemBean bean = gson.fromJson(temp.getJSONObject(i).toString(), MyCarListItemBean.class);
                                        dataList.add(bean);
                                    }
                                    // The adapter is notified once after the loop; with three
                                    // elements, for example, all three are added first.
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                Toast.makeText(MyCarActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        } else Toast.makeText(MyCarActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        Toast.makeText(MyCarActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onFailure: msg--" + msg);
                    }
                });
    }

    @Override
    protected void rightBtnClick() {
        startActivityForResult(new Intent(this, AddCarActivity.class), MYCAR_ADDCAR_REQUSETCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload depends on the result code alone, and requestCode is not checked. Either code
        // reloads the list, and any other result code, such as a cancel, leaves it unchanged.
        if (resultCode == MYCAR_ADDCAR_RESULTCODE) requestData();
        else if (resultCode == MYCAR_CARDETAIL_RESULTCODE) requestData();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
