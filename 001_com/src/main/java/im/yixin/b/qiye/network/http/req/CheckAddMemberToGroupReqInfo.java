package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class CheckAddMemberToGroupReqInfo implements Serializable {
    private int count;
    private String tid;
    private int type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
