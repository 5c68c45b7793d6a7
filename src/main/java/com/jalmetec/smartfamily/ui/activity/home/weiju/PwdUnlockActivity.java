/*
 * Gets a door-unlock password for an apartment and shows an entry from the apartment's password
 * list. onCreate asks for a one-use password. Each successful create triggers a list query, and
 * the first list entry fills the password, remaining-count and time views. If the list comes back
 * empty, another one-use password is created, so create and list alternate until an entry appears
 * or a command fails. The button creates a password with the use count typed by the user.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.passwords.CreateUnlockPasswordCommand;
import com.cynonex.weiju.command.passwords.ObtainUnlockPasswordListCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Utils;

import java.util.List;

public class PwdUnlockActivity extends BaseActivity {
    @BindView(R.id.btn_pwdunlock_getpwd)
    Button btnPwdunlockGetpwd;
    @BindView(R.id.tv_pwdunlock_pwd)
    TextView tvPwdunlockPwd;
    @BindView(R.id.et_pwdunlock_usecount)
    EditText etPwdunlockUsecount;
    @BindView(R.id.tv_pwdunlock_usecount)
    TextView tvPwdunlockUsecount;
    @BindView(R.id.tv_pwdunlock_lasttime)
    TextView tvPwdunlockLasttime;
    private ApartmentInfo apartmentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_unlock);
        ButterKnife.bind(this);
        setTitle("密码开锁");
        initData();
        showLoadingDialog(true);
        // On open, a password limited to one use is requested. The loading dialog closes when the
        // list query returns an entry or a command fails.
        createPwd("1");
    }

    private void initData() {
        Intent intent = getIntent();
        // The apartmentInfo extra is required, because both commands read its id.
        apartmentInfo = (ApartmentInfo) intent.getSerializableExtra("apartmentInfo");
    }

    @OnClick(R.id.btn_pwdunlock_getpwd)
    public void onViewClicked() {
        // The trimmed text is the count. Empty text creates a password without setting a count.
        createPwd(etPwdunlockUsecount.getText().toString().trim());
    }

    private void createPwd(String countStr) {

        //构建一个获取密码命令
        CreateUnlockPasswordCommand command = new CreateUnlockPasswordCommand(getApplicationContext(), apartmentInfo.getId());
        //设置结果回调接口
        command.setCallback(new InfoCallback<UnlockPasswordInfo>() {
            @Override
            public void onSuccess(UnlockPasswordInfo info) {
                //获取成功以后，会返回一个密码信息对象
                getPWlist();
                // The list query is started before this toast, so the views show the list's first
                // entry, not necessarily this info.
                Toast.makeText(getApplicationContext(), "创建密码成功:" + info.getPassword(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(CommandError e) {
                //获取失败时
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "创建密码失败 错误码 " + e.getStatus() + " message:" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // For "5", count is 5 and the loading dialog opens. Non-numeric text such as "abc" shows a
        // toast and returns before execute, so nothing is sent.
        if (!TextUtils.isEmpty(countStr)) {
            int count = 1;
            try {
                count = Integer.valueOf(countStr);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "请输入有效数字", Toast.LENGTH_LONG).show();
                return;
            }
            showLoadingDialog(true);
            //创建密码时设置一个限制次数
            command.setCount(count);
        }
        //执行指令
        WeijuManage.execute(command);
    }

    private void getPWlist() {
        //构建一个密码列表命令
        //在该命令中，所有数组用一个列表返回
        ObtainUnlockPasswordListCommand command = new ObtainUnlockPasswordListCommand(getApplicationContext(), apartmentInfo.getId());
        //设置结果回调接口
        command.setCallback(new InfoCallback<UnlockPasswordInfoList>() {
            @Override
            public void onSuccess(UnlockPasswordInfoList list) {

                List<UnlockPasswordInfo> listInfo = list.getList();

                // An empty list loops back to create a one-use password. The dialog stays open
                // until an entry arrives or a command fails.
                if (listInfo.size() != 0) {
                    closeLoadingDialog();
                    // Only the first entry is shown; the others are counted in the log.
                    UnlockPasswordInfo info = listInfo.get(0);
                    LogUtil.i("list--" + listInfo.size());
                    long create_time = info.getCreate_time();
                    int rest_count = info.getRest_count();
                    String password = info.getPassword();

                    tvPwdunlockPwd.setText(password);
                    // create_time is turned into a string for stampToDate and shown as the last
                    // time a password was fetched.
                    String time = "最后一次获取密码: " + Utils.stampToDate(String.valueOf(create_time));
                    tvPwdunlockLasttime.setText(time);
                    String count = "剩余使用次数: " + rest_count;
                    tvPwdunlockUsecount.setText(count);
                } else {
                    createPwd("1");
                }
            }

            @Override
            public void onFailure(CommandError e) {
                //获取失败时
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "查询密码列表失败 错误码 " + e.getStatus() + " message:" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        //执行指令
        WeijuManage.execute(command);
    }
}
