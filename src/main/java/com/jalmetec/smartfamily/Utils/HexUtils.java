/*
 * Converts between byte arrays, uppercase hex strings and ints, and computes one-byte checksums
 * over hex strings. Hex input is parsed two characters per byte by hexString2Bytes, which
 * checkSum, checkSum2 and hexString2Int all build on.
 */
package com.jalmetec.smartfamily.Utils;

/**
 * 16进制工具类
 */
public class HexUtils {

    private static final int HEX_FORMAT = 16;

    /**
     * 校验位占用的字节数，每个字节用两个hex数表示
     */
    private static final int HEX_FIELD_LENGTH = 2;

    /**
     * 把字节数组转为16进制的字符串表示
     *
     * @param valueBytes 待转换的字节数组
     * @return 字节数组的hex表示
     */
    public static String bytes2HexString(byte[] valueBytes) {
        return bytes2HexString(valueBytes, 0, valueBytes.length);
    }

    /**
     * 把字节数组转为16进制的字符串表示
     *
     * @param valueBytes 待转换的字节数组
     * @param offset     偏移量
     * @param len        长度
     * @return 字节数组的hex表示
     */
    public static String bytes2HexString(byte[] valueBytes, int offset, int len) {
        // Two hex digits per byte, so {0x0A, (byte) 0xFF} gives "0AFF".
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = offset, n = offset + len; i < n; i++) {
            // Masking first makes negative bytes print as 80 to FF instead of sign-extended
            // values.
            sb.append(String.format("%02X", byte2UnsignedInt(valueBytes[i])));
        }
        return sb.toString();
    }

    /**
     * 把16进制的字符串表示转为字节数组
     *
     * @param content 16进制的字符串表示
     * @return 对应的字节数组
     */
    public static byte[] hexString2Bytes(String content) {
        int len = content.length();

        // Odd-length input is refused before anything is parsed.
        if ((len % 2) != 0) {
            throw new IllegalArgumentException("String length should be odd number, but it is: " + content);
        }

        byte[] vBytes = new byte[len / 2];

        int i = 0;
        for (int ji = 0, n = vBytes.length; ji < n; ji++, i += 2) {
            // Values above 0x7F wrap to negative bytes, so "FF" is stored as -1.
            vBytes[ji] = unsignedInt2Byte(Integer.parseInt(content.substring(i, i + 2), HEX_FORMAT));
        }

        return vBytes;
    }

    /**
     * 把16进制的字符串表示转为整数
     *
     * @param content 16进制的字符串表示
     * @return 整数
     */
    public static int hexString2Int(String content) {

        int len = content.length();

        if ((len % HEX_FIELD_LENGTH) != 0) {
            throw new IllegalArgumentException("String length should be odd number, but it is: " + content);
        }

        byte[] vBytes = hexString2Bytes(content);

        return bytes2Int(vBytes);
    }

    /**
     * 将字节数组转换为整型
     *
     * @param bytes 字节数组
     * @return 整型
     */
    public static int bytes2Int(byte[] bytes) {
        int sum = 0;

        for (byte b : bytes) {
            // Big-endian: {0x01, 0x02} gives 0x0102 = 258. With more than four bytes, the leading
            // ones are shifted out.
            sum <<= 8;
            sum |= (b & 0xFF);
        }

        return sum;
    }

    /**
     * 计算校验和
     */
    public static String checkSum(String content) {

        byte[] bytes = hexString2Bytes(content);

        // Both accumulators are bytes, so the sum wraps modulo 256.
        byte sum = 0;
        byte bcc = 0;


        for (int i = 0, len = bytes.length; i < len; i++) {
            sum += bytes[i];
            bcc = (byte) (bcc ^ bytes[i]);
        }

        // Output is the sum followed by the XOR. "0102" gives sum 03 and XOR 03, so "0303", and
        // "FF01" gives "00FE", because the Formatter treats negative bytes as unsigned.
        return String.format("%02X%02X", sum, bcc);
    }

    /**
     * 计算异或校验
     */
    public static String checkSum2(String content) {


        byte[] bytes2 = {(byte) 0xA5, 0x5A, 0x5A, 0x09, 0x00, 0x05, (byte) 0xFA, 0x61, 0x53};


        byte[] bytes = hexString2Bytes(content);
        byte xor = 0;
        // XOR of every byte: "0102" gives "03", and an empty string gives "00".
        for (byte temp : bytes) {
            xor = (byte) (xor ^ temp);
        }
        return String.format("%02X", xor);
    }

    public static int byte2UnsignedInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Keeps the low eight bits, so 255 becomes -1 and 256 becomes 0.
     */
    public static byte unsignedInt2Byte(int u) {
        return (byte) (u & 0xFF);
    }
}
