package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetUserActiveStatusReqInfo implements Serializable {
    private String account;
    private String email;
    private String mac;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
