package com.netease.nimlib.sdk;

/**
 * Stand-in (NetEase IM SDK): the options the app starts the SDK with.
 */
public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public int thumbnailSize;
}
