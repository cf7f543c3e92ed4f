package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class BizNewsMultiInfo implements Serializable {
    private String infos;

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }
}
