/*
 * Shows the settings screen. On creation it binds the views, sets the title and fills the version
 * label from this app's installed version name. Two text rows each open TiannengContentActivity,
 * passing a title and a page address as intent extras, and the right-hand button opens
 * MessageActivity.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

public class SystemSettingActivity extends BaseActivity {

    private static final String TAG = "sjc-------";
    /**
     * Assigned by SystemSettingActivity_ViewBinding during ButterKnife.bind, so it is null before
     * that call and again after unbind.
     */
    @BindView(R.id.tv_systemsetting_versionnum)
    TextView tv_versionnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // Must come before the setText below, because tv_versionnum stays null until the binding
        // assigns it.
        ButterKnife.bind(this);
        setTitle("系统设置");
        // The label joins the brand text, the version name and a suffix; if the lookup fails,
        // getVersion returns its placeholder instead of throwing.
        tv_versionnum.setText("天能享"+getVersion()+"版本");
    }

    /**
     * 右键的点击事件,需要跳转到消息界面
     */
    @Override
    protected void rightBtnClick() {
        startActivity(new Intent(SystemSettingActivity.this, MessageActivity.class));
    }

    @OnClick({R.id.tv_systemsetting_syxy, R.id.tv_systemsetting_gywm})
    public void onClick(View view) {
        // Only these two row ids are routed here by the binding class; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_systemsetting_syxy://使用协议和隐私政策
                // TiannengContentActivity reads the "title" extra as its title and the "url" extra
                // as the page it loads.
                startActivity(new Intent(SystemSettingActivity.this,TiannengContentActivity.class)
                        .putExtra("title","使用条款和隐私政策")
                        .putExtra("url","https://www.community-portal.example:48888/wisdom/Policy.html"));
                break;
            case R.id.tv_systemsetting_gywm://关于我们
                startActivity(new Intent(SystemSettingActivity.this,TiannengContentActivity.class)
                        .putExtra("title","关于我们")
                        .putExtra("url","https://www.community-portal.example:48888/wisdom/aboutus.html"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取软件版本号
     */
    public String getVersion() {
        // Flags 0 asks only for basic package data about this app itself; any exception, such as
        // the package not being found, is printed and the placeholder below is returned.
        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "--:--";
    }
}
