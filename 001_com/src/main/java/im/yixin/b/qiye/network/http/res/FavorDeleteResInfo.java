package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class FavorDeleteResInfo implements Serializable {
    private long[] list;

    public long[] getList() {
        return list;
    }

    public void setList(long[] list) {
        this.list = list;
    }
}
