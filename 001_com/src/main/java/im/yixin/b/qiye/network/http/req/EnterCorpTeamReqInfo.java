/*
 * Request body for entering a company team. It sends the team id under the JSON key "gid",
 * together with a message id and a timestamp.
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EnterCorpTeamReqInfo implements Serializable {
    @JSONField(name = "gid")
    private String teamId;
    /**
     * deserialize = true is the fastjson default, so msgId and timetag are read and written under
     * their own names like any other field.
     */
    @JSONField(deserialize = true)
    private String msgId;
    @JSONField(deserialize = true)
    private long timetag;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }
}
