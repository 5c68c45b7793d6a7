/*
 * Maps a goods unit code to its Chinese unit label and returns an empty string for any code it
 * does not list. Codes group by prefix: B_W weight units, B_M money units, B_S length units, B_P
 * packaging and count words, B_D time and occurrence units, and B_V volume units and containers.
 */
package com.jalmetec.smartfamily.Utils;

public class GoodsUnitUtil {
    public static String getGoodsUnit(String code) {
        // equals is called on code, so a null code throws NullPointerException. Matching is exact
        // and case-sensitive.
        if (code.equals("B_W_01")) {
            return "克";
        } else if (code.equals("B_W_02")) {
            return "千克";
        } else if (code.equals("B_W_03")) {
            return "两";
        } else if (code.equals("B_W_04")) {
            return "斤";
        } else if (code.equals("B_W_05")) {
            return "公";
        } else if (code.equals("B_W_06")) {
            return "吨";
        } else if (code.equals("B_M_01")) {
            return "元";
        } else if (code.equals("B_M_02")) {
            return "角";
        } else if (code.equals("B_M_03")) {
            return "分";
        } else if (code.equals("B_S_01")) {
            return "毫米";
        } else if (code.equals("B_S_02")) {
            return "厘米";
        } else if (code.equals("B_S_03")) {
            return "分米";
        } else if (code.equals("B_S_04")) {
            return "米";
        } else if (code.equals("B_P_01")) {
            return "盒";
        } else if (code.equals("B_P_02")) {
            return "袋";
        } else if (code.equals("B_P_03")) {
            return "包";
        } else if (code.equals("B_P_04")) {
            return "支";
        } else if (code.equals("B_P_05")) {
            return "只";
        } else if (code.equals("B_P_06")) {
            return "条";
        } else if (code.equals("B_P_07")) {
            return "台";
        } else if (code.equals("B_P_08")) {
            return "件";
        } else if (code.equals("B_P_09")) {
            return "组";
        } else if (code.equals("B_P_10")) {
            return "箱";
        } else if (code.equals("B_P_11")) {
            return "套";
        } else if (code.equals("B_P_12")) {
            return "双";
        } else if (code.equals("B_P_13")) {
            return "桌";
        } else if (code.equals("B_D_01")) {
            return "秒";
        } else if (code.equals("B_D_02")) {
            return "分钟";
        } else if (code.equals("B_D_03")) {
            return "小时";
        } else if (code.equals("B_D_04")) {
            return "日/天";
        } else if (code.equals("B_D_05")) {
            return "月";
        } else if (code.equals("B_D_06")) {
            return "年";
        } else if (code.equals("B_D_07")) {
            return "次";
        } else if (code.equals("B_D_09")) {
            return "场";
        } else if (code.equals("B_V_02")) {
            return "升";
        } else if (code.equals("B_V_03")) {
            return "毫升";
        } else if (code.equals("B_V_01")) {
            return "桶";
        } else if (code.equals("B_V_04")) {
            return "罐";
        } else if (code.equals("B_V_06")) {
            return "瓶";
        } else if (code.equals("B_V_07")) {
            return "杯";
        } else {
            return "";
        }
    }
}
