/*
 * Empty serializable result type that declares only a fixed serialVersionUID.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class SetBusyResInfo implements Serializable {
    private static final long serialVersionUID = 8281583017832732503L;
}
