package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class GetTicketResInfo implements Serializable {
    private String st;

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }
}
