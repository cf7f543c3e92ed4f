/*
 * Serializable bean carrying one int limit, gAdminLimit. The lowercase g survives in the accessor
 * names getgAdminLimit and setgAdminLimit.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * 是否能加为管理员
 */
public class CheckAddAdminsResInfo implements Serializable {


    private static final long serialVersionUID = 2887586929382575439L;

    private int gAdminLimit;

    public int getgAdminLimit() {
        return gAdminLimit;
    }

    public void setgAdminLimit(int gAdminLimit) {
        this.gAdminLimit = gAdminLimit;
    }
}
