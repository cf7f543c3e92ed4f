/*
 * Turns a single IMMessage into a RecentContact so a corp-team conversation can sit in the
 * recent-session list. Most getters forward to the wrapped message, and setMsgStatus writes
 * through to it. Unread count and tag are fixed at 0 and setTag does nothing. The extension map is
 * kept on this wrapper, not on the message. getTeamName looks the name up in the corp-team table
 * by the session id.
 */
package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.model.dao.table.CorpTeamTableHelper;

import java.util.Map;

public class CorpTeamRecentContact implements RecentContact {

	
	/**
	 * Not null-checked, yet every message getter dereferences it, so it must be non-null. Status
	 * changes made through setMsgStatus land on this shared message object.
	 */
	private IMMessage mMessage;
	public CorpTeamRecentContact(IMMessage message) {
		mMessage=message;
	}

	/**
	 * The name is queried from the table on each call; nothing is cached.
	 */
	public String getTeamName()
	{
		return  CorpTeamTableHelper.queryTeamName(getContactId());
	}
    /**
     * 获取会话 account
     *
     * @return
     */
	@Override
	public String getContactId() {
		
		// The contact id is the message's session id, and getTeamName uses it as the table key.
		return mMessage.getSessionId();
	}

    /**
     * 获取消息来源账号
     *
     * @return
     */
	@Override
	public String getFromAccount() {
		
		return mMessage.getFromAccount();
	}

    /**
     * 消息来源昵称
     *
     * @return
     */
	@Override
	public String getFromNick() {
		
		return mMessage.getFromNick();
	}

    /**
     * 会话类型
     *
     * @return
     */
	@Override
	public SessionTypeEnum getSessionType() {
		return mMessage.getSessionType();
	}

    /**
     * 最近一条消息的唯一标识 UUID
     *
     * @return
     */
	@Override
	public String getRecentMessageId() {
		
		return mMessage.getUuid();
	}

    /**
     * 会话消息类型
     *
     * @return
     */
	@Override
	public MsgTypeEnum getMsgType() {
		
		return mMessage.getMsgType();
	}

    /**
     * 消息状态
     *
     * @return
     */
	@Override
	public MsgStatusEnum getMsgStatus() {
		return mMessage.getStatus();
	}

    @Override
    public void setMsgStatus(MsgStatusEnum msgStatus) {
        mMessage.setStatus(msgStatus);
    }

    /**
     * 文本消息内容（仅限Text）
     *
     * @return
     */
	@Override
	public String getContent() {
		
		return mMessage.getContent();
	}

    /**
     * 消息创建时间
     *
     * @return
     */
	@Override
	public long getTime() {
		
		return mMessage.getTime();
	}

    /**
     * 未读信息数量
     *
     * @return
     */
	@Override
	public int getUnreadCount() {
		// Always 0, whatever the message holds.
		return 0;
	}

    /**
     * 附件（仅限文件消息）
     *
     * @return
     */
	@Override
	public MsgAttachment getAttachment() {
		return mMessage.getAttachment();
	}

	/**
	 * 第三方回调拓展字段
	 */
	private Map<String, Object> extension;

	/**
	 * Returns whatever setExtension last stored, or null if it was never called.
	 */
	@Override
	public Map<String, Object> getExtension() {
		return extension;
	}

	@Override
	public void setExtension(Map<String, Object> extension) {
		this.extension = extension;
	}

    @Override
    public long getTag() {
        // Always 0; setTag below discards its argument.
        return 0;
    }

    @Override
    public void setTag(long tag) {

    }
}
