/*
 * Produces an identifier for the device. getDeviceId first asks the telephony service for its
 * device ID. When that is null, empty or throws, it falls back to getWlanMacAddress, which reads
 * the wlan0 hardware address through a shell process.
 */
package com.cynonex.weiju;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public final class DeviceIdUtil {

    public static String getWlanMacAddress(){
        String result = null;
        Process pp = null;
        try {

            // The address comes from running cat in a child process. An IOException from starting
            // or reading it leaves result null, and the finally block destroys the process on
            // every path.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (String line = ""; line != null;) {
                line = input.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
            // no output: no wlan0 address available
            if (result == null) {
                return null;
            }
            // Colons are stripped, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
            return result.replace(":","");

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (pp != null) {
                pp.destroy();
            }
        }

        return result;
    }

    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception here is swallowed so the MAC fallback still runs, for example a
            // missing permission or a null manager. The method can still return null when both
            // sources yield nothing.
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIdUtil.getWlanMacAddress();
        }

        return deviceId;
    }

}
