/*
 * Checks phone and plate strings against precompiled patterns, returning false for null instead of
 * throwing.
 */
package com.jalmetec.smartfamily.Utils;

import java.util.regex.Pattern;

/**
 * 手机号、车牌号格式校验
 */
public class PhoneFormatCheckUtils {
    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 车牌号：省份简称 + 字母 + 5位（普通）或6位（新能源）字母数字，不含I和O
     */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isCarnumberNO(String carNumber) {
        // Upper-casing first lets lowercase input pass: "京a12345" is checked as "京A12345", which
        // is a province character, letter A, the four middle characters "1234" and a final "5",
        // seven in all.
        return carNumber != null && CAR_NUMBER.matcher(carNumber.toUpperCase()).matches();
    }
}
