package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class GetTicketReqInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
