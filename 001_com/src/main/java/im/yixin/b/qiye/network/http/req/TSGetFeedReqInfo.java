/*
 * Request body naming one feed by feedId, with an attach flag. Both are wrapper types, so an unset
 * value stays null rather than 0 or false.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class TSGetFeedReqInfo implements Serializable {

    private static final long serialVersionUID = -888850037100042526L;

    private Boolean attach;

    private Long feedId;

    public Boolean getAttach() {
        return attach;
    }

    public void setAttach(Boolean attach) {
        this.attach = attach;
    }

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }
}
