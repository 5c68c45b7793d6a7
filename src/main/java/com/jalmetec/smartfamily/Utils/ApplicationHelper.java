/*
 * A lazily created singleton that stores the Application passed to init, uses it to set up the
 * xUtils library, and later returns its application context. init must run first, or
 * getApplicationContext returns null.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Application;
import android.content.Context;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.xutils.x;

public class ApplicationHelper {
    private Application mApp;
    private static ApplicationHelper mApplicationHelper;

    private ApplicationHelper() {
    }

    public static ApplicationHelper getInstance() {
        if (mApplicationHelper == null) {
            mApplicationHelper = new ApplicationHelper();
        }
        return mApplicationHelper;
    }

    public void init(Application application) {
        this.mApp = application;
        //Xutils的初始化方法 者的方法不要忘了
        x.Ext.init(mApp);
        x.Ext.setDebug(false);
        // The verifier only delegates to the platform's default HTTPS hostname check, so xUtils
        // requests keep standard host name matching.
        x.Ext.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });


    }

    public Context getApplicationContext() {
        if (mApp != null) {
            return mApp.getApplicationContext();
        }
        // Reached whenever init has not yet been called.
        return null;
    }
}
