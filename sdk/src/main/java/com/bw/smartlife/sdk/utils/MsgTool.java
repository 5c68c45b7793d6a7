/*
 * Builds message IDs by joining AND, two random letters from getRandomString, a dash and a random
 * number from 0 to 99 padded to three digits, as in ANDkB-042.
 */
package com.bw.smartlife.sdk.utils;

import java.util.Locale;
import java.util.Random;

/**
 * msg_id生成方法
 */
public class MsgTool {
    private static final int MAX_MSG_ID = 0xffff;

    /**
     * 返回长度为【length】的随机字符串 【a-z,A-Z】
     *
     * @param length 字符串的长度
     * @return 随机字符串
     */
    private static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        // Each pick is uniform over the 52 letters, and a length of 0 returns an empty string.
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 生成一个消息ID
     *
     * @return 形如AND+两位随机字母-三位数字的消息ID
     */
    public static String buildMsgId() {
        // 范围：0-99，格式化为三位十进制数
        int number = (int) (Math.random() * 100);
        String head = "AND";
        head += getRandomString(2);
        if (number > MAX_MSG_ID) {
            number = 1;
        }
        // This gives 52 × 52 × 100 = 270400 possible IDs, so repeats can occur.
        return String.format(Locale.getDefault(), "%s-%03d", head, number);
    }
}
