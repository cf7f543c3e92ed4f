/*
 * Implements RecentContact with every getter returning null or 0 and every setter keeping nothing,
 * so an instance carries no session data of its own.
 */
package im.yixin.b.qiye.module.recent.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public class SearchRecentContact implements RecentContact {
    @Override
    public String getContactId() {
        return null;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return null;
    }

    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getFromNick() {
        return null;
    }

    @Override
    public long getTime() {
        // Time 0 is the epoch start, so this entry has the oldest possible time wherever recent
        // contacts are compared by time.
        return 0;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return null;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return null;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }

    @Override
    public String getRecentMessageId() {
        return null;
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public long getTag() {
        return 0;
    }

    /**
     * The tag is not stored; getTag keeps returning 0 after any call.
     */
    @Override
    public void setTag(long tag) {

    }

    /**
     * The status is discarded, so getMsgStatus stays null.
     */
    @Override
    public void setMsgStatus(MsgStatusEnum status) {

    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    /**
     * Ignored; getExtension keeps returning null, so callers must handle a null map.
     */
    @Override
    public void setExtension(Map<String, Object> extension) {

    }
}
