/*
 * Validates an ID number by its pattern, by the birth date embedded in it and, for the 18-digit
 * form, by its check character.
 */
package com.jalmetec.smartfamily.Utils.cacheUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 身份证号校验：18位（出生日期和校验码）或旧的15位
 */
public class IdCardFormatCheckUtils {
    private static final Pattern ID18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern ID15 = Pattern.compile("^\\d{15}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (ID15.matcher(idCard).matches()) {
            // The 15-digit form holds a two-digit year at positions 6 to 11, which is read as
            // 19xx. This form has no check digit to test.
            return isDate("19" + idCard.substring(6, 12));
        }
        if (!ID18.matcher(idCard).matches() || !isDate(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum modulo 11 selects the expected last character. A sum of 100 gives
        // 100 % 11 = 1, so the last character must be 0.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // the next month.
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
