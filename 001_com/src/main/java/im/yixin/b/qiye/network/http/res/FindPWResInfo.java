/*
 * Serializable bean holding one string, key2, with a getter, a setter and a fixed serial version
 * UID.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class FindPWResInfo implements Serializable {
    private static final long serialVersionUID = 628631161455719014L;
    private String key2;

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

}
