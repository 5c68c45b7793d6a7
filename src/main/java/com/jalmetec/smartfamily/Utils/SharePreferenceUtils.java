/*
 * Reads and writes string and boolean settings in the app's default SharedPreferences, each under
 * a fixed key. Every setter uses apply. apply updates the in-memory map at once and writes to disk
 * in the background, so a read right after a set already sees the new value. The province, city
 * and county getters take their key from the caller. The cloud intercom entries are stored once
 * per phone number by adding the number to a key prefix.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalmetec.smartfamily.MyApp;

/**
 * 本地保存的登录信息、所选小区和设置。存在应用默认的SharedPreferences里，
 * 与 WelComeActivity 直接写入的 pic_path / apk_path 是同一份。
 */
public class SharePreferenceUtils {

    /**
     * Looked up on every call; Android caches the instance per preferences file, so every method
     * here works on the same map. This depends on MyApp.getMycontext returning a usable context.
     */
    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getMycontext());
    }

    public static String getAccessUserID() {
        // Returns "" when nothing was stored and also after an empty string was saved, so an empty
        // result alone does not show whether a value was ever set.
        return sp().getString("userId", "");
    }

    public static void setAccessUserID(String value) {
        sp().edit().putString("userId", value).apply();
    }

    public static String getAccessUserPhone() {
        return sp().getString("userPhone", "");
    }

    public static void setAccessUserPhone(String value) {
        sp().edit().putString("userPhone", value).apply();
    }

    public static String getAccessUnionId() {
        return sp().getString("unionId", "");
    }

    public static void setAccessUnionId(String value) {
        sp().edit().putString("unionId", value).apply();
    }

    public static void setAccessOpenId(String value) {
        sp().edit().putString("openId", value).apply();
    }

    public static void setAccessToken(String value) {
        sp().edit().putString("token", value).apply();
    }

    public static String getWeChatNickName() {
        return sp().getString("weChatNickName", "");
    }

    public static void setWeChatNickName(String value) {
        sp().edit().putString("weChatNickName", value).apply();
    }

    public static void setWeChatHeadURL(String value) {
        sp().edit().putString("weChatHeadURL", value).apply();
    }

    public static String getUserNickName() {
        return sp().getString("userNickName", "");
    }

    public static void setUserNickName(String value) {
        sp().edit().putString("userNickName", value).apply();
    }

    public static String getCommunityId() {
        return sp().getString("communityId", "");
    }

    public static void setCommunityId(String value) {
        sp().edit().putString("communityId", value).apply();
    }

    public static void setCommunityname(String value) {
        sp().edit().putString("communityName", value).apply();
    }

    public static String getbuildingId() {
        return sp().getString("buildingId", "");
    }

    public static void setbuildingId(String value) {
        sp().edit().putString("buildingId", value).apply();
    }

    public static void setBuildingName(String value) {
        sp().edit().putString("buildingName", value).apply();
    }

    /**
     * Kept under its own key, separate from communityId, so the selected community and the one
     * saved by setCommunityId can differ.
     */
    public static String getSelectCoummunityId() {
        return sp().getString("selectCommunityId", "");
    }

    public static void setSelectCoummunityId(String value) {
        sp().edit().putString("selectCommunityId", value).apply();
    }

    public static String getSelectCoummunityName() {
        return sp().getString("selectCommunityName", "");
    }

    public static void setSelectCoummunityName(String value) {
        sp().edit().putString("selectCommunityName", value).apply();
    }

    public static String getCommoditytypeid() {
        return sp().getString("commodityTypeId", "");
    }

    public static void setCommoditytypeid(String value) {
        sp().edit().putString("commodityTypeId", value).apply();
    }

    public static String getPosition() {
        return sp().getString("position", "");
    }

    public static void setPosition(String value) {
        sp().edit().putString("position", value).apply();
    }

    public static String getRegUserId() {
        return sp().getString("regUserId", "");
    }

    public static void setRegUserId(String value) {
        sp().edit().putString("regUserId", value).apply();
    }

    public static String getEmUserId() {
        return sp().getString("emUserId", "");
    }

    public static String getBase_pic_path() {
        // Reads the "pic_path" key, the same key setBasePicPath writes, even though the two method
        // names are spelled differently.
        return sp().getString("pic_path", "");
    }

    public static void setBasePicPath(String value) {
        sp().edit().putString("pic_path", value).apply();
    }

    public static String getBase_apk_path() {
        return sp().getString("apk_path", "");
    }

    public static void setBaseApkPath(String value) {
        sp().edit().putString("apk_path", value).apply();
    }

    public static void setLoadUrl(String value) {
        sp().edit().putString("loadUrl", value).apply();
    }

    /**
     * 收货地址的省市区：按键名读取，setProvince/setCity/setCounty 写在 "province"/"city"/"county" 下
     */
    public static String getProvince(String key) {
        // Returns the value of whatever key is passed, not necessarily "province"; for example
        // getProvince("city") returns what setCity saved.
        return sp().getString(key, "");
    }

    public static void setProvince(String value) {
        sp().edit().putString("province", value).apply();
    }

    public static String getCity(String key) {
        // Like getProvince, the key comes from the caller, so getCity("city") reads what setCity
        // saved.
        return sp().getString(key, "");
    }

    public static void setCity(String value) {
        sp().edit().putString("city", value).apply();
    }

    public static String getCounty(String key) {
        return sp().getString(key, "");
    }

    public static void setCounty(String value) {
        sp().edit().putString("county", value).apply();
    }

    /**
     * 云对讲：按手机号保存的小区绑定信息和令牌
     */
    public static String getbean(String phone) {
        // The key is "bean_" followed by the phone, so each phone number has its own entry: phone
        // "A" reads "bean_A". A null phone is concatenated as "null" and reads "bean_null".
        return sp().getString("bean_" + phone, "");
    }

    public static void setBean(String phone, String bean) {
        sp().edit().putString("bean_" + phone, bean).apply();
    }

    public static String getYdjToken(String phone) {
        // Keyed like getbean but with the prefix "ydjToken_", so the bean and the token for one
        // phone never share a key.
        return sp().getString("ydjToken_" + phone, "");
    }

    public static void setYdjToken(String phone, String token) {
        sp().edit().putString("ydjToken_" + phone, token).apply();
    }

    public static boolean getIsAlreadyCheckUpdate() {
        // Returns false until setIsAlreadyCheckUpdate(true) runs; the flag lives in preferences,
        // so it persists across app restarts.
        return sp().getBoolean("isAlreadyCheckUpdate", false);
    }

    public static void setIsAlreadyCheckUpdate(boolean value) {
        sp().edit().putBoolean("isAlreadyCheckUpdate", value).apply();
    }

    public static void setIsNetWork(boolean value) {
        sp().edit().putBoolean("isNetWork", value).apply();
    }
}
