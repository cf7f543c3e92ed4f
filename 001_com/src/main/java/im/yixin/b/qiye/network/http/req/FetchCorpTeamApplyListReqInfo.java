/*
 * Paging request for company team join applications. It holds a timestamp anchor, a page size, a
 * direction flag and a login flag.
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 公司群申请列表
 */
public class FetchCorpTeamApplyListReqInfo implements Serializable {
    /**
     * The anchor timestamp is sent under the key "timetag", and it is 0 until set.
     */
    @JSONField(name = "timetag")
    private long anchor;
    private int limit;
    /**
     * Sent under the key "up", and it is false unless setLatest(true) is called.
     */
    @JSONField(name = "up")
    private boolean latest;
    /**
     * deserialize = false stops fastjson from filling this flag from JSON input, but it does not
     * turn off writing it out.
     */
    @JSONField(deserialize = false)
    private boolean login;

    public long getAnchor() {
        return anchor;
    }

    public void setAnchor(long anchor) {
        this.anchor = anchor;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
