package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetUserInfoReqInfo implements Serializable {
    private String uid;
    private String contactId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}
