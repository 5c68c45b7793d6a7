/*
 * Base activity for login screens that wraps each subclass layout in a shared title-bar frame.
 * onCreate installs the frame through super.setContentView and looks up its back button, title and
 * content container. The overridden setContentView variants then place subclass content inside
 * that container instead of replacing the frame. Subclasses must call super.onCreate before
 * setContentView or setTitlebar, because both use the views found there.
 */
package com.jalmetec.smartfamily.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 名称: 登陆时用的  基类
 */


public class LoginBaseAdctivity extends AppCompatActivity {
    private ImageButton backBtn_life;
    private TextView titleText;
    private FrameLayout layout_content;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly so the frame itself becomes the content; routing it
        // through the overrides below would fail, since layout_content is still null here.
        super.setContentView(R.layout.titlebar_login_activity);//总的布局
        backBtn_life = (ImageButton) findViewById(R.id.backBtn_life);
        titleText = (TextView) findViewById(R.id.titleText);

        layout_content = (FrameLayout) findViewById(R.id.layout_content);

        backBtn_life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button simply closes this activity.
                finish();
            }
        });

    }

    protected void setTitlebar(String title){
        titleText.setText(title);
    }

    /**
     * 显示或隐藏最左侧的返回按钮
     * @param flag
     */
    protected void isShowleft(boolean flag){
        if(flag){
            backBtn_life.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            backBtn_life.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 布局文件id
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {
        // Clearing first means a second call replaces the earlier content instead of stacking it.
        layout_content.removeAllViews();//移除所有的，自己的活动
        View.inflate(this,layoutResID,layout_content);//添加到当前
        // Raises the content-changed callback, as the platform's own setContentView does.
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        layout_content.removeAllViews();
        layout_content.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        layout_content.removeAllViews();
        layout_content.addView(view,params);
        onContentChanged();
    }
}
