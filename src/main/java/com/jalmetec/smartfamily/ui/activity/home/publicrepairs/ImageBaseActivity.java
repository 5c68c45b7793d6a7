/*
 * Base for the image-picking screens. It fixes the onCreate order, builds a toolbar with an
 * optional centred title and right-hand text, and makes the status bar translucent. Subclasses
 * supply initView and initData, which run inside onCreate before mContext is set. They call
 * initToolbar after their layout is set, because it looks up the toolbar views by id. Back presses
 * and the toolbar's home button both go through goBack.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ScreenUtils;
import com.jalmetec.smartfamily.Utils.Utils;

public abstract class ImageBaseActivity extends AppCompatActivity {
    /**
     * Created while the activity is constructed on the main thread, so any Runnable posted to it
     * runs on the UI thread.
     */
    protected Handler mHandler = new Handler();
    protected Context mContext;
    protected TextView vCenterText;
    protected TextView vTextRight;
    protected Toolbar vToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Assigned only after both hooks have run, so code inside initView or initData cannot rely
        // on mContext yet.
        mContext = this;
        // Screen metrics are measured only while Variable.WIDTH is still 0, so later activities
        // skip this step.
        if (Variable.WIDTH == 0) {
            ScreenUtils.initScreen(this);
        }
    }

    protected abstract void initData();

    protected abstract void initView();

    protected void initToolbar(String title, String text) {
        vToolbar = (Toolbar) findViewById(R.id.toolbar);
        vTextRight = (TextView) findViewById(R.id.right_text);
        vCenterText = (TextView) findViewById(R.id.center_text);
        // Clearing the toolbar's own title leaves the centred text view as the only visible title.
        vToolbar.setTitle("");
        if (!TextUtils.isEmpty(title)) {
            vCenterText.setVisibility(View.VISIBLE);
            vCenterText.setText(title);
        }
        if (!TextUtils.isEmpty(text)) {
            vTextRight.setVisibility(View.VISIBLE);
            vTextRight.setText(text);
        }
        setSupportActionBar(vToolbar);
        // With no title, both the up arrow and title display are turned off; any non-empty title
        // turns both on.
        if (TextUtils.isEmpty(title)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        operateStatusBar();
    }

    private void operateStatusBar() {
        // Translucency is requested only when Utils.hasKitkat() is true, since
        // FLAG_TRANSLUCENT_STATUS exists from API 19.
        if (Utils.hasKitkat()) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
    }

    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent bit is set or cleared; every other window flag keeps its
            // current value.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void goBack() {
        finish();
        // Called after finish so that the slide animation replaces the default exit transition.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
