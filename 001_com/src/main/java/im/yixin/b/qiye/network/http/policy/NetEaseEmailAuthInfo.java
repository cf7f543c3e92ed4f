package im.yixin.b.qiye.network.http.policy;

import java.io.Serializable;

/**
 * A signed-in mailbox session: the mailbox, the mail server's address, the session id and the
 * cookie its calls carry.
 */
public class NetEaseEmailAuthInfo implements Serializable {
    private String email;
    private String domain;
    private String sid;
    private String cookie;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
