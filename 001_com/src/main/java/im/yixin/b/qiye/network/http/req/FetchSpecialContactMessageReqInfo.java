package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class FetchSpecialContactMessageReqInfo implements Serializable {
    private int isActive;
    private String mac;
    private long uid;

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
