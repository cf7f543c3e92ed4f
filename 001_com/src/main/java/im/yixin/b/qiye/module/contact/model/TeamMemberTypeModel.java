package im.yixin.b.qiye.module.contact.model;

import java.io.Serializable;

public class TeamMemberTypeModel implements Serializable {
    private int type;
    private String userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
