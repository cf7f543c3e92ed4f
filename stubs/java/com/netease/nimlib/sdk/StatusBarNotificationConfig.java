package com.netease.nimlib.sdk;

/**
 * Stand-in (NetEase IM SDK): how new-message notifications look and sound; kept by NIMClient.
 */
public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public String notificationSound;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
    public boolean ring = true;
    public boolean vibrate = true;
}
