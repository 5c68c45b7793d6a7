/*
 * Checks login and registration input in a fixed order and returns the code of the first failed
 * check, with codes shared by both methods: 1 empty phone, 2 phone format rejected by
 * PhoneFormatCheckUtils, 3 empty password, 4 no network, 5 all checks passed.
 */
package com.jalmetec.smartfamily.config;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;

public class LoginConfig {

    public static int iscanLogin( String phone ,String  guestUserPassword){
        if( TextUtils.isEmpty(phone)){
            return 1;
        }else if(!PhoneFormatCheckUtils.isPhoneLegal(phone)){
            return  2;
        }else if( TextUtils.isEmpty( guestUserPassword )){
            return 3;
        }else if( !NetWorkUtils.isNetworkConnected(MyApp.getMycontext())){
            return 4;
        }else {
                return 5;
        }
    }

    /**
     * Runs the same checks without the password step, so it never returns 3.
     */
    public static int isregister( String phone  ){
        if( TextUtils.isEmpty(phone)){
            return 1;
        }else if(!PhoneFormatCheckUtils.isPhoneLegal(phone)){
            return  2;
        }else if( !NetWorkUtils.isNetworkConnected(MyApp.getMycontext())){
            return 4;
        }else {
                return 5;
        }
    }


}
