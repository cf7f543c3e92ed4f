package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class CreateUserReqInfo implements Serializable {
    private String account;
    private String activeCode;
    private Integer isMobileVisible;
    private String mac;
    private String name;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public Integer getIsMobileVisible() {
        return isMobileVisible;
    }

    public void setIsMobileVisible(Integer isMobileVisible) {
        this.isMobileVisible = isMobileVisible;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
