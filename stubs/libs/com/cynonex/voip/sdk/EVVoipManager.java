package com.cynonex.voip.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the VoIP SDK's entry point (com.cynonex.voip, a vendor SDK that no registry
 * serves). The SIP service and the door devices behind it are not rebuilt: login signs the given
 * user in (LOGINPROCESS, then ONLINE on the main thread; an earlier account goes OFFLINE), and
 * call places a call to a number from the signed-in account (see EVVoipCall).
 */
public class EVVoipManager {
    private static final String VERSION = "1.0";
    private static EVVoipAccount account;

    private EVVoipManager() {
    }

    /** The stand-in needs no service to start, so it is always ready. */
    public static boolean isReadly() {
        return true;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static synchronized EVVoipAccount login(String username, String password, String configPath,
                                                   String domain, int port) throws EVVoipException {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(domain)) {
            throw new EVVoipException("A user name and a domain are needed to sign in");
        }
        if (account != null) {
            account.setState(EVVoipAccount.AccountState.OFFLINE);
        }
        final EVVoipAccount signingIn = new EVVoipAccount(username, username, null);
        signingIn.setState(EVVoipAccount.AccountState.LOGINPROCESS);
        account = signingIn;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (EVVoipManager.class) {
                    if (account == signingIn) {
                        signingIn.setState(EVVoipAccount.AccountState.ONLINE);
                    }
                }
            }
        });
        return signingIn;
    }

    public static synchronized EVVoipCall call(String number, EVVoipCallParams params) throws EVVoipException {
        if (account == null || account.getState() != EVVoipAccount.AccountState.ONLINE) {
            throw new EVVoipException("Not signed in");
        }
        if (TextUtils.isEmpty(number)) {
            throw new EVVoipException("No number to call");
        }
        return new EVVoipCall(EVVoipCall.CallDirection.OUTGOING, new EVVoipAccount(number, number, null),
                params == null ? null : params.getDisplay());
    }
}
