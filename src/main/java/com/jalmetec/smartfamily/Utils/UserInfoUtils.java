/*
 * Static helpers that copy a WeChatInfo profile into SharePreferenceUtils, and that move from the
 * current screen to MainActivity once the user's details have been fetched. Each save method
 * writes an empty string for a null or empty field, so a value left by a previous account does not
 * survive. The methods differ only in which fields they write.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;

public class UserInfoUtils {
    /**
     * On success, the app directories are created, MainActivity is started and the calling
     * activity is finished, so the caller leaves the back stack; on error, only a toast is shown
     * and the caller stays open.
     */
    public static void getUserInfo(final Activity activity) {
        RequestUserInfo requestUserInfo = new RequestUserInfo();
        requestUserInfo.rquestuseinfo(activity);
        requestUserInfo.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
            @Override
            public void onSuccess() {
                CreateAppDirUtils.createAppDir();
                Intent intent = new Intent(MyApp.getMycontext(),
                        MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onError() {
                ToastUtils.show(MyApp.getMycontext(), "获取个人信息失败!");
            }
        });
    }
    /**
     * Writes all seven stored fields, including user id, token and phone; a null weChatInfo leaves
     * preferences untouched.
     */
    public static void saveWeChatInfo(WeChatInfo weChatInfo){
        if(weChatInfo !=null){
            if(!TextUtils.isEmpty(weChatInfo.getUnionId())){
                SharePreferenceUtils.setAccessUnionId(weChatInfo.getUnionId());
            }else{
                SharePreferenceUtils.setAccessUnionId("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getOpenId())){
                SharePreferenceUtils.setAccessOpenId(weChatInfo.getOpenId());
            }else{
                SharePreferenceUtils.setAccessOpenId("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getUserId())){
                SharePreferenceUtils.setAccessUserID(weChatInfo.getUserId());
            }else{
                SharePreferenceUtils.setAccessUserID("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getToken())){
                SharePreferenceUtils.setAccessToken(weChatInfo.getToken());
            }else{
                SharePreferenceUtils.setAccessToken("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getMobilePhone())){
                SharePreferenceUtils.setAccessUserPhone(weChatInfo.getMobilePhone());
            }else{
                SharePreferenceUtils.setAccessUserPhone("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getNickName())){
                SharePreferenceUtils.setWeChatNickName(weChatInfo.getNickName());
            }else{
                SharePreferenceUtils.setWeChatNickName("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getHeadImgUrl())){
                SharePreferenceUtils.setWeChatHeadURL(weChatInfo.getHeadImgUrl());
            }else{
                SharePreferenceUtils.setWeChatHeadURL("");
            }

        }
    }
    /**
     * Writes only the union id, open id, nickname and head image URL; the user id, token and phone
     * stored by saveWeChatInfo are kept.
     */
    public static void updateWeChatInfo(WeChatInfo weChatInfo){
        if(weChatInfo !=null){
            if(!TextUtils.isEmpty(weChatInfo.getUnionId())){
                SharePreferenceUtils.setAccessUnionId(weChatInfo.getUnionId());
            }else{
                SharePreferenceUtils.setAccessUnionId("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getOpenId())){
                SharePreferenceUtils.setAccessOpenId(weChatInfo.getOpenId());
            }else{
                SharePreferenceUtils.setAccessOpenId("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getNickName())){
                SharePreferenceUtils.setWeChatNickName(weChatInfo.getNickName());
            }else{
                SharePreferenceUtils.setWeChatNickName("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getHeadImgUrl())){
                SharePreferenceUtils.setWeChatHeadURL(weChatInfo.getHeadImgUrl());
            }else{
                SharePreferenceUtils.setWeChatHeadURL("");
            }

        }
    }

    /**
     * Blanks the same four WeChat fields that the update and bind methods write; the user id,
     * token and phone remain.
     */
    public static void clearWeChatInfo(){
        SharePreferenceUtils.setAccessUnionId("");
        SharePreferenceUtils.setAccessOpenId("");
        SharePreferenceUtils.setWeChatNickName("");
        SharePreferenceUtils.setWeChatHeadURL("");
    }

    /**
     * Writes the same four fields as updateWeChatInfo, with the same empty-string handling.
     */
    public static void bindWeChatInfo(WeChatInfo weChatInfo) {
        if(weChatInfo !=null){
            if(!TextUtils.isEmpty(weChatInfo.getUnionId())){
                SharePreferenceUtils.setAccessUnionId(weChatInfo.getUnionId());
            }else{
                SharePreferenceUtils.setAccessUnionId("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getOpenId())){
                SharePreferenceUtils.setAccessOpenId(weChatInfo.getOpenId());
            }else{
                SharePreferenceUtils.setAccessOpenId("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getNickName())){
                SharePreferenceUtils.setWeChatNickName(weChatInfo.getNickName());
            }else{
                SharePreferenceUtils.setWeChatNickName("");
            }
            if(!TextUtils.isEmpty(weChatInfo.getHeadImgUrl())){
                SharePreferenceUtils.setWeChatHeadURL(weChatInfo.getHeadImgUrl());
            }else{
                SharePreferenceUtils.setWeChatHeadURL("");
            }

        }
    }
}
