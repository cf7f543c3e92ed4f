/*
 * Builds a RecentContact from a stored id, pin flag, sort time, session type and an optional last
 * message. When the message is null, the getters fall back: the sender becomes the contact id, the
 * session type comes from the constructor, and time becomes 0. Other message fields become null.
 * The pin flag and sort time round-trip through the extension map under "is_top" and "sort_time".
 */
package im.yixin.b.qiye.module.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

public class RecentContactAdapter implements RecentContact {
	
	private String contactId;
	private boolean isTop;
	/**
	 * A positive value overrides the message time in getTime; zero or negative falls back to the
	 * message.
	 */
	private long sortTime;
	/**
	 * May be null; every getter that reads it checks first.
	 */
	private IMMessage msg;
	private SessionTypeEnum sessionType;
	
	
	public RecentContactAdapter(String id,boolean isTop,SessionTypeEnum sessionType,long sortTime, IMMessage msg) {
		super();
		this.contactId = id;
		this.isTop = isTop;
		this.sortTime = sortTime;
		this.msg = msg;
		this.sessionType = sessionType;
	}

	@Override
	public String getContactId() {

		return contactId;
	}

	@Override
	public String getFromAccount() {
		// With no message, the contact id stands in as the sender.
		if(msg==null)
			return contactId;
		return msg.getFromAccount();
	}

	@Override
	public String getFromNick() {
		if(msg==null)
			return null;
		return msg.getFromNick();
	}

	@Override
	public SessionTypeEnum getSessionType() {
		// The constructor's session type is used only when there is no message; otherwise the
		// message's own type wins.
		if(msg==null)
			return sessionType;
		return msg.getSessionType();
	}

	@Override
	public String getRecentMessageId() {
		if(msg==null)
			return null;
		return msg.getUuid();
	}

	@Override
	public MsgTypeEnum getMsgType() {
		if(msg==null)
			return null;
		return msg.getMsgType();
	}

	@Override
	public MsgStatusEnum getMsgStatus() {
		if(msg==null)
			return null;
		return msg.getStatus();
	}

	@Override
	public String getContent() {
		if(msg==null)
			return null;
		return msg.getContent();
	}

	@Override
	public long getTime() {
		// Example: sortTime 1000 with a message at 500 gives 1000; sortTime 0 gives 500; sortTime
		// 0 with no message gives 0.
		if(sortTime>0){
			return sortTime;
		}
		if(msg==null)
			return 0;
		return msg.getTime();
	}

	@Override
	public int getUnreadCount() {
		return 0;
	}

	@Override
	public MsgAttachment getAttachment() {
		if(msg==null)
			return null;
		return msg.getAttachment();
	}

	@Override
	public Map<String, Object> getExtension() {
		// A new map is built on each call, so editing the returned map changes nothing here; use
		// setExtension instead.
		Map<String, Object> map=new HashMap<>();
		map.put("is_top", isTop);
		map.put("sort_time", sortTime);
		return map;
	}

	@Override
	public void setExtension(Map<String, Object> map) {
		
		// A null map is ignored, and an absent key keeps the current value.
		if(map==null)
			return;
		if(map.containsKey("is_top")){
			// The whole map is handed to RecentContactHolder for the conversion.
			isTop=RecentContactHolder.getBoolean(map);
		}
		
		if(map.containsKey("sort_time")){
			sortTime=RecentContactHolder.getLong(map);
		}
		
	}

    @Override
    public long getTag() {
        return 0;
    }

    @Override
    public void setTag(long tag) {

    }

    /**
     * Does nothing; status is always read from the message.
     */
    @Override
    public void setMsgStatus(MsgStatusEnum msgStatusEnum) {

    }
}
