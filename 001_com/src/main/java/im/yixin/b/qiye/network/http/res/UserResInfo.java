package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class UserResInfo implements Serializable {
    private String i;
    private int s;
    private String u;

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

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }
}
