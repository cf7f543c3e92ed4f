package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

public class GetVisiblePermissionResInfo implements Serializable {
    private List<String> depIds;

    public List<String> getDepIds() {
        return depIds;
    }

    public void setDepIds(List<String> depIds) {
        this.depIds = depIds;
    }
}
