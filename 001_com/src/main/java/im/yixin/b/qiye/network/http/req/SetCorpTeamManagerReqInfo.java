/*
 * Request body for changing a team's managers. The team id is sent as "gid", a string of user ids
 * as "uids", and the action as "operate".
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 设置管理员
 */
public class SetCorpTeamManagerReqInfo implements Serializable {
    @JSONField(name = "gid")
    String teamId;

    @JSONField(name = "uids")
    String userIds;

    /**
     * Sent under the key "operate" even though the field is named action, and the string is passed
     * through unchecked.
     */
    @JSONField(name = "operate")
    String action;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
