// Stand-in for Tencent Push (XG/TPNS, not served): a push notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final long msgId;
    private final int notifactionId;
    private final String title;
    private final String content;
    private final String customContent;
    private final String activity;

    public XGPushShowedResult(long msgId, int notifactionId, String title, String content, String customContent, String activity) {
        this.msgId = msgId;
        this.notifactionId = notifactionId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activity = activity;
    }

    public long getMsgId() { return msgId; }
    /** The id the notification was posted under (the SDK's spelling). */
    public int getNotifactionId() { return notifactionId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCustomContent() { return customContent; }
    /** The activity (or intent URI) the notification opens. */
    public String getActivity() { return activity; }
}
