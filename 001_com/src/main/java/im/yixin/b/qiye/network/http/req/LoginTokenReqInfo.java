package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class LoginTokenReqInfo implements Serializable {
    private String accessToken;
    private String account;
    private String mac;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
