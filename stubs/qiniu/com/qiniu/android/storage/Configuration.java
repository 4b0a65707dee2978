// Stand-in for the Qiniu upload SDK: uploads to the replacement server's storage (host from system property qiniu.upHost).
package com.qiniu.android.storage;

import com.qiniu.android.common.AutoZone;

/**
 * Upload settings; timeouts are in seconds. Zone and https are accepted but the host and its
 * scheme come from qiniu.upHost.
 */
public class Configuration {

    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.mConnectTimeout;
        responseTimeout = builder.mResponseTimeout;
    }

    public static class Builder {

        private int mConnectTimeout = 10;
        private int mResponseTimeout = 60;

        public Builder connectTimeout(int timeout) {
            mConnectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            mResponseTimeout = timeout;
            return this;
        }

        public Builder zone(AutoZone zone) {
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
