/*
 * Serializable bean holding two int limits, gOwnLimit and gMemberLimit, each with a getter and
 * setter.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class CheckCreateGroupResInfo implements Serializable {

    private static final long serialVersionUID = -8096469520400879755L;
    private int gOwnLimit;
    private int gMemberLimit;

    /**
     * These accessors use an uppercase G, as in getGOwnLimit, unlike the lowercase getgOwnLimit in
     * sibling classes, so callers must use this capitalized form.
     */
    public int getGOwnLimit() {
        return gOwnLimit;
    }

    public void setGOwnLimit(int gOwnLimit) {
        this.gOwnLimit = gOwnLimit;
    }

    public int getGMemberLimit() {
        return gMemberLimit;
    }

    public void setGMemberLimit(int gMemberLimit) {
        this.gMemberLimit = gMemberLimit;
    }


}
