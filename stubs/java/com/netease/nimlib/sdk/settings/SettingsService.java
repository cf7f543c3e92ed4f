package com.netease.nimlib.sdk.settings;

/**
 * Stand-in (NetEase IM SDK): the account's settings kept by the client.
 */
public class SettingsService {
    private boolean multiportPushOpen;

    public boolean isMultiportPushOpen() {
        return multiportPushOpen;
    }
}
