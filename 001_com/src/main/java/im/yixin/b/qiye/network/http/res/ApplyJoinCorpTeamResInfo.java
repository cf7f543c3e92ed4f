/*
 * Serializable bean carrying a single int, authType, exposed through one plain getter and setter.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class ApplyJoinCorpTeamResInfo implements Serializable {

    int authType;

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }
}
