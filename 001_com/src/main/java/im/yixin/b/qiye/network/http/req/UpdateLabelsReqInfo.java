package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class UpdateLabelsReqInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
