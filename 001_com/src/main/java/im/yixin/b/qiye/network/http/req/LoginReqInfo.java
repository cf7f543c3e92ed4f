package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class LoginReqInfo implements Serializable {
    private String account;
    private String password;
    private String mac;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
