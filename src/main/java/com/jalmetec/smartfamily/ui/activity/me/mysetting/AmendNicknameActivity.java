/*
 * Lets the user edit a nickname and submit it. The field is prefilled from the "user_nickname"
 * intent extra or, when that extra is empty, from the app's cached user info. On submit the text
 * is trimmed, an empty result is rejected with a toast, and otherwise a loading dialog opens and
 * UpdateUserInfoModel sends the nickname. Its callbacks close the dialog; on success they also
 * write the nickname into the cached user info and close the screen. initData must run before
 * initView, because initView reads the nickname that initData sets.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.me.UpdateUserInfoModel;

public class AmendNicknameActivity extends BaseActivity implements IUpdateUserInfoListener {

    private static final String TAG = "app--------";

    @BindView(R.id.et_amendnickname_nickname)
    EditText et_nickname;

    private String nickname;
    private UserInfoBean userInfoBean;
    private UpdateUserInfoModel updateUserInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_nickname);
        ButterKnife.bind(this);
        setTitle("修改昵称");
        isrightshow(false);
        initData();
        initView();
    }

    private void initData() {
        userInfoBean = ((MyApp) getApplication()).getUserInfoBean();
        // The extra takes priority; the cached value is used only when the extra is null or empty.
        nickname = getIntent().getStringExtra("user_nickname");
        if(TextUtils.isEmpty(nickname)){
            nickname = userInfoBean.getUserNickName();
        }
        updateUserInfoModel = new UpdateUserInfoModel(this);
    }

    private void initView() {
        et_nickname.setText(nickname);
        // Places the cursor after the last character, for example at 5 for a five-letter name.
        et_nickname.setSelection(nickname.length());
    }

    private void initEdit(){
        // Overwrites the field with the trimmed text, so the success callback stores exactly what
        // was submitted.
        nickname = et_nickname.getText().toString().trim();
    }

    @OnClick(R.id.btn_amendnickname_submit)
    public void onClick() {
        initEdit();
        if(TextUtils.isEmpty(nickname)){
            Toast.makeText(this, "请输入昵称!", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog(true);
        updateUserInfoModel.updateUserNickname(nickname);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        closeLoadingDialog();
        Toasts.showShort(this,"修改成功!");
        // The cached bean changes only after the server confirms, so a failed update leaves the
        // old nickname in place.
        userInfoBean.setUserNickName(nickname);
        finish();
    }

    @Override
    public void onUpdateUserInfoError(String error) {
        closeLoadingDialog();
        Toasts.showShort(this,error);
    }
}
