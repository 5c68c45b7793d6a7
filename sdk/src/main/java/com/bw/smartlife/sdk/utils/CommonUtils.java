/*
 * Provides static helpers for trimming decimal strings, dp/px conversion, reading and formatting
 * the current time, building and comparing dates in yyyy-MM-dd HH:mm form, and turning a 7-bit
 * weekday mask into text. Each call creates its own Calendar or SimpleDateFormat, so no state is
 * shared between calls, and the default locale and time zone apply. Parse failures are caught and
 * printed, and the affected date keeps the moment at which its Date object was created.
 */
package com.bw.smartlife.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommonUtils {


    /**
     去掉小数右边的0
     */
    public static String subZeroAndDot(String s){

        // Only strings with a dot after the first character are trimmed, so 100 keeps its zeros
        // and .50 is left as is. For example, 12.500 becomes 12.5, and 3.00 becomes 3. and then 3.
        if(s.indexOf(".") > 0){

            s = s.replaceAll("0+?$", "");//去掉多余的0

            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


    public static boolean isListNotEmpty(List list) {
        // Null and size zero both count as empty.
        return !(list == null || list.size() == 0);
    }

    /**
     * dp转px
     * @param context 上下文
     * @param dpValue dp尺寸
     * @return int
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. At
        // density 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     * @param context 上下文
     * @param pxValue px尺寸
     * @return int
     */
    public static int px2dip(Context context,float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 3.0, 50px gives 16.67 + 0.5, which becomes 17.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * @return 获取当前时间 格式是yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatTime() {
        Date currentTime = new Date();
        // A new formatter per call means no formatter is shared across threads, which matters
        // because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }

    /**
     *
     * @param time long型时间戳
     * @return 将时间戳转为String yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatTime(long time) {
        Date dateTime=new Date(time);
        SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatTime.format(dateTime);
    }

    /**
     *
     * @return 获取当前年份  int型 如 2016
     */
    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * @return 获取当前月份  int型 如 6
     */
    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so June reads 5 and the +1 returns 6.
        return month+1;
    }

    /**
     * @return 获取当前日  int型 如 16
     */
    public static int getDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @return 获取当前时间小时  int型 如 16
     */
    public static int getHour() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//24小时制
        return hour;
    }

    /**
     * @return 获取当前时间分钟  int型 如 20
     */
    public static int getMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * @return  获取当前时间秒
     */
    public static int getSecond() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.SECOND);
    }

    /**
     * @return 获取当前月份最后一天 如31
     */
    public static int getMonthLastDay() {
        Calendar instance = Calendar.getInstance();
        // Moves to the month's last actual day, such as 29 in a leap-year February, then formats
        // it as dd and parses the two digits back into an int.
        instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return Integer.parseInt(format.format(instance.getTime()));
    }

    /**
     * @param year  年
     * @param month 月
     * @param day   日
     * @param h     小时
     * @param mi    分钟
     * @return 根据设定的年月日小时分钟返回对应日期
     */
    public static String getYMD(int year, int month, int day, int h, int mi) {
        Calendar cal_3 = Calendar.getInstance();
        // The month is shifted to Calendar's 0-based form. Seconds and milliseconds stay from the
        // current time, and the lenient Calendar rolls overflow forward, so day 32 of month 1
        // lands in the second month.
        cal_3.set(year, month - 1, day, h, mi);
        SimpleDateFormat sdf_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf_3.format(cal_3.getTime());
        // Keeps the yyyy-MM-dd text before the space, so the hour and minute only matter when they
        // roll the day over.
        int index_time = time.indexOf(" ");
        return time.substring(0, index_time);
    }

    /**
     * @param year  年
     * @param month 月
     * @param day   日
     * @param h     小时
     * @param mi    分钟
     * @return 根据设定的年月日小时分钟返回对应时间
     */
    public static String getHM(int year, int month, int day, int h, int mi) {
        Calendar cal_3 = Calendar.getInstance();
        cal_3.set(year, month - 1, day, h, mi);
        SimpleDateFormat sdf_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf_3.format(cal_3.getTime());
        int index_time = time.indexOf(" ");
        // Keeps the HH:mm text after the space. With leniency, hour 23 and minute 75 carry into
        // the next day and give 00:15.
        return time.substring(index_time + 1, time.length());
    }

    /**
     * @param preTime string型时间
     * @param nowTime string型时间
     * @return 转换为date型时间后比较preTime是否早于nowTime
     */
    public static boolean pretimeLessThanNowtime(String preTime, String nowTime) {
        // Both dates start as their construction time, and both parses share one try. If preTime
        // fails, nowTime is never parsed and the result compares the two construction instants.
        Date dateA = new Date();
        Date dateB = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            dateA = sdf.parse(preTime);
            dateB = sdf.parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateA.getTime() < dateB.getTime();
    }

    /**
     *
     * @param year  年  int型
     * @param month 月  int型
     * @param day   日  int型
     * @param h     小时int型
     * @param mi    分钟int型
     * @return 该时间是否早于当前系统时间
     */
    public static boolean pretimeLessThanNowtime(int year, int month, int day, int h, int mi) {
        Calendar cal_3 = Calendar.getInstance();
        // Seconds and milliseconds come from when cal_3 was created, so a minute equal to the
        // current one compares as earlier unless both readings fall in the same millisecond.
        cal_3.set(year, month - 1, day, h, mi);
        Date date = cal_3.getTime();
        return date.getTime() < new Date().getTime();
    }

    /**
     * 根据界面选择时间去判断是否早于当前系统时间
     * @param date yyyy-MM-dd HH:mm格式的时间
     * @return 为空或早于当前系统时间时返回true
     */
    public static boolean pretimeLessThanNowtime(String date) {
        // TextUtils.isEmpty treats null and the empty string alike, so both return true before any
        // parsing.
        if (TextUtils.isEmpty(date)) {
            return true;
        }
        Date dateA = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            dateA = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateA.getTime() < new Date().getTime();
    }

    /**
     * 将String类型的时间转换为date型时间
     *
     * @param time String型时间
     * @return date类型时间
     */
    public static Date parseTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        try {
            // On failure the method returns the time at which date was created, not null.
            date = sdf.parse(time);//string转date
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @param number 八位二进制转换为十进制
     * @return 十进制数值
     */
    public static int BinaryToDecimal(int number) {
        int sum = 0, temp, count = 0;
        // Reads the decimal digits of number as bits, weighting the last digit by 1, the next by 2
        // and so on, so 1011 gives 1 + 2 + 0 + 8 = 11. Digits above 1 are weighted the same way,
        // so 12 gives 2 + 2 = 4.
        while (number != 0) {
            temp = number % 10;//末位数
            sum += temp * Math.pow(2, count);
            number = number / 10;//去掉末位数
            count++;//计数
        }
        return sum;
    }

    /**
     * Bit 0 is Sunday and bits 1 to 6 are Monday to Saturday. Days are listed from Saturday down
     * to Sunday, and bits above 6 are ignored. For example, 65 (binary 1000001) gives 六日, and 0
     * gives an empty string.
     */
    public static String repeatToWeekdays(int repeat) {
        String dayString = "";
        if (((repeat >> 6) & 1) == 1) {
            dayString += "六";
        }
        if (((repeat >> 5) & 1) == 1) {
            dayString += "五";
        }
        if (((repeat >> 4) & 1) == 1) {
            dayString += "四";
        }
        if (((repeat >> 3) & 1) == 1) {
            dayString += "三";
        }
        if (((repeat >> 2) & 1) == 1) {
            dayString += "二";
        }
        if (((repeat >> 1) & 1) == 1) {
            dayString += "一";
        }
        if (((repeat >> 0) & 1) == 1) {
            dayString += "日";
        }

        return dayString;
    }

    /**
     * 将7位二进制转为字符串 最低位代表周日 往上依次代表周一到周六
     *                                           0表示该天不重复没选中
     *                                           1表示该天选中
     * @param repeat 二进制
     * @return 由高位到低位排列的0/1字符串
     */
    public static String repeatToBinary(int repeat) {
        // Always returns seven characters, Saturday first, whatever bits above 6 hold; 5 gives
        // 0000101 and 0 gives 0000000.
        String binary = "";
        if (((repeat >> 6) & 1) == 1) {
            binary+="1";
        }else{
            binary+="0";
        }
         if (((repeat >> 5) & 1) == 1) {
             binary+="1";
         }else{
            binary+="0";
         }
         if (((repeat >> 4) & 1) == 1) {
            binary+="1";
         }else{
            binary+="0";
         }
         if (((repeat >> 3) & 1) == 1) {
            binary+="1";
         }else{
            binary+="0";
         }
        if (((repeat >> 2) & 1) == 1) {
            binary+="1";
        }else{
            binary+="0";
        }
         if (((repeat >> 1) & 1) == 1) {
            binary+="1";
         }else{
            binary+="0";
         }
         if (((repeat >> 0) & 1) == 1) {
            binary+="1";
         }else{
            binary+="0";
         }
        return binary;
    }

}
