package im.yixin.b.qiye.module.contact.model;

import java.io.Serializable;

public class CorpTeamModel implements Serializable {
    private int authMemberNum;
    private int authType;
    private long createTime;
    private String desc;
    private int fixedMemberNum;
    private long id;
    private String name;
    private String state;
    private long enterTime;
    private int isFilter;

    public int getAuthMemberNum() {
        return authMemberNum;
    }

    public void setAuthMemberNum(int authMemberNum) {
        this.authMemberNum = authMemberNum;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFixedMemberNum() {
        return fixedMemberNum;
    }

    public void setFixedMemberNum(int fixedMemberNum) {
        this.fixedMemberNum = fixedMemberNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public int getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(int isFilter) {
        this.isFilter = isFilter;
    }
}
