package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): whether a message counts as unread and is pushed (there is neither an
 * unread count nor a push here; the message keeps what it is given).
 */
public class CustomMessageConfig implements Serializable {
    public boolean enableUnreadCount = true;
    public boolean enablePush = true;
}
