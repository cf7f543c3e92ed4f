/*
 * Bundles an openId with an array of long ids as one request object; the constructor, getter and
 * setter pass the array reference through uncopied.
 */
package com.sysarix.kuasheng.im.ui.collect.net.request;

public class DelCollectRequest {
    private long openId;
    private long[] ids;

    public DelCollectRequest(long openId, long[] ids) {
        this.openId = openId;
        this.ids = ids;
    }

    public long getOpenId() {
        return openId;
    }

    public void setOpenId(long openId) {
        this.openId = openId;
    }

    public long[] getIds() {
        return ids;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }
}
