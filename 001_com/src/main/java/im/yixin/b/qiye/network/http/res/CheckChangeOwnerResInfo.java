/*
 * Serializable bean with one int, gOwnLimit, read and set through getgOwnLimit and setgOwnLimit,
 * with no further logic.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * 转让群主
 */
public class CheckChangeOwnerResInfo implements Serializable{


    private static final long serialVersionUID = -5984313165868603499L;

    private int gOwnLimit;

    public int getgOwnLimit() {
        return gOwnLimit;
    }

    public void setgOwnLimit(int gOwnLimit) {
        this.gOwnLimit = gOwnLimit;
    }
}
