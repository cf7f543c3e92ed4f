package im.yixin.b.qiye.module.session.helper;

import im.yixin.b.qiye.network.http.res.MergeMsg;

/**
 * The one-line summary of a message inside a merged (forwarded together) message.
 */
public class MergeMsgHelper {
    public static String getSummary(MergeMsg msg) {
        switch (msg.getMt()) {
            case MergeMsg.MSG_TYPE_TEXT:
                return String.valueOf(msg.getC());
            case MergeMsg.MSG_TYPE_IMAGE:
                return "[图片]";
            case MergeMsg.MSG_TYPE_LOCATION:
                return "[位置]";
            case MergeMsg.MSG_TYPE_FILE:
                return "[文件]";
            case MergeMsg.MSG_TYPE_LINK:
                return "[链接]";
            default:
                return "[未知消息]";
        }
    }
}
