/*
 * Request body setting a frequent-user state. guids holds the target ids in one string, and state
 * holds the int state code, which is 0 until set.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class SetFrequentUserReqInfo implements Serializable {

    private String guids;

    private int state;

    public String getGuids() {
        return guids;
    }

    public void setGuids(String guids) {
        this.guids = guids;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
