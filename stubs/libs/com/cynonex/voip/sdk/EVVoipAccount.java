package com.cynonex.voip.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a VoIP SDK account (com.cynonex.voip, a vendor SDK that no registry serves): the
 * signed-in user, or the far end of a call. Its state changes reach the AccountStateCallback on
 * the main thread; a callback set later is first told the state the account is in.
 */
public class EVVoipAccount {
    public enum AccountState {ONLINE, OFFLINE, LOGINPROCESS, NONE}

    public interface AccountStateCallback {
        void onState(AccountState state);
    }

    /** What a door device sends with its call: the community id, the unlock group and its code. */
    public static class PayLoad {
        private final int cid;
        private final String group;
        private final String deviceCode;

        PayLoad(int cid, String group, String deviceCode) {
            this.cid = cid;
            this.group = group;
            this.deviceCode = deviceCode;
        }

        public int getCid() {
            return cid;
        }

        public String getGroup() {
            return group;
        }

        public String getDeviceCode() {
            return deviceCode;
        }
    }

    private final String username;
    private final String displayName;
    private final PayLoad payLoad;
    private AccountState state = AccountState.NONE;
    private AccountStateCallback callback;

    EVVoipAccount(String username, String displayName, PayLoad payLoad) {
        this.username = username;
        this.displayName = displayName;
        this.payLoad = payLoad;
    }

    public synchronized void setAccountStateCallback(AccountStateCallback callback) {
        this.callback = callback;
        report(state);
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public PayLoad getPayLoad() {
        return payLoad;
    }

    synchronized AccountState getState() {
        return state;
    }

    synchronized void setState(AccountState state) {
        this.state = state;
        report(state);
    }

    private void report(final AccountState reported) {
        final AccountStateCallback current = callback;
        if (current == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                current.onState(reported);
            }
        });
    }
}
