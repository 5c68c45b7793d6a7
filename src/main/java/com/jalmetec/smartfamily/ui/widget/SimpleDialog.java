/*
 * A confirm-style dialog: setters store the title, message, button captions, cancel-button
 * visibility and click handlers in fields, and onCreate applies them to the inflated views.
 * onCreate inflates the layout, looks up the four views, copies the stored text and visibility
 * onto them, and then wires each button to pass its click to whichever listener field is set. Text
 * and visibility are applied only in that one pass, so they must be set before the dialog is first
 * created. Listeners can be replaced later, because they are looked up only when a click happens.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class SimpleDialog extends Dialog {
    private TextView title;
    private boolean isshowTitle;
    private String titleStr;
    private TextView message;
    private boolean isshowMessage;
    private String messageStr;
    private String noStr;
    private Button no;
    private String yesStr;
    private Button yes;
    /**
     * Boxed and true by default, so the cancel button shows unless setCancle(false) is called. The
     * title and message flags default to false, so those views stay hidden until their setters
     * pass true.
     */
    private Boolean visable = true;//是否显示取消按钮默认显示

    //接口
    public interface OnNoClickListener extends View.OnClickListener {
        void onClickListener(View v);
        default void onClick(View v) { onClickListener(v); }
    }

    public interface OnYesClickListener extends View.OnClickListener {
        void onClickListener(View v);
        default void onClick(View v) { onClickListener(v); }
    }

    private View.OnClickListener nolistener;
    private View.OnClickListener yeslistener;

    public SimpleDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);
        // The views must be looked up first, because initData and initEvent use them directly.
        initView();
        initData();
        initEvent();
    }
    //初始化数据
    private void initData() {
        if (isshowTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (isshowMessage) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
        // Null or empty text keeps whatever text the layout already has instead of clearing the
        // view.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (!TextUtils.isEmpty(messageStr)) {
            message.setText(messageStr);
        }
        if (!TextUtils.isEmpty(noStr)) {
            no.setText(noStr);
        }
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        if (visable) {
            no.setVisibility(View.VISIBLE);
        } else {
            no.setVisibility(View.GONE);
        }
    }
    //初始化view
    private void initView() {
        title = (TextView) findViewById(R.id.tv_simple_title);
        message = (TextView) findViewById(R.id.tv_simple_message);
        no = (Button) findViewById(R.id.btn_simple_no);
        yes = (Button) findViewById(R.id.btn_simple_yes);
    }
    //初始化监听事件
    private void initEvent() {
        //按钮的监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nolistener != null) {
                    nolistener.onClick(v);
                }
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yeslistener != null) {
                    yeslistener.onClick(v);
                }
            }
        });
    }

    /**
     * 设置标题
     * @param isshowTitle 是否可见
     * @param titleStr 标题内容
     */
    public void setTitle(boolean isshowTitle,String titleStr) {
        this.isshowTitle = isshowTitle;
        this.titleStr = titleStr;
    }
    /**
     *设置主要内容
     * @param isshowMessage 是否可见
     * @param messageStr  主要内容
     */
    public void setMessage(boolean isshowMessage,String messageStr) {
        this.isshowMessage = isshowMessage;
        this.messageStr = messageStr;
    }
    /**
     * 显示取消按钮
     * @param visable 是否可见
     */
    public void setCancle(boolean visable) {
        this.visable = visable;
    }
    /**
     *取消键的监听
     * @param noStr 按钮显示的内容
     * @param listener   监听事件
     */

    public void setOnNoClickListener(String noStr,View.OnClickListener listener) {
        this.noStr = noStr;
        this.nolistener = listener;
    }
    /**
     *确定键的监听
     * @param yesStr 按钮显示的内容
     * @param listener   监听事件
     */

    public void setOnYesClickListener(String yesStr,View.OnClickListener listener) {
        this.yesStr = yesStr;
        this.yeslistener = listener;
    }
}
