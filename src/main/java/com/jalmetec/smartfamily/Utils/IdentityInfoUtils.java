/*
 * Turns numeric or string codes from identity records into Chinese display labels for residence
 * role, sex, ethnic group, nationality or region, and ID document type. Each method is a fixed
 * chain of equality checks. Every method returns "--:--" for a code it does not list, so callers
 * always get a non-null label.
 */
package com.jalmetec.smartfamily.Utils;

import android.text.TextUtils;

public class IdentityInfoUtils {
    /**
     * Types 1 to 4 map to owner, tenant, resident and visitor; 0, negative values and anything
     * above 4 give the placeholder.
     */
    public static String getIdentityType(int type) {
        if (type == 1) {
            return "业主";
        } else if (type == 2) {
            return "租户";
        } else if (type == 3) {
            return "住户";
        } else if (type == 4) {
            return "游客";
        } else {
            // This is the same placeholder the other methods use, so an unknown code shows the
            // same way everywhere.
            return "--:--";
        }
    }


    /**
     * Code 0 means female and 1 means male, so zero is a real value here, not an unset default.
     */
    public static String getIdentitySex(int sex) {
        if (sex == 0) {
            return "女";
        } else if (sex == 1) {
            return "男";
        } else {
            return "--:--";
        }
    }

    /**
     * Codes 0 to 55 cover China's 56 recognized ethnic groups, with 0 for Han. For example, 10
     * gives Manchu and 55 gives Jino.
     */
    public static String getIdentityNation(int nation) {
        if (nation == 0) {
            return "汉族";
        } else if (nation == 1) {
            return "蒙古族";
        } else if (nation == 2) {
            return "回族";
        } else if (nation == 3) {
            return "藏族";
        } else if (nation == 4) {
            return "维吾尔族";
        } else if (nation == 5) {
            return "苗族";
        } else if (nation == 6) {
            return "彝族";
        } else if (nation == 7) {
            return "壮族";
        } else if (nation == 8) {
            return "布依族";
        } else if (nation == 9) {
            return "朝鲜族";
        } else if (nation == 10) {
            return "满族";
        } else if (nation == 11) {
            return "侗族";
        } else if (nation == 12) {
            return "瑶族";
        } else if (nation == 13) {
            return "白族";
        } else if (nation == 14) {
            return "土家族";
        } else if (nation == 15) {
            return "哈尼族";
        } else if (nation == 16) {
            return "哈萨克族";
        } else if (nation == 17) {
            return "傣族";
        } else if (nation == 18) {
            return "黎族";
        } else if (nation == 19) {
            return "僳僳族";
        } else if (nation == 20) {
            return "佤族";
        } else if (nation == 21) {
            return "畲族";
        } else if (nation == 22) {
            return "高山族";
        } else if (nation == 23) {
            return "拉祜族";
        } else if (nation == 24) {
            return "水族";
        } else if (nation == 25) {
            return "东乡族";
        } else if (nation == 26) {
            return "纳西族";
        } else if (nation == 27) {
            return "景颇族";
        } else if (nation == 28) {
            return "柯尔克孜族";
        } else if (nation == 29) {
            return "土族";
        } else if (nation == 30) {
            return "达斡尔族";
        } else if (nation == 31) {
            return "仫佬族";
        } else if (nation == 32) {
            return "羌族";
        } else if (nation == 33) {
            return "布朗族";
        } else if (nation == 34) {
            return "撒拉族";
        } else if (nation == 35) {
            return "毛南族";
        } else if (nation == 36) {
            return "仡佬族";
        } else if (nation == 37) {
            return "锡伯族";
        } else if (nation == 38) {
            return "阿昌族";
        } else if (nation == 39) {
            return "普米族";
        } else if (nation == 40) {
            return "塔吉克族";
        } else if (nation == 41) {
            return "怒族";
        } else if (nation == 42) {
            return "乌孜别克族";
        } else if (nation == 43) {
            return "俄罗斯族";
        } else if (nation == 44) {
            return "鄂温克族";
        } else if (nation == 45) {
            return "德昂族";
        } else if (nation == 46) {
            return "保安族";
        } else if (nation == 47) {
            return "裕固族";
        } else if (nation == 48) {
            return "京族";
        } else if (nation == 49) {
            return "塔塔尔族";
        } else if (nation == 50) {
            return "独龙族";
        } else if (nation == 51) {
            return "鄂伦春族";
        } else if (nation == 52) {
            return "赫哲族";
        } else if (nation == 53) {
            return "门巴族";
        } else if (nation == 54) {
            return "珞巴族";
        } else if (nation == 55) {
            return "基诺族";
        } else {
            // Any value outside 0 to 55 falls here.
            return "--:--";
        }
    }


    /**
     * Codes 0 to 4 map to mainland China, Hong Kong, Macau, Taiwan and foreign; anything else
     * gives the placeholder.
     */
    public static String getIdentityNationality(int nationality) {
        if (nationality == 0) {
            return "中国";
        } else if (nationality == 1) {
            return "香港";
        } else if (nationality == 2) {
            return "澳门";
        } else if (nationality == 3) {
            return "台湾";
        } else if (nationality == 4) {
            return "外籍";
        } else {
            return "--:--";
        }
    }

    /**
     * String twin of the int version. Only the exact texts "0" to "4" match, so "01", " 1" and
     * null all give the placeholder.
     */
    public static String getIdentityNationality(String nationality) {
        if (TextUtils.equals("0", nationality)) {
            return "中国";
        } else if (TextUtils.equals("1", nationality)) {
            return "香港";
        } else if (TextUtils.equals("2", nationality)) {
            return "澳门";
        } else if (TextUtils.equals("3", nationality)) {
            return "台湾";
        } else if (TextUtils.equals("4", nationality)) {
            return "外籍";
        } else {
            return "--:--";
        }
    }

    /**
     * Document types 0 to 7 are resident ID card, residence permit, visa, passport, household
     * register, military ID, Hong Kong and Macau travel permit, and Taiwan compatriot permit.
     */
    public static String getIdcardType(int postCode) {
        if (postCode == 0) {
            return "身份证";
        } else if (postCode == 1) {
            return "居住证";
        } else if (postCode == 2) {
            return "签证";
        } else if (postCode == 3) {
            return "护照";
        } else if (postCode == 4) {
            return "户口本";
        } else if (postCode == 5) {
            return "军人证";
        } else if (postCode == 6) {
            return "港澳通行证";
        } else if (postCode == 7) {
            return "台胞证";
        } else {
            return "--:--";
        }
    }
}
