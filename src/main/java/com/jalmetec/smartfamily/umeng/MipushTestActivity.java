/*
 * Opens the app screen named by a tapped push notification. onCreate only sets the layout and
 * finds the text view, and onMessage does the routing: it reads the "body" extra as JSON and takes
 * extra.push_path. Depending on that path it starts the order list, the coupon screen or the
 * express screen in a new task. The activity then finishes itself, so it never stays on screen
 * after handling one message.
 */
package com.jalmetec.smartfamily.umeng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.express.ExpressActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;
import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.TiannnegTicketActivity;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

/**
 * 点击小米推送的消息响应
 */

public class MipushTestActivity extends UmengNotifyClickActivity {

    private static String TAG = MipushTestActivity.class.getName();

    private TextView mipushTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
        mipushTextView = (TextView) findViewById(R.id.mipushTextView);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        // The raw body is logged before parsing, so a message that fails to parse can still be
        // seen in the log.
        Log.i(TAG, body);
        try {
            // A body that is not valid JSON throws here, and the catch below closes the activity
            // without opening any screen.
            JSONObject json = new JSONObject(body);
            JSONObject jsonExtra = json.getJSONObject("extra");
            // getString throws when "extra" or "push_path" is missing; the catch below then
            // finishes this activity.
            String url = jsonExtra.getString("push_path");
            Log.i(TAG, "push_path：" + url);
            //根据后台的设定跳转
            if ("order_3".equals(url)) {
                Intent intent1 = new Intent(this, AllIndentActivity.class);//跳转
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//建立一个新的activity
                intent1.putExtra("pageid", 2);
                startActivity(intent1);
            } else if ("coupon".equals(url)) {
                Intent intent1 = new Intent(this, TiannnegTicketActivity.class);//跳转
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//建立一个新的activity
                startActivity(intent1);
            } else if (url.contains("express")) {
                Intent intent1 = new Intent(this, ExpressActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//建立一个新的activity
                Log.i(TAG, "action:" + url);
                Log.i(TAG, "coummunityId" + url.substring(url.lastIndexOf("_") + 1));
                // The id follows the last underscore, so "express_12" gives "12". Without any
                // underscore, the whole path is passed.
                intent1.putExtra("coummunityId", url.substring(url.lastIndexOf("_") + 1));
                startActivity(intent1);
            }
            // This runs after every branch, including a path that matches none, so an unknown path
            // just closes this activity.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
