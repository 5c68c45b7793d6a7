/*
 * Static helpers for installed-app checks, status bar tinting, date and timestamp conversions,
 * cache and camera paths, downscaling images to JPEG bytes, numeric and serial-number format
 * checks, and MD5 hashing. Most of them are independent: getFileToByte uses calculateInSampleSize,
 * getpath reads the application context through getContext, and addActivityToList and
 * clearActivity share a static activity list. The date helpers assume the yyyy-MM-dd HH:mm:ss
 * layout and the device's default time zone.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImageBaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Holds strong references to registered activities until clearActivity finishes them and
     * empties the list.
     */
    private static List<ImageBaseActivity> list = new ArrayList<>();
	/**
	 * 判断对应的设备是否安装了指定的应用程序
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public static boolean isHaveApp(Context context, String name) {
		// Linear scan over every installed package, using an exact, case-sensitive name
		// comparison.
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
		if (installedPackages != null) {
			for (int i = 0; i < installedPackages.size(); i++) {
				if (installedPackages.get(i).packageName.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
    /**
     * 判断对应的设备是否安装了qq
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same scan as isHaveApp, with a fixed package name.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (installedPackages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化状态栏颜色
     *
     * @param activity
     */
    public static void initSystemBar(Activity activity, int colorbarID) {
        // On API 19+, the translucent-status flag lets content draw behind the status bar, where
        // the tint manager then paints; colorbarID is passed straight to setStatusBarTintColor as
        // the color.
        if (Build.VERSION.SDK_INT >= 19) {//修改状态栏的颜色
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            params.flags |= bits;
            window.setAttributes(params);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(colorbarID);//通知栏所需颜色
    }

    /*
    * 将时间转换为时间戳
    */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        // Returns milliseconds since the epoch, read in the default time zone; a string that does
        // not match throws ParseException to the caller, unlike date2Stamp.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
    /**
     *
     * Description: 将时间转换为时间戳
     * 参数： dateStr时间格式:xxxx-xx-xx xx:xx:xx
     * 返回值类型：String
     */
    public static String date2Stamp(String dateStr) {
        // Any failure, including null or malformed input, yields an empty string instead of an
        // exception.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(dateStr);
            long ts = date.getTime();
            return  String.valueOf(ts);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    //将时间戳转换为时间
    public static String stampToDate(String s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // s must be a decimal millisecond count; a non-numeric string throws
        // NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }



    //获取缓存路径
    public static String getpath() {
        String path;
        // The external branch returns a path ending in a slash, while the internal cache-dir
        // branch has no trailing separator, so callers that append a file name must handle both
        // forms.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否存在
            path = Environment.getExternalStorageDirectory() + "/Android/data/"
                    + getContext().getPackageName() + "/cache/";
        } else {
            path = "" + getContext().getCacheDir();
        }
        return path;
    }

    /**
     * 返回以当前系统时间命名的拍照图片路径
     */
    public static String getCameraPath() {
        String cameraPath = "";
        try {
            // Returns null when the storage root is missing and cannot be created, and an empty
            // string if anything throws.
            File tempFile = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath());
            if (!tempFile.exists() && !tempFile.mkdirs()) {
                return null;
            }
            // SS is the millisecond field padded to at least two digits, so two calls within the
            // same millisecond produce the same path.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSS");
            String name = format.format(new Date());
            cameraPath = tempFile.getPath() + File.separator + "Pictures/"
                    + name + ".jpg";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cameraPath;
    }

    public static Context getContext() {
        return MyApp.getMycontext();
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static void clearActivity() {
        // Null entries are skipped, and the list is emptied afterwards, including activities that
        // were already finished.
        for (ImageBaseActivity activity : list) {
            if (activity != null) {
                activity.finish();
            }

        }
        list.clear();
    }

    public static void addActivityToList(ImageBaseActivity activity) {
        list.add(activity);
    }

    public static byte[] getFileToByte(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, so the sample size can be chosen without
        // loading the full bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = Utils.calculateInSampleSize(options, 320, 480);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // Quality 100 keeps all JPEG detail; the size reduction comes only from the sample size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
        try {
            byteBuffer.flush();
            byteBuffer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] b = byteBuffer.toByteArray();

        return b;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example: width 1280 and height 1920 against 320x480 give ratios 4 and 4, so the result
        // is 4. Width 1000 and height 600 give a height ratio of round(1.25)=1 and a width ratio
        // of round(3.125)=3, so the result is 1 and there is no downscaling. Images within both
        // bounds also get 1.
        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    /***
     * 验证整数是否合法
     *
     */
    public static boolean isNumber(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // Accepts an optional minus sign and any digits, including leading zeros, so "-0" and
        // "007" are valid.
        String REGEX_NUMBER = "^-?[0-9]\\d*$";
        Pattern pp = Pattern.compile(REGEX_NUMBER);
        Matcher mm = pp.matcher(str);
        if (mm.matches()) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isDouble(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // With matches(), the whole string must fit one of the patterns: "1.5", "3." and "0.05"
        // pass as decimals and "-2" passes as an integer, while "0", "0.0" and "-1.5" fail.
        String REGEX_DOUBLE = "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$";
        String REGEX_NUMBER = "^-?[1-9]\\d*$";
        Pattern p = Pattern.compile(REGEX_DOUBLE);
        Pattern pp = Pattern.compile(REGEX_NUMBER);
        Matcher m = p.matcher(str);
        Matcher mm = pp.matcher(str);
        boolean dRes = m.matches();
        boolean nRes = mm.matches();
        if(dRes==true||nRes==true){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 验证设备SN是否合法
     *
     */
     public static boolean isSNFormat(String str){
        // Exactly 10 to 15 ASCII letters or digits, and nothing else.
        boolean matches = Pattern.compile("^[a-zA-Z0-9]{10,15}$").matcher(str).matches();
        return  matches;
     }

    public static String getMD5(String val)  {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        byte[] m = new byte[0];
        try {
            m = md5.digest(val.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // Produces 32 lowercase hex characters: each byte is masked to 0–255 and padded, so 0x0a
        // becomes "0a" rather than "a". Null is returned if MD5 or UTF-8 is unavailable.
        StringBuilder sb = new StringBuilder(2 * m.length);
        for (byte b : m) {
            int v = b & 0xff;
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    /*
   * 将时间戳转换为时间
   */
    public static String getYuyueStampToDate(long timestare) {
        // Date part only, in the default time zone; the time of day is dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestare);
        return simpleDateFormat.format(date);
    }
    public static long getYuyueDateToStamp(String s) {
        if(TextUtils.isEmpty(s)){
            return 0;
        }
        SimpleDateFormat simpleDateFormat;
        // The format is chosen by length: 10 characters means yyyy-MM-dd and 19 means yyyy-MM-dd
        // HH:mm:ss; any other length, empty input or a parse error returns 0.
        if(s.length()==10){
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }else if(s.length()==19){
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }else{
            return 0;
        }

        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if(date!=null){
            return date.getTime();
        }
        return 0;
    }
    public static String getDateYMD(String time) {
        // Cuts a 19-character date-time down to its first 10 characters; any length other than 10
        // or 19 returns a fixed fallback date string.
        if(time.length()==19){
            return time.substring(0,10);
        }else if(time.length()==10){
            return time;
        }else{
            return "1970-01-01";
        }

    }
    public static String getDateHM(String time) {
        // Characters 11–15 of yyyy-MM-dd HH:mm:ss are HH:mm; any other input gives an empty
        // string.
        if(time.contains(":")&&(time.length()==19)){
            return time.substring(11,16);
        }
        return "";
    }
    public static String getDateH(String time) {
        // Characters 11–12 of the same layout are the hour.
        if(time.contains(":")&&(time.length()==19)){
            return time.substring(11,13);
        }
        return "";
    }
    public static String getDateM(String time) {
        // Characters 14–15 of the same layout are the minute.
        if(time.contains(":")&&(time.length()==19)){
            return time.substring(14,16);
        }
        return "";
    }

}
