package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class SetRemarkNameReqInfo implements Serializable {
    private String guid;
    private String remark;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
