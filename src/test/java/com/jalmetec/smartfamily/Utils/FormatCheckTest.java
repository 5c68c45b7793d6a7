/*
 * Checks the phone, plate and ID-card validators against single accepted and rejected strings, one
 * validator per test.
 */
package com.jalmetec.smartfamily.Utils;

import com.jalmetec.smartfamily.Utils.cacheUtils.IdCardFormatCheckUtils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The format checks that login, house, car and bank-binding forms run before they send.
 */
public class FormatCheckTest {

    @Test
    public void phoneNumbersMustBeElevenDigitMainlandMobiles() {
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("13812345678"));
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("19912345678"));
        // A number starting 12 is refused, as are ten or twelve digits and the empty string.
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("12812345678"));
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("1381234567"));
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("138123456789"));
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal(""));
    }

    @Test
    public void carNumbersNeedAProvinceALetterAndFiveOrSixMore() {
        assertTrue(PhoneFormatCheckUtils.isCarnumberNO("苏K12345"));
        // 苏K12345 has five characters after the letter and 苏kd12345 has six, in lowercase. A
        // missing province, only four characters after the letter, or an O among them all fail.
        assertTrue(PhoneFormatCheckUtils.isCarnumberNO("苏kd12345"));
        assertFalse(PhoneFormatCheckUtils.isCarnumberNO("K123456"));
        assertFalse(PhoneFormatCheckUtils.isCarnumberNO("苏K1234"));
        assertFalse(PhoneFormatCheckUtils.isCarnumberNO("苏KO2345"));
    }

    @Test
    public void idCardsNeedARealBirthDateAndTheRightCheckCode() {
        // The 18-character form accepts its final X in either case, and the 15-character form
        // passes too. The same number with another last character fails its check code, one whose
        // date field reads February 30 fails, and 17 characters fail.
        assertTrue(IdCardFormatCheckUtils.isIdCard("11010519491231002X"));
        assertTrue(IdCardFormatCheckUtils.isIdCard("11010519491231002x"));
        assertTrue(IdCardFormatCheckUtils.isIdCard("110105491231002"));
        assertFalse(IdCardFormatCheckUtils.isIdCard("110105194912310021"));
        assertFalse(IdCardFormatCheckUtils.isIdCard("110105194902300026"));
        assertFalse(IdCardFormatCheckUtils.isIdCard("11010519491231002"));
    }
}
