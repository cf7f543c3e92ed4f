package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class BindMailAccountReqInfo implements Serializable {
    private String activeCode;
    private String email;
    private String mac;

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
