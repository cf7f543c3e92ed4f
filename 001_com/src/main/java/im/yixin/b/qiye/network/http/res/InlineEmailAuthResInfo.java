package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * The session of the company mailbox the server opened for the user: the mailbox, the cookie, the
 * mail server's address and the session id.
 */
public class InlineEmailAuthResInfo implements Serializable {
    private String email;
    private String cookie;
    private String domain;
    private String sid;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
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
}
