package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class BizLoginReqInfo implements Serializable {
    private String email;
    private String mac;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
