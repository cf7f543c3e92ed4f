/*
 * Empty serializable result type that declares only a fixed serialVersionUID.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class TSRemoveFeedResInfo implements Serializable {
    private static final long serialVersionUID = 7990330074507420903L;
}
