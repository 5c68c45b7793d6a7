/*
 * Input filter for an amount field. It accepts only digits and a single decimal point, rejects a
 * leading point, allows nothing but a point after a lone "0", caps typing past two places after
 * the point, and rejects values above Integer.MAX_VALUE. Returning "" drops the typed text, and
 * returning dest.subSequence(dstart, dend) leaves the field unchanged.
 */
package com.jalmetec.smartfamily.Utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *     desc   : 收银输入过滤器
 */
public class CashierInputFilter implements InputFilter {

    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String sourceText=source.toString();
        String  destText=dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)){
            // An empty source means a deletion; returning "" lets it go through.
            return "";
        }

        Matcher matcher=mPattern.matcher(source);
        //已经输入小数点的情况下只能输入数字
        if (destText.contains(".")) {
            if (!matcher.matches()){
                return "";
            }else {
                if (POINTER.equals(sourceText)){  //只能输入一个小数点
                    return "";
                }
            }

            //验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(".");
            // Example: with dest "12.34", index is 2, and typing at the end gives dend 5, so
            // length is 3 and the input is refused.
            int length = dend - index;
            if (length > POINTER_LENGTH){
                return dest.subSequence(dstart, dend);
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，首位不能输入小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
            }

            //首位为0时只能接着输入小数点
            if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                // After a lone "0" only a point is accepted, so "0.5" is allowed but "05" is
                // blocked.
                return "";
            }
        }
        //验证输入金额的大小
        double sumText;
        try {
            // The candidate value is dest followed by the typed text, whatever the cursor
            // position. Text that does not parse, such as a second point, is refused here.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE){
            return dest.subSequence(dstart, dend);
        }
        // For a plain insertion dstart equals dend, so this returns just the typed text.
        return  dest.subSequence(dstart, dend) + sourceText;
    }
}
