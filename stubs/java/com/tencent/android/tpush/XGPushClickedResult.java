// Stand-in for Tencent Push (XG/TPNS, not served): a click on a push notification.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final String activity;

    public XGPushClickedResult(long msgId, String title, String content, String customContent, String activity) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activity = activity;
    }

    public long getMsgId() { return msgId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCustomContent() { return customContent; }
    /** The activity (or intent URI) the notification opens. */
    public String getActivity() { return activity; }
}
