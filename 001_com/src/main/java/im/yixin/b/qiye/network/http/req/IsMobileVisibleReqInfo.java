package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class IsMobileVisibleReqInfo implements Serializable {
    private int isVisible;

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }
}
