package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class InviteActiveReqInfo implements Serializable {
    private String guid;
    private String mac;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
