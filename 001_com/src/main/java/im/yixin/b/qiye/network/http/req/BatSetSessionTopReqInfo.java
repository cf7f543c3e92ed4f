/*
 * Batch request wrapping a list of SessionTopInfo entries, each one describing a single session's
 * pin or unpin.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;
import java.util.List;

public class BatSetSessionTopReqInfo implements Serializable {

    private static final long serialVersionUID = -3328268831525553948L;

    /**
     * Stays null until setTopList is called, and the setter stores the caller's list reference as
     * given.
     */
    private List<SessionTopInfo> topList;

    public List<SessionTopInfo> getTopList() {
        return topList;
    }

    public void setTopList(List<SessionTopInfo> topList) {
        this.topList = topList;
    }

}
