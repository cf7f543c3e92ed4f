package com.master.lib.api;

/**
 * Stand-in (NetEase MailMaster bridge, not served): hands out the one bridge.
 */
public class MailMasterApiFactory {
    private static final MailMasterApi API = new MailMasterApi();

    public static MailMasterApi getApi() {
        return API;
    }
}
