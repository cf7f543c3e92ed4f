package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class DeleteCollectStickerReqInfo implements Serializable {
    private long[] ids;

    public long[] getIds() {
        return ids;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }
}
