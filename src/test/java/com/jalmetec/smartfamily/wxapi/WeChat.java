package com.jalmetec.smartfamily.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.jalmetec.smartfamily.Jobs;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Plays WeChat's part: the intents that WeChat starts the app's WeChat screens with when it answers. */
public final class WeChat {

    private WeChat() {
    }

    /** WeChat's app on the device, signed as the SDK checks before it sends a request. */
    public static void installed() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * The user authorises in WeChat, which the screen's request brought to the front: the screen
     * stops, WeChat answers through WXEntryActivity, and the screen comes back.
     */
    public static void authorise(ActivityController<?> screen, String code) throws Exception {
        assertEquals("com.tencent.mm", Jobs.nextStarted().getComponent().getPackageName());
        screen.pause().stop();
        Robolectric.buildActivity(WXEntryActivity.class, authorised(screen.get(), code)).setup();
        screen.restart().resume();
    }

    /** To WXEntryActivity, once the user has authorised the app. */
    public static Intent authorised(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "diandi_wx_login";
        return answer(context, WXEntryActivity.class, resp);
    }

    /** To WXPayEntryActivity, when the user leaves the payment unpaid. */
    public static Intent unpaid(Context context) {
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        return answer(context, WXPayEntryActivity.class, resp);
    }

    private static Intent answer(Context context, Class<?> screen, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        return new Intent(context, screen).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }
}
