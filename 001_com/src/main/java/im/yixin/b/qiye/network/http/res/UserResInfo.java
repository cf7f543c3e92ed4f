package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * A user record as the server sends it: i user id, s state (2 deleted), u user type.
 */
public class UserResInfo implements Serializable {
    private String i;
    private int s;
    private int u;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getU() {
        return u;
    }

    public void setU(int u) {
        this.u = u;
    }
}
