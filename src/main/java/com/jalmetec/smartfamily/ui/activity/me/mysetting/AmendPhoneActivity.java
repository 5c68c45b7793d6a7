/*
 * A phone-change screen with a phone field, a verification code field, a submit button and a "get
 * code" text that runs a 60-second countdown. Submit checks, in order, that the phone is
 * non-empty, that PhoneFormatCheckUtils accepts its format, and that the code is non-empty, and
 * shows a toast for whichever check fails. Tapping "get code" restarts a single CountDownTimer.
 * That timer is created in onCreate, updates the text on each tick, and is cancelled in onDestroy.
 * The right title icon opens MessageActivity.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.ui.activity.me.MessageActivity;

public class AmendPhoneActivity extends BaseActivity {

    @BindView(R.id.et_amendphone_code)
    EditText et_code;
    @BindView(R.id.et_amendphone_phone)
    EditText et_phone;
    @BindView(R.id.tv_amendphone_getcode)
    TextView tv_getcode;

    private String phone;
    private String code;

    /**
     * One timer instance serves the whole screen: send restarts it and onDestroy cancels it.
     */
    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_phone);
        ButterKnife.bind(this);
        setTitle("手机号");
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_xiaoxi_new);

        // The timer has to exist before any tap reaches send, which calls methods on it directly.
        createTimer();
    }

    private void initEdit(){
        phone=et_phone.getText().toString().trim();
        code=et_code.getText().toString().trim();
    }

    //打开消息页面
    @Override
    protected void rightBtnClick() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @OnClick({R.id.btn_amendphone_submit, R.id.tv_amendphone_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_amendphone_submit:
                initEdit();
                // Emptiness is checked first, so an empty field gets its own message before the
                // format check.
                if(TextUtils.isEmpty(phone)){
                    Toast.makeText(AmendPhoneActivity.this,"请输入电话号码!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!PhoneFormatCheckUtils.isPhoneLegal(phone)){
                    Toast.makeText(AmendPhoneActivity.this,"电话不合法!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty code shows the toast and then falls through to break.
                if(TextUtils.isEmpty(code)){
                    Toast.makeText(AmendPhoneActivity.this,"验证码不能为空!",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_amendphone_getcode:
                send();
                break;
        }
    }

    //重新开始倒计时
    public void send() {
        // Cancelling before start resets the count; tapping at 42 s left starts again from 60.
        downTimer.cancel();
        downTimer.start();
    }

    private void createTimer() {
        downTimer = null;
        // Total 60000 ms with a tick every 1000 ms, so the label counts down once a second.
        downTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms left shows as 59.
                tv_getcode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                // The text stays unclickable during the count and only onFinish makes it clickable
                // again.
                tv_getcode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tv_getcode.setText("重新发送");
                tv_getcode.setClickable(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after the activity is gone.
        downTimer.cancel();
        super.onDestroy();
    }
}
