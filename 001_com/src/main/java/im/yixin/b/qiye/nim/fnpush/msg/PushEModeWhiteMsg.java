/*
 * Serializable push payload holding a switch flag and a timestamp, each a plain property; no flag
 * values are interpreted here.
 */
package im.yixin.b.qiye.nim.fnpush.msg;

import java.io.Serializable;

public class PushEModeWhiteMsg implements Serializable {
	
	private static final long serialVersionUID = 3756871722107350742L;

	/**
	 * 开关标识
	 */
	private int flag;
	
	/**
	 * 时间戳
	 */
	private long timetag;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public long getTimetag() {
		return timetag;
	}

	public void setTimetag(long timetag) {
		this.timetag = timetag;
	}
}
