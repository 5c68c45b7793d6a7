/*
 * Lists the resident records for the logged-in user's community and building, and opens the add
 * and detail screens from that list. onCreate wires the adapter to dataList, which the adapter
 * shares, and then calls requestData. requestData clears the list, posts the user's ids and
 * refills the list from the reply's obj array. Child screens are started for a result, and any of
 * the result codes 1, 3, 5 or 7 triggers a full reload; other results leave the list as it is.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.MyhouseLVAdapter;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的住户
 */

public class MyHouseActivity extends BaseActivity {
    /**
     * Request codes are even and result codes are odd. The result values must match the ones the
     * child screens set, because onActivityResult checks only the result code.
     */
    public static final int MYHOUSE_ADD_REQUESTCODE = 0;
    public static final int MYHOUSE_ADD_RESULTCODE = 1;
    public static final int MYHOUSE_AMEND_REQUESTCODE = 2;
    public static final int MYHOUSE_AMEND_RESULTCODE = 3;
    public static final int MYHOUSE_DELETE_REQUESTCODE = 4;
    public static final int MYHOUSE_DELETE_RESULTCODE = 5;
    public static final int MYHOUSE_CHECK_REQUESTCODE = 6;
    public static final int MYHOUSE_CHECK_RESULTCODE = 7;
    private static final String TAG = "sjc-----";

    @BindView(R.id.lv_myhouse_list)
    ListView lv_list;
    /**
     * This is the backing list shared with the adapter, so rows change only by mutating this list
     * and then notifying the adapter.
     */
    private List<MyhouseListItemBean> dataList;
    private MyhouseLVAdapter adapter;
    private UserInfoBean userInfoBean;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_house);
        ButterKnife.bind(this);
        setTitle("我的住户");
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
        // The user info must be set before requestData reads its ids.
        userInfoBean = ((MyApp) getApplication()).getUserInfoBean();
        dataList = new ArrayList<>();
        // The adapter must exist before requestData runs, because requestData notifies it right
        // after clearing the list.
        adapter = new MyhouseLVAdapter(dataList);
        gson = new Gson();
        lv_list.setAdapter(adapter);
        requestData();
        initData();
    }

    private void initData() {
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes dataList directly. The chosen record goes to the detail
                // screen under the extra name that screen reads back.
                MyhouseListItemBean myhouseListItemBean = dataList.get(position);
                startActivityForResult(new Intent(MyHouseActivity.this, HouseDetailActivity.class)
                        .putExtra("myhouseListItemBean", myhouseListItemBean), MYHOUSE_DELETE_REQUESTCODE);
            }
        });
    }

    @Override
    protected void rightBtnClick() {
        // The add screen opens with isadd set to true, and a result code 1 from it reloads the
        // list.
        startActivityForResult(new Intent(MyHouseActivity.this, AddMyhouseActivity.class).putExtra("isadd", true), MYHOUSE_ADD_REQUESTCODE);
    }


    private void requestData() {
        // Clearing and notifying first empties the view while the request is in flight, so a
        // reload never appends to old rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userInfoBean.getUserId());
            jsonObject.put("communityId", userInfoBean.getCommunityId());
            jsonObject.put("buildingId", userInfoBean.getBuildingId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://api.example:48081/h5Server/v1/User/getMyHouseAuditList", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                    try {
                        // get throws JSONException when obj is absent, which lands in the catch
                        // below. An obj that is present but not an array adds nothing and leaves
                        // the list empty without any message.
                        Object obj = jsonObject.get("obj");
                        if (obj instanceof JSONArray) {
                            JSONArray objArray = (JSONArray) obj;
                            for (int i = 0; i < objArray.length(); i++) {
                                // Each element is turned back into text and parsed by Gson, and
                                // the adapter is notified once after the whole array is added.
                                MyhouseListItemBean myhouseListItemBean = gson.fromJson(objArray.get(i).toString(), MyhouseListItemBean.class);
                                dataList.add(myhouseListItemBean);
                            }
                            //刷新数据
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(MyHouseActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Any returnCode other than "OK" leaves the list empty and shows a load-error
                    // toast.
                    Toast.makeText(MyHouseActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(MyHouseActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored. For example, a delete in the detail screen returns 5 under
        // request code 4 and reloads the list, and so does a 3 or a 7 from the same screen.
        if (resultCode == MYHOUSE_DELETE_RESULTCODE) {
            requestData();
        } else if (resultCode == MYHOUSE_ADD_RESULTCODE) {
            requestData();
        } else if (resultCode == MYHOUSE_AMEND_RESULTCODE) {
            requestData();
        } else if (resultCode == MYHOUSE_CHECK_RESULTCODE) {
            requestData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
