/*
 * Serializable push payload reporting a user-info change: the client that made it, when it
 * happened and which user's info changed. Each field is a plain property with no validation or
 * defaults beyond Java's zero and null.
 */
package im.yixin.b.qiye.nim.fnpush.msg;

import java.io.Serializable;

public class PushUserModifyMyInfoMsg implements Serializable {

	private static final long serialVersionUID = 6153642562891833358L;

	/** 修改用户信息的客户端标识 */
	private int client;

	/** 修改用户信息的时间戳 */
	private long timetag;
	
	/**
	 * 修改用户信息的用户id
	 */
	private String updateUid;

	public int getClient() {
		return client;
	}

	public void setClient(int client) {
		this.client = client;
	}

	public long getTimetag() {
		return timetag;
	}

	public void setTimetag(long timetag) {
		this.timetag = timetag;
	}

	public String getUpdateUid() {
		return updateUid;
	}

	public void setUpdateUid(String updateUid) {
		this.updateUid = updateUid;
	}
}
