/*
 * Shows the details of one audit record chosen in IdentityCheckActivity. onCreate reads the bean
 * passed under the "identityCheckListBean" extra. requestData then posts its id, and a response
 * whose returnCode is "OK" and whose obj is a JSON object fills eight labelled text views.
 * IdentityInfoUtils turns the numeric gender, nationality, ethnic group and relation type codes
 * into text. Network failures and error responses only show a toast, and the views keep their
 * layout text.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.IdentityInfoUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.IdentityCheckListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityDetailActivity extends BaseActivity {

    private static final String TAG = "sjc-----------";

    @BindView(R.id.tv_checkdetail_type)
    TextView tv_type;

    @BindView(R.id.tv_checkdetail_communityname)
    TextView tv_communityname;
    @BindView(R.id.tv_checkdetail_buildingname)
    TextView tv_buildingname;
    @BindView(R.id.tv_checkdetail_name)
    TextView tv_name;
    @BindView(R.id.tv_checkdetail_nationality)
    TextView tv_nationality;
    @BindView(R.id.tv_checkdetail_phone)
    TextView tv_phone;
    @BindView(R.id.tv_checkdetail_sex)
    TextView tv_sex;
    @BindView(R.id.tv_checkdetail_nation)
    TextView tv_nation;

    private IdentityCheckListBean identityCheckListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_detail);
        ButterKnife.bind(this);
        setTitle("身份详情");
        // A missing extra falls back to an empty bean, so requestData has an object to call
        // getId() on. The request then carries whatever id that bean holds.
        identityCheckListBean = (IdentityCheckListBean) getIntent().getSerializableExtra("identityCheckListBean");
        if (identityCheckListBean == null) {
            identityCheckListBean = new IdentityCheckListBean();
        }

        requestData();
    }

    /**
     * 获取数据
     */
    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", identityCheckListBean.getId());
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out.
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: requestData" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://server.example:48081/h5Server/v1/User/selectUserAudit", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                // A missing returnCode reads as an empty string and counts as an error.
                if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                    try {
                        Object obj = jsonObject.get("obj");
                        // If obj is present but not an object, nothing is filled and no message
                        // appears. If it is absent, get throws and the catch shows the toast.
                        if (obj instanceof JSONObject) {
                            JSONObject jsonObject1 = (JSONObject) obj;

                            // get throws when the key is missing. A present non-integer value such
                            // as JSON null is skipped by the instanceof check, leaving the sex row
                            // unchanged, and ethnicGroup below works the same way.
                            Object gender = jsonObject1.get("gender");
                            if (gender instanceof Integer) {
                                int code = (Integer) gender;
                                tv_sex.setText("性别: " + IdentityInfoUtils.getIdentitySex(code));
                            }

                            // Unlike the instanceof checks around it, getInt throws on a missing
                            // or non-numeric value. The catch then stops the fill, so rows set
                            // earlier keep their new text and later ones stay as laid out.
                            int nationality = jsonObject1.getInt("nationality");
                            tv_nationality.setText("国籍: " + IdentityInfoUtils.getIdentityNationality(nationality));

                            Object ethnicGroup = jsonObject1.get("ethnicGroup");
                            if (ethnicGroup instanceof Integer) {
                                int code = (Integer) ethnicGroup;
                                tv_nation.setText("民族: " + IdentityInfoUtils.getIdentityNation(code));
                            }

                            int relationType = jsonObject1.getInt("relationType");
                            tv_type.setText("类型: " + IdentityInfoUtils.getIdentityType(relationType));
                            // getString also throws when its key is missing, ending the fill at
                            // that row.
                            String communityName = jsonObject1.getString("communityName");
                            tv_communityname.setText("所在小区: " + communityName);
                            String buildingAddress = jsonObject1.getString("buildingAddress");
                            tv_buildingname.setText("楼层房号: " + buildingAddress);
                            String userName = jsonObject1.getString("userName");
                            tv_name.setText("名字: " + userName);
                            String mobilePhone = jsonObject1.getString("mobilePhone");
                            tv_phone.setText("电话: " + mobilePhone);

                        }
                    } catch (JSONException e) {
                        // Reached on any missing key or wrong type in the fields above, and text
                        // views already set are not reset.
                        Toast.makeText(IdentityDetailActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(IdentityDetailActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Log.i(TAG, "onFailure: msg--" + msg);
                Toast.makeText(IdentityDetailActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
