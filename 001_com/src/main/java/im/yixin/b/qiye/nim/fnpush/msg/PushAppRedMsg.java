/*
 * Serializable push payload for an app badge update, carrying an app key, a client identifier, a
 * timestamp, a sender account and an optional nested Data object. The message type defaults to
 * TYPE_FEED, but when Data is present, its type takes over.
 */
package im.yixin.b.qiye.nim.fnpush.msg;

import java.io.Serializable;

public class PushAppRedMsg implements Serializable {

	private static final long serialVersionUID = 974047450147705806L;

	public static final int TYPE_FEED = 0;
	public static final int TYPE_MSG = 1;

	/**
	 * 应用标识
	 */
	private String appKey;

	/**
	 * 客户端标识
	 */
	private int client;
	
	private Data data;

	/**
	 * 时间戳
	 */
	private long timetag;
	
	private String fromAccount;
	
	private int type = TYPE_FEED;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public int getClient() {
		return client;
	}

	public void setClient(int client) {
		this.client = client;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public long getTimetag() {
		return timetag;
	}

	public void setTimetag(long timetag) {
		this.timetag = timetag;
	}

	public String getFromAccount() {
		return fromAccount;
	}

	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}

	/**
	 * When data is set, its type overwrites the stored field, so Data with type 1 makes this
	 * return TYPE_MSG; when data is null, the field (TYPE_FEED unless changed) is returned.
	 */
	public int getType() {
		if (data != null)
			type = data.getType();
		return type;
	}

	public static class Data implements Serializable {

		private static final long serialVersionUID = -231405639132998506L;

		private int type;
		
		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
