// Stand-in for Tencent Turing (device risk id, not served): keeps the configuration the app builds.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class TuringSDK {
    private static volatile TuringSDK current;

    public final Context context;
    public final ITuringPrivacyPolicy privacyPolicy;
    public final String appid;
    public final int channel;
    public final String uniqueId;
    public final String clientChannel;
    public final String clientVersion;

    private TuringSDK(Builder b) {
        context = b.context;
        privacyPolicy = b.privacyPolicy;
        appid = b.appid;
        channel = b.channel;
        uniqueId = b.uniqueId;
        clientChannel = b.clientChannel;
        clientVersion = b.clientVersion;
    }

    public static Builder createConf(Context context, ITuringPrivacyPolicy privacyPolicy) {
        return new Builder(context, privacyPolicy);
    }

    /** The configuration last initialised, or null. */
    public static TuringSDK getCurrent() { return current; }

    /** 0: the configuration is taken. */
    public int init() {
        current = this;
        return 0;
    }

    public static class Builder {
        private final Context context;
        private final ITuringPrivacyPolicy privacyPolicy;
        private String appid;
        private int channel;
        private String uniqueId;
        private String clientChannel;
        private String clientVersion;

        Builder(Context context, ITuringPrivacyPolicy privacyPolicy) {
            this.context = context;
            this.privacyPolicy = privacyPolicy;
        }

        public Builder appid(String v) { appid = v; return this; }
        public Builder channel(int v) { channel = v; return this; }
        public Builder uniqueId(String v) { uniqueId = v; return this; }
        public Builder clientChannel(String v) { clientChannel = v; return this; }
        public Builder clientVersion(String v) { clientVersion = v; return this; }
        public TuringSDK build() { return new TuringSDK(this); }
    }
}
