/*
 * Serializable data holder for one background request record: the request command and body, the
 * target address, a context string, counters for attempts, automatic resumes and the resume
 * interval, and a creation timestamp. It has no logic of its own. Each field is read and written
 * through a plain getter and setter pair, so any rules on the values are kept by the code that
 * fills and reads these records.
 */
package im.yixin.b.qiye.network.executer.bg;

import java.io.Serializable;

public class BgRecord implements Serializable {
	private int id;// 记录id
	private int addTimes;// 下载次数

	private int totalTimes;// 自动续传次数
	private int intervalTimes; // 续传间隔时间
	private int cmd;// 请求命令
	private String body;// 请求数据

	/**
	 * Starts as the string "-1" rather than null, so a record whose key was never set still
	 * returns a non-null value.
	 */
	private String createTransKey = "-1";
	private String address;// 地址
	private String extraStr;// 上下文
	private long createTime;// 创建时间

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getAddTimes() {
		return addTimes;
	}

	public void setAddTimes(int addTimes) {
		this.addTimes = addTimes;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public String getExtraStr() {
		return extraStr;
	}

	public void setExtraStr(String extraStr) {
		this.extraStr = extraStr;
	}

	public int getIntervalTimes() {
		return intervalTimes;
	}

	public void setIntervalTimes(int intervalTimes) {
		this.intervalTimes = intervalTimes;
	}

	public int getTotalTimes() {
		return totalTimes;
	}

	public void setTotalTimes(int totalTimes) {
		this.totalTimes = totalTimes;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getCreateTransKey() {
		return createTransKey;
	}

	public void setCreateTransKey(String createTransKey) {
		this.createTransKey = createTransKey;
	}

}
