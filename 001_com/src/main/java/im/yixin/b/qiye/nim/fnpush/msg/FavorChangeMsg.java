/*
 * Serializable push payload that carries only a client identifier, with a plain getter and setter.
 */
package im.yixin.b.qiye.nim.fnpush.msg;

import java.io.Serializable;

public class FavorChangeMsg implements Serializable{

    private int client;

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }
}
