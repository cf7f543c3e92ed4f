/*
 * Holds one string, key2, from a response; the accessors read and write it directly.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class UpdatePWResInfo implements Serializable {
    private static final long serialVersionUID = 7705148412650247403L;
    private String key2;

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }
}
