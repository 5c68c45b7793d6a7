/*
 * Shows one resident record passed in by the list screen and lets the user delete it or, while it
 * is still pending, approve or reject it. Each outcome is reported back to the caller through
 * result codes. onCreate reads the record from the intent, builds the check model and fills every
 * label from the record. Deleting posts the record id over HTTP and finishes with result 5.
 * Approving or rejecting goes through CheckHouseModel; its outcome comes back through the
 * ICheckHouseListener callbacks and finishes with result 7, while a child result 3 makes leaving
 * by back return 3.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.IdentityInfoUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.ilistener.me.myhouse.ICheckHouseListener;
import com.jalmetec.smartfamily.model.me.myhouse.CheckHouseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailActivity extends BaseActivity implements ICheckHouseListener {
    /**
     * These result codes keep the same values as the matching constants in MyHouseActivity, which
     * reloads its list on 3, 5 or 7.
     */
    public static final int MYHOUSE_AMEND_REQUESTCODE = 2;
    public static final int MYHOUSE_AMEND_RESULTCODE = 3;
    public static final int MYHOUSE_CHECK_RESULTCODE = 7;
    public static final int MYHOUSE_DELETE_RESULTCODE = 5;
    private static final String TAG = "sjc---------";

    @BindView(R.id.tv_housedetail_type)
    TextView tv_type;
    @BindView(R.id.tv_housedetail_community)
    TextView tv_community;
    @BindView(R.id.tv_housedetail_address)
    TextView tv_address;
    @BindView(R.id.tv_housedetail_name)
    TextView tv_name;
    @BindView(R.id.tv_housedetail_nationality)
    TextView tv_nationality;
    @BindView(R.id.tv_housedetail_idcardType)
    TextView tv_idcardType;
    @BindView(R.id.tv_housedetail_idcardnum)
    TextView tv_idcardnum;
    @BindView(R.id.tv_housedetail_phone)
    TextView tv_phone;
    @BindView(R.id.tv_housedetail_sex)
    TextView tv_sex;
    @BindView(R.id.tv_housedetail_nation)
    TextView tv_nation;
    @BindView(R.id.tv_housedetail_checktype)
    TextView tv_checktype;
    @BindView(R.id.tv_housedetail_explain)
    TextView tv_explain;
    @BindView(R.id.ll_housedetail_bottom)
    LinearLayout ll_Bottom;
    /**
     * The record shown on this screen is read once in onCreate from the serializable extra, and
     * later steps use its id and fields.
     */
    private MyhouseListItemBean myhouseListItemBean;

    /**
     * This empty intent is handed back with result code 3 when the user leaves by back after an
     * amend.
     */
    private Intent intent;
    private CheckHouseModel checkHouseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
        setTitle("住户详情");
        // The caller must supply this extra, because the status and type reads right after it
        // assume a non-null record.
        myhouseListItemBean = (MyhouseListItemBean) getIntent().getSerializableExtra("myhouseListItemBean");
        String auditStatus = myhouseListItemBean.getAuditStatus();
        String relationType = myhouseListItemBean.getRelationType();
        // The trash icon is set for every record except one that is approved (status "3") with
        // relation type "1"; for example, status "2" with type "1" still gets it.
        if (!(auditStatus.equals("3") && relationType.equals("1"))) {
            isrightshow(true);
            iv_right_icom.setBackgroundResource(R.mipmap.ic_lajitong);
        }
        intent = new Intent();
        initData();
        initView();
    }

    private void initData() {
        checkHouseModel = new CheckHouseModel(this);
    }

    @Override
    protected void rightBtnClick() {
        // The dialog asks for confirmation first: only the positive button runs deleteData, and
        // the negative button just dismisses the dialog.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        mAlertDialog.setTitle("温馨提示");
        mAlertDialog.setMessage("您确定要删除吗?");
        mAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteData();
            }
        });
        mAlertDialog.setNegativeButton("取消", null);
        mAlertDialog.show();
    }

    /**
     * This flag is set once a child screen returns result code 3, and it is checked when leaving
     * by back so the list screen learns it must reload.
     */
    boolean isAmend = false;
    @Override
    protected void onBack() {
        // The result must be stored before the activity finishes, so it is set before handing off
        // to the base back handling.
        if (isAmend) {
            setResult(MYHOUSE_AMEND_RESULTCODE, intent);
        }
        super.onBack();
    }

    private void deleteData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the record id is sent; a JSONException here is just logged, and the request
            // still goes out with whatever was put.
            jsonObject.put("id", myhouseListItemBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://api.example:48081/h5Server/v1/User/delAuthentication", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                // Only returnCode "OK" counts as deleted, and result 5 makes the list screen
                // reload; any other code keeps this screen open with a failure toast.
                if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                    HouseDetailActivity.this.setResult(MYHOUSE_DELETE_RESULTCODE, new Intent());
                    finish();
                } else {
                    Toast.makeText(HouseDetailActivity.this, "删除失败!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // On a transport failure the screen stays open, so the user can retry the delete.
                Toast.makeText(HouseDetailActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }

    private void initView() {
        String relationType = myhouseListItemBean.getRelationType();
        // Four coded fields follow one pattern: a value that fails Utils.isNumber or is empty
        // shows the placeholder "--:--", and otherwise it is parsed and mapped through
        // IdentityInfoUtils; for example, relationType "1" goes to getIdentityType(1), while "abc"
        // shows "--:--".
        if (!Utils.isNumber(relationType) || TextUtils.isEmpty(relationType)) {
            tv_type.setText("类型: " + "--:--");
        } else {
            tv_type.setText("类型: " + IdentityInfoUtils.getIdentityType(Integer.parseInt(relationType)));
        }

        tv_community.setText("所在小区: " + myhouseListItemBean.getCommunityName());

        tv_address.setText("楼层房号: " + myhouseListItemBean.getBuildingAddress());

        tv_name.setText("姓名: " + myhouseListItemBean.getUserName());

        String nationality = myhouseListItemBean.getNationality();
        // Nationality goes to the mapper as a raw string, with no number or empty check.
        tv_nationality.setText("国籍: " + IdentityInfoUtils.getIdentityNationality(nationality));

        String idCardType = myhouseListItemBean.getIdCardType();
        if (!Utils.isNumber(idCardType) || TextUtils.isEmpty(idCardType)) {
            tv_idcardType.setText("证件类型: " + "--:--");
        } else {
            tv_idcardType.setText("证件类型: " + IdentityInfoUtils.getIdcardType(Integer.parseInt(idCardType)));
        }

        String idCardNo = myhouseListItemBean.getIdCardNo();
        // An empty id number is replaced by the same placeholder that the coded fields use.
        if (TextUtils.isEmpty(idCardNo)) {
            idCardNo = "--:--";
        }
        tv_idcardnum.setText("证件号码: " + idCardNo);

        tv_phone.setText("手机号: " + myhouseListItemBean.getMobilePhone());

        String gender = myhouseListItemBean.getGender();
        if (!Utils.isNumber(gender) || TextUtils.isEmpty(gender)) {
            tv_sex.setText("性别: " + "--:--");
        } else {
            tv_sex.setText("性别: " + IdentityInfoUtils.getIdentitySex(Integer.parseInt(gender)));
        }

        String ethnicGroup = myhouseListItemBean.getEthnicGroup();
        if (!Utils.isNumber(ethnicGroup) || TextUtils.isEmpty(ethnicGroup)) {
            tv_nation.setText("民族: " + "--:--");
        } else {
            tv_nation.setText("民族: " + IdentityInfoUtils.getIdentityNation(Integer.parseInt(ethnicGroup)));
        }

        String auditStatus = myhouseListItemBean.getAuditStatus();  //2:不通过  3:通过
        // Any status other than "3" or "2", including null, is treated as pending, and only in
        // that case does the approve/reject bar become visible.
        if (TextUtils.equals("3", auditStatus)) {
            tv_checktype.setText("审核状态: " + "已通过");
        } else if (TextUtils.equals("2", auditStatus)) {
            tv_checktype.setText("审核状态: " + "未通过");
        } else {
            tv_checktype.setText("审核状态: " + "待审核");
            ll_Bottom.setVisibility(View.VISIBLE);
        }

        String auditCommnet = myhouseListItemBean.getAuditCommnet();
        if (TextUtils.isEmpty(auditCommnet)) {
            tv_explain.setText("说明: " + "--:--");
        } else {
            tv_explain.setText("说明: " + auditCommnet);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 3 matters here, because it marks the record as amended; any other
        // result is passed on unchanged to the base class.
        if (resultCode == MYHOUSE_AMEND_RESULTCODE) {
            isAmend = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This mirrors onBack for the hardware back key: the amend result is set before the key
        // reaches the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAmend) {
                setResult(MYHOUSE_AMEND_RESULTCODE, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_check_disagree, R.id.btn_check_agree})
    public void onViewClicked(View view) {
        // Rejecting sends status "2" and approving sends "3", the same codes that initView reads
        // back. The loading dialog stays up until one of the two listener callbacks closes it.
        switch (view.getId()) {
            case R.id.btn_check_disagree:
                showLoadingDialog(false);
                checkHouseModel.check(myhouseListItemBean.getId(), "2");
                break;
            case R.id.btn_check_agree:
                showLoadingDialog(false);
                checkHouseModel.check(myhouseListItemBean.getId(), "3");
                break;
        }
    }

    @Override
    public void onCheckHouseSuccess() {
        closeLoadingDialog();
        // This uses MyHouseActivity's check result code, which the list screen answers by
        // reloading.
        setResult(MyHouseActivity.MYHOUSE_CHECK_RESULTCODE, new Intent());
        finish();
    }

    @Override
    public void onCheckHouseError(String message) {
        closeLoadingDialog();
        // The screen stays open and shows the model's message, so the user can try again.
        Toasts.showShort(this,message );
    }
}
