/*
 * Three environments, each fixed to one endpoint URL; NetConfig.getUrl returns the selected one
 * unless a base URL overrides it.
 */
package com.sysarix.kyebaselib.net;

public enum NetUrl {
    /**
     * Base Url
     */
    UAT("https://api-uat.logistics.example/router/rest"),
    STG("https://api-stg.logistics.example/router/rest"),
    PRO("https://api.logistics.example/router/rest");

    private String url;

    NetUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
