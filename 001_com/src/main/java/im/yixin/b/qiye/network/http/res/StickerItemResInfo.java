package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class StickerItemResInfo implements Serializable {
    private String infoJson;

    public String getInfoJson() {
        return infoJson;
    }

    public void setInfoJson(String infoJson) {
        this.infoJson = infoJson;
    }
}
