/*
 * Shows a form for adding a household member or, when the intent's "isadd" extra is false, editing
 * an existing one passed as a serialized MyhouseListItemBean. onCreate binds the views and reads
 * the mode and the logged-in user. initData then fills community and building from that user, and
 * in edit mode initView copies the stored record into the fields and pickers. On confirm, initEdit
 * snapshots every field, the values are validated in order, and requestData posts a JSON body. On
 * success it finishes with a result code telling the caller whether an add or an edit went
 * through.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.ChooseBuildingListBean;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.ChoiceHouseActivity;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMyhouseActivity extends BaseActivity {

    private static final String TAG = "sjc-------------";
    /**
     * Request codes tag each ChoiceHouseActivity launch, but onActivityResult branches only on the
     * result codes, so the chooser must answer with 1 for a community and 3 for a building.
     */
    public static final int IDENTITYCHECK_COMMUNITYNAME_REQUESTCODE = 0;
    public static final int IDENTITYCHECK_COMMUNITYNAME_RESULTCODE = 1;
    public static final int IDENTITYCHECK_BUILDINGNAME_REQUESTCODE = 2;
    public static final int IDENTITYCHECK_BUILDINGNAME_RESULTCODE = 3;

    /**
     * Result codes handed back to the caller on a successful submit, chosen by isadd; they carry
     * an empty Intent, so the caller learns only which action succeeded.
     */
    public static final int MYHOUSE_ADD_RESULTCODE = 1;//添加成功回传
    public static final int MYHOUSE_AMEND_RESULTCODE = 3;//修改成功回传

    @BindView(R.id.sp_addhouse_type)
    StringPickerView sp_type;
    @BindView(R.id.tv_addhouse_communityname)
    TextView tv_communityname;
    @BindView(R.id.tv_addhouse_buildingName)
    TextView tv_buildingName;
    @BindView(R.id.et_addhouse_name)
    EditText et_name;
    @BindView(R.id.sp_addhouse_nationality)
    StringPickerView sp_nationality;
    @BindView(R.id.sp_addhouse_certificatetype)
    StringPickerView sp_certificatetype;
    @BindView(R.id.et_addhouse_certificateId)
    EditText et_certificateId;
    @BindView(R.id.et_addhouse_phone)
    EditText et_phone;
    @BindView(R.id.sp_addhouse_sex)
    StringPickerView sp_sex;
    @BindView(R.id.sp_addhouse_nation)
    StringPickerView sp_nation;
    @BindView(R.id.ll_addhouse_nation)
    LinearLayout ll_nation;

    /**
     * Set once in onCreate from the intent; after a successful submit it picks the result code and
     * the toast text.
     */
    private boolean isadd;
    /**
     * Filled only by onActivityResult from the chooser; an empty communityId blocks opening the
     * building chooser in onClick.
     */
    private String communityId="";
    private String buildingId="";
    private UserInfoBean userInfoBean;

    /**
     * Trimmed text snapshots refreshed by initEdit before each check; for pickers the text is used
     * only to test for emptiness, while requestData sends their selected indices.
     */
    private String type;
    private String communityname;
    private String buildingName;
    private String name;
    private String nationality;
    private String certificatetype;
    private String certificateId;
    private String phone;
    private String sex;
    private String nation;

    private MyhouseListItemBean myhouseListItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_myhouse);
        ButterKnife.bind(this);
        // A missing extra defaults to false, so the screen opens in edit mode and then needs a
        // myhouseListItemBean extra, which initView dereferences.
        isadd = getIntent().getBooleanExtra("isadd",false);
        // initData reads community and building names from this bean without a null check, so user
        // info must already be stored on the application.
        userInfoBean = ((MyApp)getApplication()).getUserInfoBean();
        if(isadd){
            setTitle("添加住户");
        }else {
            setTitle("修改信息");
            myhouseListItemBean = (MyhouseListItemBean)getIntent().getSerializableExtra("myhouseListItemBean");
        }
        // Must follow ButterKnife.bind and the read of myhouseListItemBean, since initData and
        // initView use both.
        initData();
    }
    /**
     * Trimming means whitespace-only input counts as empty in the checks that follow; both the
     * building and confirm click paths call this first.
     */
    private void initEdit(){
        type = sp_type.getText().toString().trim();
        communityname = tv_communityname.getText().toString().trim();
        buildingName = tv_buildingName.getText().toString().trim();
        name = et_name.getText().toString().trim();
        nationality = sp_nationality.getText().toString().trim();
        certificatetype = sp_certificatetype.getText().toString().trim();
        certificateId = et_certificateId.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        sex = sp_sex.getText().toString().trim();
        nation = sp_nation.getText().toString().trim();
    }

    private void initData(){
        tv_communityname.setClickable(false);
        // Prefilled from the user's own address; in edit mode initView overwrites both with the
        // record's values right after.
        tv_communityname.setText(userInfoBean.getCommunityName());
        tv_buildingName.setClickable(false);
        tv_buildingName.setText(userInfoBean.getBuildingName());

        if(!isadd){
            initView();
        }
        //国籍选择后控制民族一栏的显示
        sp_nationality.setOnSelectFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int selectCount, String selectItem) {
                // Picker index 4 hides the ethnic-group row; onClick skips the ethnic-group check
                // for the same index, so the two tests must change together.
                if(selectCount==4){
                    ll_nation.setVisibility(View.GONE);
                }else {
                    ll_nation.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each numeric code becomes a picker index only if it is non-empty and a number; otherwise
     * that picker keeps whatever it shows by default.
     */
    private void initView(){
        String relationType = myhouseListItemBean.getRelationType();
        //家属类型
        if(Utils.isNumber(relationType)&&!TextUtils.isEmpty(relationType)&&Integer.parseInt(relationType)>=2){
            sp_type.setSelectItem(Integer.parseInt(relationType)-2);
        }
        tv_communityname.setText(myhouseListItemBean.getCommunityName());
        tv_buildingName.setText(myhouseListItemBean.getBuildingAddress());
        et_name.setText(myhouseListItemBean.getUserName());
        //国籍
        if(Utils.isNumber(myhouseListItemBean.getNationality())&&!TextUtils.isEmpty(myhouseListItemBean.getNationality())){
            sp_nationality.setSelectItem(Integer.parseInt(myhouseListItemBean.getNationality()));
        }
        //证件类型
        if(Utils.isNumber(myhouseListItemBean.getIdCardType())&&!TextUtils.isEmpty(myhouseListItemBean.getIdCardType())){
            sp_certificatetype.setSelectItem(Integer.parseInt(myhouseListItemBean.getIdCardType()));
        }
        et_certificateId.setText(myhouseListItemBean.getIdCardNo());
        et_phone.setText(myhouseListItemBean.getMobilePhone());
        //性别
        if(Utils.isNumber(myhouseListItemBean.getGender())&&!TextUtils.isEmpty(myhouseListItemBean.getGender())){
            sp_sex.setSelectItem(Integer.parseInt(myhouseListItemBean.getGender()));
        }
        //民族
        if(Utils.isNumber(myhouseListItemBean.getEthnicGroup())&&!TextUtils.isEmpty(myhouseListItemBean.getEthnicGroup())){
            sp_nation.setSelectItem(Integer.parseInt(myhouseListItemBean.getEthnicGroup()));
        }
    }
    /**
     * A single handler for the three bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_addhouse_communityname, R.id.tv_addhouse_buildingName, R.id.btn_addhouse_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addhouse_communityname:
                // itemid 1 asks ChoiceHouseActivity for a community list; the pick comes back
                // through onActivityResult.
                startActivityForResult(new Intent(AddMyhouseActivity.this, ChoiceHouseActivity.class).putExtra("itemid",1),IDENTITYCHECK_COMMUNITYNAME_REQUESTCODE);
                break;
            case R.id.tv_addhouse_buildingName:
                initEdit();
                // The building chooser needs the id returned by the community chooser, not just a
                // displayed name, so a name prefilled from the user still blocks this until a
                // community is picked.
                if(TextUtils.isEmpty(communityname)||TextUtils.isEmpty(communityId)){
                    Toast.makeText(AddMyhouseActivity.this,"请先选择小区!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // itemid 2 asks for buildings, scoped by the chosen communityId.
                startActivityForResult(new Intent(AddMyhouseActivity.this, ChoiceHouseActivity.class).putExtra("itemid",2).putExtra("communityId",communityId),IDENTITYCHECK_BUILDINGNAME_REQUESTCODE);
                break;
            case R.id.btn_addhouse_confirm:
                initEdit();
                // Checks run in form order and return at the first failure with one toast, so each
                // tap reports one problem; certificate type and number are never required.
                if(TextUtils.isEmpty(type)){
                    Toast.makeText(AddMyhouseActivity.this,"请选择类型!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(communityname)){
                    Toast.makeText(AddMyhouseActivity.this,"请选择所在小区!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(buildingName)){
                    Toast.makeText(AddMyhouseActivity.this,"请选择楼层房号!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(name)){
                    Toast.makeText(AddMyhouseActivity.this,"姓名不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(nationality)){
                    Toast.makeText(AddMyhouseActivity.this,"请选择国籍!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(phone)){
                    Toast.makeText(AddMyhouseActivity.this,"请填写手机号!",Toast.LENGTH_SHORT).show();
                    return;
                }else if(!PhoneFormatCheckUtils.isPhoneLegal(phone)){
                    Toast.makeText(AddMyhouseActivity.this,"手机号码不合法!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(sex)){
                    Toast.makeText(AddMyhouseActivity.this,"请选择性别!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Tests the picker index rather than its text, so the skip lines up with the row
                // hidden when nationality index 4 is chosen.
                if(sp_nationality.getSelectItem()!=4){
                    if(TextUtils.isEmpty(nation)){
                        Toast.makeText(AddMyhouseActivity.this,"请选择民族!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                requestData();
                break;
        }
    }

    /**
     * Builds the body from the snapshot strings and the picker indices, shows the loading dialog,
     * and posts asynchronously; each callback closes the dialog before anything else.
     */
    private void requestData(){
        showLoadingDialog(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("owerId",SharePreferenceUtils.getAccessUserID());
            jsonObject.put("userName",name);
            // With no certificate number the type goes out as an empty string instead of the
            // picker's index.
            if(TextUtils.isEmpty(certificateId)){
                jsonObject.put("idCardType", "");
            }else {
                jsonObject.put("idCardType", sp_certificatetype.getSelectItem());
            }
            jsonObject.put("idCardNo", certificateId);
            jsonObject.put("mobilePhone", phone);
            // Community and building ids are taken from the logged-in user's info, not from the
            // chooser results held in communityId and buildingId.
            jsonObject.put("communityId", userInfoBean.getCommunityId());
            jsonObject.put("buildingId", userInfoBean.getBuildingId());
            // Adds back the offset removed in initView, e.g. picker index 0 is sent as relation
            // type 2.
            jsonObject.put("relationType",sp_type.getSelectItem()+2);
            jsonObject.put("gender",sp_sex.getSelectItem());
            jsonObject.put("nationality",sp_nationality.getSelectItem());
            // Sent as the picker's index even when the ethnic-group row is hidden for nationality
            // 4.
            jsonObject.put("ethnicGroup",sp_nation.getSelectItem());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---"+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://api.example:48081/h5Server/v1/User/userAuthenticationByOwer",jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                closeLoadingDialog();
                String responseData = new String(responseBody);
                Log.i(TAG, "onSuccess: responseData---"+responseData);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseData);
                    String returnCode = jsonObject.getString("returnCode");
                    // "OK" sets the add or edit result and finishes; "FAIL" keeps the form open so
                    // it can be corrected; any other code, or a body that is not JSON with a
                    // returnCode, shows a generic data error.
                    if (TextUtils.equals("OK",returnCode)) {
                        //成功后的操作
                        if(isadd){
                            setResult(MYHOUSE_ADD_RESULTCODE, new Intent());
                            Toast.makeText(AddMyhouseActivity.this,"提交成功,您的审核信息将在3个工作日内得到处理!",Toast.LENGTH_LONG).show();
                            finish();
                        }else {
                            setResult(MYHOUSE_AMEND_RESULTCODE, new Intent());
                            Toast.makeText(AddMyhouseActivity.this,"修改成功",Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } else if(TextUtils.equals("FAIL",returnCode)){
                        // isNull is true for both a missing key and a JSON null, so a FAIL without
                        // a message shows no toast at all.
                        if(!jsonObject.isNull("errMessage")){
                            String errMessage = jsonObject.getString("errMessage");
                            Toasts.showShort(AddMyhouseActivity.this, errMessage);
                        }
                    }else {
                        Toast.makeText(AddMyhouseActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(AddMyhouseActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // On a network or HTTP failure the form stays filled, so the user can tap confirm
                // again.
                closeLoadingDialog();
                Toast.makeText(AddMyhouseActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---"+error.getMessage());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode alone; the returned data must carry the matching serialized bean,
        // whose id is stored and whose name or address is shown.
        if(resultCode==IDENTITYCHECK_COMMUNITYNAME_RESULTCODE){
            ChooseCommunityListBean chooseCommunityListBean = (ChooseCommunityListBean)data.getSerializableExtra("chooseCommunityListBean");
            communityId =chooseCommunityListBean.getCommunityId();
            tv_communityname.setText(chooseCommunityListBean.getCommunityName());
        }else if(resultCode==IDENTITYCHECK_BUILDINGNAME_RESULTCODE){
            ChooseBuildingListBean chooseBuildingListBean = (ChooseBuildingListBean)data.getSerializableExtra("chooseBuildingListBean");
            buildingId =chooseBuildingListBean.getBuildingId();
            tv_buildingName.setText(chooseBuildingListBean.getBuildingAddress());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
