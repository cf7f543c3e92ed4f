// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): service settings (region, scheme).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
        debuggable = builder.debuggable;
    }

    public String getRegion() { return region; }
    public String getProtocol() { return https ? "https" : "http"; }
    public boolean isDebuggable() { return debuggable; }

    public static class Builder {
        private String region;
        private boolean https = true;
        private boolean debuggable;
        public Builder setRegion(String region) { this.region = region; return this; }
        public Builder isHttps(boolean https) { this.https = https; return this; }
        public Builder setDebuggable(boolean debuggable) { this.debuggable = debuggable; return this; }
        public CosXmlServiceConfig builder() { return new CosXmlServiceConfig(this); }
    }
}
