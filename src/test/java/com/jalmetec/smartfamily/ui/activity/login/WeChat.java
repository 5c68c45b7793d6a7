package com.jalmetec.smartfamily.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalmetec.smartfamily.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/** Plays WeChat's part: the intent that WeChat starts WXEntryActivity with once the user has authorised the app. */
final class WeChat {

    private WeChat() {
    }

    static Intent authorised(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        return new Intent(context, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }
}
