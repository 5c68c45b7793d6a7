/*
 * Redeems a fuel-card style recharge code. The confirm click handler trims the number and password
 * into two fields and calls Recharge() only when both are non-empty. Recharge() builds an MD5
 * signature over those fields plus the user id, a timestamp and a nonce, then posts them as JSON
 * through TCHttpUtil. The response is reported by toast: the credited amount on success, or the
 * server's error text. The back button simply finishes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.umeng.commonsdk.utils.UMUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

//加油卡兑换充值
public class OilingRechargeActivity extends AppCompatActivity {
    private static final String TAG = OilingRechargeActivity.class.getSimpleName();
    private ImageView backBtn;
    private TextView titleText;
    private EditText tv__moneynum;    //充值编号
    private EditText tv__coiling_code; //充值密码
    private Button bt_ok_Receive; //确定兑换
    /**
     * The trimmed card number and password are set by the confirm click handler. Recharge() reads
     * these fields instead of taking parameters, so they must be assigned before it runs.
     */
    private String rechargeNo;
    private String rechargeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oiling_recharge_activity);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        titleText = (TextView) findViewById(R.id.titleText);
        tv__moneynum = (EditText) findViewById(R.id.tv__moneynum);
        tv__coiling_code = (EditText) findViewById(R.id.tv__coiling_code);
        bt_ok_Receive = (Button) findViewById(R.id.bt_ok_Receive);
        // The back button and title are looked up first because ImmersionBar needs them to offset
        // those views from the transparent status bar.
        ImmersionBar.with(this)
                .titleBar(backBtn, false)
                .titleBar(titleText, false)
                .transparentBar()
                .init();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bt_ok_Receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeNo = tv__moneynum.getText().toString().trim();
                rechargeCode = tv__coiling_code.getText().toString().trim();
                // Both inputs were trimmed above, so input of only spaces counts as empty and is
                // refused with a toast instead of being sent.
                if (!TextUtils.isEmpty(rechargeNo) && !TextUtils.isEmpty(rechargeCode)) {
                    Recharge();
                } else {
                    ToastUtils.show(OilingRechargeActivity.this, "编号或者密码不能为空");
                }

            }
        });
    }


    /**
     * 兑换充值卡
     */
    private void Recharge() {
        // The timestamp uses 24-hour HH and the device's default time zone. The same string goes
        // into both the signature and the body, so the two must never be computed separately.
        String yyyy_MM_dd_hh_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // A fresh random nonce for each request means two submissions of the same card never carry
        // identical signed content.
        String uuid = UUID.randomUUID().toString();
        //MD5签名，转大写
        String MD5_capitalize = UMUtils.MD5("accessKey=YOUR_ACCESS_KEY" + "&exchangeUser=" + SharePreferenceUtils.getAccessUserID() + "&nonce=" + uuid + "&rechargeCode=" + rechargeCode + "&rechargeNo=" + rechargeNo + "&timestamp=" + yyyy_MM_dd_hh_mm_ss + "&secretKey=YOUR_SECRET_KEY").toUpperCase();
        // The body repeats every signed value except the two keys, which enter only the hash
        // computed just above. The server can match that hash only if its key order (alphabetical,
        // with secretKey last) and these exact timestamp and nonce values are kept.
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("exchangeUser", SharePreferenceUtils.getAccessUserID());
            requestData.put("rechargeCode", rechargeCode);
            requestData.put("rechargeNo", rechargeNo);
            requestData.put("timestamp", yyyy_MM_dd_hh_mm_ss);
            requestData.put("nonce", uuid);
            requestData.put("sign", MD5_capitalize);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the request still goes out with the
            // fields added so far.
            e.printStackTrace();
        }
        // Only the card number is logged; the password is left out of the log.
        Log.i(TAG, "requestData: rechargeNo=" + rechargeNo);
        TCHttpUtil.httpPostJsonString(OilingRechargeActivity.this, "https://www.recharge-service.example:48081/h5Server/v1/Coupon/couponRecharge", requestData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // The bytes are decoded with the platform default charset. Invalid JSON, or a
                    // missing returnCode, obj or errMessage key, throws JSONException and ends in
                    // the generic failure toast below.
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i("TAG", "充值==" + jsonObject.toString());
                    String returnCode = jsonObject.getString("returnCode");
                    // On OK, obj is shown as the credited amount; for example, obj "100" gives the
                    // toast 充值100元. Any other code shows the server's errMessage unchanged.
                    if (returnCode.equals("OK")) {
                        String obj = jsonObject.getString("obj");
                        ToastUtils.show(OilingRechargeActivity.this, "充值" + obj + "元");
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        ToastUtils.show(OilingRechargeActivity.this, errMessage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取数据失败");
                }

            }

            // Failures reported by TCHttpUtil all show one fixed message; the status code and body
            // are not inspected.
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                //网络异常
                ToastUtils.show(OilingRechargeActivity.this, "网络异常");
            }
        });

    }

}
