/*
 * Lists the notification channels the app registers. Each constant carries the ID used to register
 * and look up the channel, a name shown to the user, and a description.
 */
package im.yixin.b.qiye.nim;

import android.text.TextUtils;

/**
 * 通知栏通道
 */
public enum NotifyChannel {

    /**
     * 系统通知栏
     */
    SYSTEM_NOTIFY("system_notify_channel", "系统通知通道", "系统通知"),
    /**
     * 待办
     */
    TODO("todo_channel", "待办通道", "待办通知"),

    /**
     * 重要通知
     */
    IMPORTANT_NOTICE("important_notice_channel", "重要通知通道", "重要通知");

    public String id;

    public String name;

    public String desc;

    NotifyChannel(String id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    /**
     * Linear search by ID. No constant has a null ID, so a null or unknown ID returns null.
     */
    public static final NotifyChannel getById(String id) {
        NotifyChannel[] channels = NotifyChannel.values();
        for (NotifyChannel channel : channels) {
            if (TextUtils.equals(channel.id, id)) {
                return channel;
            }
        }
        return null;
    }
}
