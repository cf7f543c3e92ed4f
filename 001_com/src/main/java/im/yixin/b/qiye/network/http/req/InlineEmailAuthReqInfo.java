/*
 * Request body pairing a device mac with a mail address. Both are strings stored by their setters
 * without checks.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class InlineEmailAuthReqInfo implements Serializable {

    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    private String mail;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

}
