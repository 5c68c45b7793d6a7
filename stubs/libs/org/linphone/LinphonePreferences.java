package org.linphone;

import android.content.Context;
import android.text.TextUtils;

import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneProxyConfig;

/**
 * Stand-in for the SIP library's settings (org.linphone, old 3.x Java API, not served by any
 * registry here): whether the phone's own ring tone is used, and AccountBuilder, which saves a SIP
 * account (user, password, name, domain, expiry, proxy) into the core.
 */
public class LinphonePreferences {
    private static final LinphonePreferences INSTANCE = new LinphonePreferences();

    private Context context;
    private boolean deviceRingtone;

    private LinphonePreferences() {
    }

    public static LinphonePreferences instance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void enableDeviceRingtone(boolean enable) {
        deviceRingtone = enable;
    }

    public boolean isDeviceRingtoneEnabled() {
        return deviceRingtone;
    }

    public static class AccountBuilder {
        private final LinphoneCore core;
        private String username;
        private String password;
        private String displayName;
        private String domain;
        private String expires;
        private String proxy;

        public AccountBuilder(LinphoneCore core) {
            this.core = core;
        }

        public AccountBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public AccountBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public AccountBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public AccountBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public AccountBuilder setExpires(String expires) {
            this.expires = expires;
            return this;
        }

        public AccountBuilder setProxy(String proxy) {
            this.proxy = proxy;
            return this;
        }

        public void saveNewAccount() throws LinphoneCoreException {
            if (core == null) {
                throw new LinphoneCoreException("No core to save the account in");
            }
            // When the user name or domain is missing, the library logs a warning and returns
            // without saving. This stub throws instead.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(domain)) {
                throw new LinphoneCoreException("A user name and a domain are needed");
            }
            // The library also hands the password to the core as separate authentication info.
            // Here the password stays only inside the Account.
            core.addProxyConfig(new Account(this));
        }
    }

    /** One saved account; the password is kept but not shown. */
    private static class Account implements LinphoneProxyConfig {
        private final String identity;
        private final String displayName;
        private final String password;
        private final String proxy;
        private final int expires;

        Account(AccountBuilder b) {
            identity = "sip:" + b.username + "@" + b.domain;
            displayName = b.displayName;
            password = b.password;
            proxy = "sip:" + (TextUtils.isEmpty(b.proxy) ? b.domain : b.proxy);
            expires = TextUtils.isEmpty(b.expires) ? 3600 : Integer.parseInt(b.expires);
        }

        @Override
        public String toString() {
            return "\"" + displayName + "\" <" + identity + "> via " + proxy + ", expires " + expires + " s";
        }
    }
}
