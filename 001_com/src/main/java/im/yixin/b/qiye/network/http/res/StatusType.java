package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class StatusType implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
