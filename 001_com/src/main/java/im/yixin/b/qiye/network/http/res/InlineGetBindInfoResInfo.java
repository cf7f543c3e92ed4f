/*
 * Serializable bean holding a list of bound entries as strings, an int hasBind flag and a boxed
 * bindTime.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

public class InlineGetBindInfoResInfo implements Serializable {
    private List<String> allBind; //绑定列表
    private int hasBind;
    /**
     * bindTime is a boxed Long, so it can be null when never set, unlike hasBind, which defaults
     * to 0. Unboxing a null value to a long throws a NullPointerException.
     */
    private Long bindTime;

    public List<String> getAllBind() {
        return allBind;
    }

    public void setAllBind(List<String> allBind) {
        this.allBind = allBind;
    }

    public int getHasBind() {
        return hasBind;
    }

    public void setHasBind(int hasBind) {
        this.hasBind = hasBind;
    }

    public Long getBindTime() {
        return bindTime;
    }

    public void setBindTime(Long bindTime) {
        this.bindTime = bindTime;
    }
}
