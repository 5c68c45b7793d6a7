/*
 * Shows the pay-result layout while passing the launching intent, and any later one, to the WeChat
 * SDK. For a payment response it posts a MessageEvent with a success or failure text, chosen from
 * errCode, and closes. Other response types are only logged and leave the activity open.
 */
package com.jalmetec.smartfamily.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "ht--------";
    private IWXAPI api;
    private String  BROADCAST_ACTION_WEIXIN_PAY = "BROADCAST_ACTION_WEIXIN_PAY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.account_pay_result);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		Log.i(TAG,"code==="+resp.errCode);

        String code = "";//授权登录成功后，产生的code码
        // The instanceof check guards the cast, so code stays empty for any response that is not a
        // login result.
        if(resp instanceof SendAuth.Resp){
            SendAuth.Resp newResp = (SendAuth.Resp) resp;
            //获取微信传回的code
            code = newResp.code;
        }
        if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){//支付
        	// An errCode of 0 is the SDK's success value; any other value, including a user
        	// cancel, posts the failure text.
        	if(resp.errCode==0){
        		EventBus.getDefault().post(new MessageEvent("支付成功"));
        	}else{
        		EventBus.getDefault().post(new MessageEvent("支付失败"));
        	}
        	// finish() runs only for payment responses, so after any other type this screen stays
        	// visible.
        	finish();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		// setIntent is not called, so getIntent() keeps returning the first intent; the new one is
		// handed to the SDK directly.
		api.handleIntent(intent, this);
	}
	
	
}
