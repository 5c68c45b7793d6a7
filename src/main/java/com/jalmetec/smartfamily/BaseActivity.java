/*
 * Gives every screen a shared title-bar shell. onCreate installs titlebar_activity, looks up the
 * bar widgets and registers the activity with AppManager. After that, subclass calls to
 * setContentView place the page inside layoutContent and leave the bar in place. Subclasses react
 * to taps by overriding the empty hooks onFuncBtnClick, rightBtnClick and onBack. They can also
 * show one shared LoadingDialog, which onDestroy closes before removing the activity from
 * AppManager.
 */
package com.jalmetec.smartfamily;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.ScreenUtils;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

public class BaseActivity extends FragmentActivity {
    public static final String TAG = "sjc----------";
    protected RelativeLayout titleBar;
    protected FrameLayout layoutContent;
    protected ImageButton backBtn;
    protected TextView titleText;
    protected TextView funcBtn;
    protected ImageView iv_right_icom;
    protected View base_linecolor;

    /**
     * 设置带标题栏的外层布局，页面内容放入 layoutContent
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, because the overrides below use layoutContent,
        // which is still null at this point.
        super.setContentView(R.layout.titlebar_activity);
        // Must run before a subclass calls setContentView, since the overrides depend on the
        // fields set here; subclasses therefore call super.onCreate first.
        setupViews();
        // Paired with finishActivity in onDestroy, so the activity stays registered only while it
        // is alive.
        AppManager.getAppManager().addActivity(this);
    }

    protected void setupViews() {
        titleBar = findViewById(R.id.titlebar);
        layoutContent = findViewById(R.id.layout_content);
        backBtn = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.titleText);
        funcBtn = findViewById(R.id.funcBtn);
        iv_right_icom= findViewById(R.id.iv_right_icom);
        base_linecolor= findViewById(R.id.base_linecolor);

        funcBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onFuncBtnClick();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }

        });
        funcBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onFuncBtnClick();
            }
        });
        // Taps on the right icon are routed to the rightBtnClick hook, which does nothing unless a
        // subclass overrides it.
        iv_right_icom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                rightBtnClick();
            }
        });
        //获取屏幕宽高
        if(Variable.WIDTH == 0){
            // Runs only while Variable.WIDTH is 0, so a nonzero width skips the screen setup.
            ScreenUtils.initScreen(this);
        }
    }
    protected void setTitlebarLineColor(int colorId){
        // The id is applied as the background resource of the divider view under the title bar.
        base_linecolor.setBackgroundResource(colorId);
    }
    @Override
    public void setContentView(int layoutResID) {
        // Clears the previous page first, so a second call replaces the content instead of
        // stacking on it.
        layoutContent.removeAllViews();
        View.inflate(this, layoutResID, layoutContent);
        // Called by hand because the content is added to a child container rather than through the
        // framework's own setContentView.
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        layoutContent.removeAllViews();
        layoutContent.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        layoutContent.removeAllViews();
        layoutContent.addView(view, params);
        onContentChanged();
    }

    /**
     * Empty by default; subclasses override it to handle taps on funcBtn.
     */
    protected void onFuncBtnClick() {
    }

    //是否展示返回按钮，展示右边按钮隐藏
    protected void isliftshow(boolean isShow) {
        // Uses GONE, so the space is released, unlike showBack, which uses INVISIBLE.
        if (isShow)
            backBtn.setVisibility(View.VISIBLE);
        else
            backBtn.setVisibility(View.GONE);
        // Hides funcBtn whether isShow is true or false.
        goneRight();
    }

    protected void rightBtnClick(){
    }
    protected void goneRight(){
        funcBtn.setVisibility(View.GONE);
    }
    //是否展示右边按钮，隐藏右边功能按钮
    protected void isrightshow(boolean isShow) {
        if (isShow) {
            // Affects only the right icon; funcBtn visibility is left unchanged.
            iv_right_icom.setVisibility(View.VISIBLE);
        } else {
            iv_right_icom.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
        TextPaint mTextPaint = titleText.getPaint();
        // Sets the bold flag on the title's paint; the resource-id overload below does not set it
        // itself.
        mTextPaint.setFakeBoldText(true);
    }

    @Override
    public void setTitle(int resid) {
        titleText.setText(resid);
    }

    public void showBack(boolean isShow) {
        if (isShow) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the title does not shift sideways.
            backBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void setFuncBtn(boolean isShow, String pText) {
        if (isShow) {
            funcBtn.setVisibility(View.VISIBLE);
        } else {
            funcBtn.setVisibility(View.INVISIBLE);
        }
        // The text is set even when the button is hidden, so it is already in place when the
        // button is shown later.
        funcBtn.setText(pText);
    }

    public void setFuncBtn(boolean isShow, int resId) {
        if (isShow) {
            funcBtn.setVisibility(View.VISIBLE);
        } else {
            funcBtn.setVisibility(View.INVISIBLE);
        }
        // Here resId is used as a background image rather than as text.
        funcBtn.setBackgroundResource(resId);
    }

    protected void onBack() {
        // Default back behaviour just finishes the activity; subclasses override this to intercept
        // it.
        finish();
    }

    public void showTitleBar(boolean isShow) {
        if (isShow) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * The one dialog shared by both showLoadingDialog overloads; null after closeLoadingDialog, so
     * the next show creates a new one.
     */
    private LoadingDialog tcLoadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it does not outlive the activity's window.
        closeLoadingDialog();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 显示进度条
     *
     * @param cancelable true 可以点击返回键 取消
     */
    public void showLoadingDialog(boolean cancelable, String msg) {
        // The dialog is reused once it has been created, so msg is only applied on the first call
        // after a close.
        if (tcLoadingDialog == null) {
            tcLoadingDialog = new LoadingDialog(this, msg);
        }
        if (!cancelable) {
            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Back events with repeat count 0 are consumed, so the dialog cannot be
                    // dismissed with the back key.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        if (!tcLoadingDialog.isShowing()) {
            tcLoadingDialog.show();
        }
    }

    /**
     * 显示提示框
     *
     * @param cancelable true 可以点击返回键 取消
     */
    public void showLoadingDialog(boolean cancelable) {
        // Returns early if a dialog is already on screen. Otherwise it always builds a new one
        // with the default text and replaces the field.
        if (tcLoadingDialog != null) {
            if (tcLoadingDialog.isShowing()) {
                return;
            }
        }
        tcLoadingDialog = new LoadingDialog(this, "加载中...");
        if (!cancelable) {
            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        if (!tcLoadingDialog.isShowing()) {
            tcLoadingDialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void closeLoadingDialog() {
        if (tcLoadingDialog != null) {
            tcLoadingDialog.dismiss();
            // Cleared so that a later show builds a fresh dialog instead of reusing a dismissed
            // one.
            tcLoadingDialog = null;
        }
    }
    public void cancelKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's token so the keyboard is hidden whichever view has focus; does
            // nothing if the input service is unavailable.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
