/*
 * Serializable holder for a team-member change push; the fastjson @JSONField annotations map the
 * JSON keys gid, uid, gname and operate onto the team id, user id, team name and action fields.
 */
package im.yixin.b.qiye.nim.fnpush.msg;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ChangeCorpTeamAuthMemberMsg implements Serializable {
	
	public final static int ACTION_ADD = 1;
	public final static int ACTION_REMOVE = 1;
	
	@JSONField(name = "gid")
	long teamId;
	@JSONField(name = "uid")
	long userId;
	
	long timetag;
	
	@JSONField(name = "gname")
	String teamName;
	
	@JSONField(name = "operate")
	int action;

	public long getTeamId() {
		return teamId;
	}

	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getTimetag() {
		return timetag;
	}

	public void setTimetag(long timetag) {
		this.timetag = timetag;
	}
	
	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}
}
