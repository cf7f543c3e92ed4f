package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class InlineGetBindInfoReqInfo implements Serializable {
    private String mail;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
