package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class EmojiInfo implements Serializable {
    private String suffix;

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
