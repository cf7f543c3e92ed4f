/*
 * Describes one pin or unpin of a chat session for the server: the sending client, the operation,
 * the session kind and id, a timestamp and the acting user. The two createTopInfo factories fill
 * only type, typeValue and timetag, taking them from a contact id or from a RecentContact. client,
 * operate and userId stay 0 or null, so the caller must set them, using the CLIENT_ and OPERATE_
 * constants, before the entry goes into a batch request.
 */
package im.yixin.b.qiye.network.http.req;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import im.yixin.b.qiye.module.recent.RecentContactHolder;

import java.io.Serializable;

public class SessionTopInfo implements Serializable {
    private static final long serialVersionUID = -2661308151976330285L;

    public static final int CLIENT_AOS = 1;

    public static final int CLIENT_IOS = 2;

    public static final int CLIENT_PC = 3;

    public static final int CLIENT_WEBIM = 7;

    public static final int CLIENT_MAC = 4;

    public static final int CLIENT_MANAGE = 8;

    public static final int OPERATE_SET = 1;

    public static final int OPERATE_CANCEL = 2;

    public static final int TYPE_USER = 1;

    public static final int TYPE_GROUP = 2;

    public static final int TYPE_CUSTOM = 3;

    public static final int TYPE_SYSTEM = 4;

    /*
     * 客户端类型: 1-AOS,2-IOS,3-PC,4-mac,7-webim,8-manage
     */
    private int client;

    /*
     * 操作类型： 1-设置,2-取消
     */
    private int operate;

    /*
     * 用户或群id
     */
    private String typeValue;

    /**
     * 会话类型
     */
    private int type;

    /**
     * 会话时间戳
     */
    private String timetag;
    
    /**
     * 置顶操作的人
     */
    private String userId;

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimetag() {
        return timetag;
    }

    public void setTimetag(String timetag) {
        this.timetag = timetag;
    }

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * A P2P session gives type 1 (TYPE_USER) and Team gives 2 (TYPE_GROUP). The contact id check
	 * runs after that, so the ids "5", "7" and "1" always end as 3 (TYPE_CUSTOM), whatever the
	 * session type. Any other session type with any other id leaves type at 0. Example: contactId
	 * "7" with Team first sets 2, then overwrites it with 3.
	 */
	public static SessionTopInfo createTopInfo(String contactId, SessionTypeEnum sessionType, String timetag){
		SessionTopInfo sessionTopInfo = new SessionTopInfo();
		if (sessionType == SessionTypeEnum.P2P){
			sessionTopInfo.setType(1);
		} else if(sessionType == SessionTypeEnum.Team){
			sessionTopInfo.setType(2);
		}
		// TextUtils.equals accepts null, so a null contactId fails all three checks and is stored
		// unchanged as the typeValue.
		if (TextUtils.equals(contactId, "5")
				|| TextUtils.equals(contactId, "7")
				|| TextUtils.equals(contactId, "1")) {
			sessionTopInfo.setType(3);
		}
		sessionTopInfo.setTypeValue(contactId);
		sessionTopInfo.setTimetag(timetag);
		
		return sessionTopInfo;
	}
	
	/**
	 * Uses the same type mapping as the overload above, but reads the session type and id from
	 * recentContact, which therefore must not be null.
	 */
	public static SessionTopInfo createTopInfo(RecentContact recentContact){
		SessionTopInfo sessionTopInfo = new SessionTopInfo();
		SessionTypeEnum sessionType = recentContact.getSessionType();
		if (sessionType == SessionTypeEnum.P2P){
			sessionTopInfo.setType(1);
		} else if(sessionType == SessionTypeEnum.Team){
			sessionTopInfo.setType(2);
		}
		if (TextUtils.equals(recentContact.getContactId(), "5")
				|| TextUtils.equals(recentContact.getContactId(), "7")
				|| TextUtils.equals(recentContact.getContactId(), "1")) {
			sessionTopInfo.setType(3);
		}
		sessionTopInfo.setTypeValue(recentContact.getContactId());
		// The timestamp is taken from the contact's extension through
		// RecentContactHolder.getTimetag and converted with String.valueOf, because timetag is a
		// String field.
		sessionTopInfo.setTimetag(String.valueOf(RecentContactHolder.getTimetag(recentContact.getExtension())));
		
		return sessionTopInfo;
	}
}
