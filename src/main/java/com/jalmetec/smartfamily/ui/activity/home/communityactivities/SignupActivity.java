/*
 * Collects a sign-up form (name, sex picker, phone, age) for a community activity and validates it
 * when submit is clicked. Valid input is posted as JSON together with the stored user id and the
 * relation id taken from the launching intent. An "OK" reply returns SIGNUP_RESULTCODE to the
 * caller and closes the screen; other replies only show a toast. onClick reads the bound views, so
 * it relies on ButterKnife.bind having run in onCreate.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupActivity extends BaseActivity {
	private static final String TAG = "sjc-------";
	@BindView(R.id.et_signup_name)
	EditText etSignupName;
	@BindView(R.id.userSex)
	StringPickerView userSex;
	@BindView(R.id.et_signup_phone)
	EditText etSignupPhone;
	@BindView(R.id.et_signup_age)
	EditText etSignupAge;
	@BindView(R.id.btn_sigup_submit)
	Button btnSigupSubmit;
	/**
	 * Stays 0 when the launching intent has no "communityactivitiesrelationid" extra, and is sent
	 * unchanged as communityActivitiesRelationId.
	 */
	private int communityactivitiesrelationid = 0;
	/**
	 * Result code the caller tests in onActivityResult; SignupContentActivity refreshes its page
	 * only on this value.
	 */
	public static final int SIGNUP_RESULTCODE = 1;
	/**
	 * Empty intent made in onCreate and handed to setResult on success, so the caller gets the
	 * code but no extras.
	 */
	private Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		// Must run before etSignupPhone is used below, because the annotated view fields are
		// filled here.
		ButterKnife.bind(this);
		setTitle("我要报名");
		communityactivitiesrelationid = getIntent().getIntExtra("communityactivitiesrelationid",0);
		intent = new Intent();
		//报名时自动填充手机号
		etSignupPhone.setText(SharePreferenceUtils.getAccessUserPhone());
	}
	
	@OnClick(R.id.btn_sigup_submit)
	public void onClick(){
		// The checks below run in order and stop at the first failure with a toast: empty name,
		// empty phone, phone format, empty age, then age value; only input that passes every check
		// reaches singupSubmit.
		String name = etSignupName.getText().toString().trim();
		String phoneNum = etSignupPhone.getText().toString().trim();
		String age = etSignupAge.getText().toString().trim();
		int sexItem = userSex.getSelectItem();
		if(TextUtils.isEmpty(name)){
			Toast.makeText(this, "名字不能为空", Toast.LENGTH_SHORT).show();return;
		}
		if (TextUtils.isEmpty(phoneNum)){
			Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();return;
		}
		boolean isPhoneLegal = PhoneFormatCheckUtils.isPhoneLegal(phoneNum);
		if(!isPhoneLegal){
			Toast.makeText(this, "电话不合法!", Toast.LENGTH_SHORT).show();return;
		}
		if(TextUtils.isEmpty(age)){
			Toast.makeText(this, "年龄不能为空", Toast.LENGTH_SHORT).show();return;
		}
		// Accepts only digit strings above zero and at most 99: "25" passes, "0" and "2a" go to
		// the else branch, and "120" is rejected as over the limit. An empty age would match
		// [0-9]* but is already stopped by the emptiness check above.
		if(Pattern.compile("[0-9]*").matcher(age).matches()&&(Integer.parseInt(age)>0)) {
			int ageInt = Integer.parseInt(age);
			if (ageInt>99){
				Toast.makeText(this, "年龄超过了限制!", Toast.LENGTH_SHORT).show();
				return;
			}
		}else {
			Toast.makeText(this, "年龄不合法!", Toast.LENGTH_SHORT).show();return;
		}
		// Age is passed as the trimmed text, not the parsed number, so the JSON carries it as a
		// string.
		singupSubmit(name,sexItem,phoneNum,age);
	}
	/**
	 * @param name 姓名
	 * @param sexItem 性别
	 * @param phoneNum 电话
	 * @param age 年龄
	 */
	private void singupSubmit(String name, int sexItem, String phoneNum, String age) {
		JSONObject jsonObjectSignupData = new JSONObject();
		try {
			jsonObjectSignupData.put("name",name);
			// Picker index 1 is sent as gender 0 and every other index as 1.
			jsonObjectSignupData.put("gender", sexItem == 1 ? 0 : 1);
			jsonObjectSignupData.put("telePhoneNo",phoneNum);
			jsonObjectSignupData.put("age",age);
			jsonObjectSignupData.put("communityActivitiesRelationId", communityactivitiesrelationid);
			jsonObjectSignupData.put("userId", SharePreferenceUtils.getAccessUserID());
			Log.i(TAG, "singupSubmit: jsonObjectSignupData--" + jsonObjectSignupData.toString());
		} catch (JSONException e) {
			// If a put throws, only the stack trace is printed and the partly filled object is
			// still posted below.
			e.printStackTrace();
		}
		String mycommunityactivitiesurl = "https://www.community-server.example:48081/h5Server/v1/CommunityActivities/mySingUp";
		TCHttpUtil.httpPostJsonString(this, mycommunityactivitiesurl, jsonObjectSignupData.toString(),
				new TCHttpUtil.TCHttpResponseHandler() {
					@Override
					public void onSuccess(int i, byte[] bytes) {
						try {
							JSONObject jsonResult = new JSONObject(new String(bytes));
							Log.i(TAG, "onSuccess: signup----"+jsonResult.toString());
							// getString throws when returnCode is absent, which lands in the catch
							// and shows the load-error toast.
							if (TextUtils.equals("OK", jsonResult.getString("returnCode"))) {
								Toast.makeText(SignupActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
								// setResult has to come before finish so the caller receives
								// SIGNUP_RESULTCODE.
								setResult(SIGNUP_RESULTCODE, intent);
								finish();
							}else if(TextUtils.equals("FAIL", jsonResult.optString("returnCode"))){
								// On "FAIL" the server's errMessage is shown as sent; if it is
								// absent, optString gives an empty toast.
								Toast.makeText(SignupActivity.this, jsonResult.optString("errMessage"), Toast.LENGTH_SHORT).show();
							}else {
								Toast.makeText(SignupActivity.this, "数据加载错误!", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							Toast.makeText(SignupActivity.this, "数据加载错误!", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int i, byte[] bytes, Throwable throwable) {
						Log.i(TAG, "onFailure: jsonObjectVoteData---"+throwable.getMessage());
						// A network failure only shows a toast; the form keeps its input so the
						// user can submit again.
						Toast.makeText(SignupActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
