/*
 * Receives the callbacks the WeChat SDK delivers to this activity. onCreate and onNewIntent pass
 * each incoming intent to the SDK, which calls onReq or onResp. A login result becomes a
 * WeiXinBean posted on the EventBus, and the activity then closes itself.
 */
package com.jalmetec.smartfamily.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalmetec.smartfamily.bean.weixin.WeiXinBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信登录界面的回调界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "zzj-------";

    private IWXAPI wxAPI;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this field, so it relies on onCreate having created and registered
        // the API first.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        wxAPI.registerApp("YOUR_WX_APP_ID");
        wxAPI.handleIntent(getIntent(), this);
    }
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxAPI.handleIntent(intent, this);

        Log.i(TAG, "WXEntryActivity onNewIntent");

    }

    public void onReq(BaseReq req) {
        Log.i("WXEntry", "WXEntryActivity onReq:" + req);
    }

    /**
     * A share response is only logged, while a login response forwards its code. finish() sits
     * outside both branches, so every response type closes the activity.
     */
    public void onResp(BaseResp resp) {
        if(resp.getType()==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            //分享操作
            Log.i(TAG,"微信分享操作.....");
        }else if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
            //登录操作
            Log.i(TAG,"微信登录操作.....");
            // The cast relies on the COMMAND_SENDAUTH type check just above.
            SendAuth.Resp sendAuth = (SendAuth.Resp) resp;
            // errCode is passed through unchanged, so a failed or cancelled login is posted too,
            // with whatever code the response holds.
            WeiXinBean weiXinBean = new WeiXinBean(1,resp.errCode,sendAuth.code);
            Log.i(TAG,"code码: "+sendAuth.code);
            EventBus.getDefault().post(weiXinBean);
        }
        finish();
    }
}
