/*
 * Serializable push payload with a user id, an update time and a client identifier, each a plain
 * property. It declares no serialVersionUID, so Java derives one from the class shape.
 */
package im.yixin.b.qiye.nim.fnpush.msg;

import java.io.Serializable;

public class RemoveMobileMsg implements Serializable {

    private String uid;

    private long updateTIme;

    private int client;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getUpdateTIme() {
        return updateTIme;
    }

    public void setUpdateTIme(long updateTIme) {
        this.updateTIme = updateTIme;
    }

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }
}
