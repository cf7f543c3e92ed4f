/*
 * Serializable result holder that carries a single composeId string, read and written through one
 * plain getter and setter.
 */
package im.yixin.b.qiye.network.http.res.email;

import java.io.Serializable;

public class GetComposeIdResInfo implements Serializable{
    private static final long serialVersionUID = 9102185070369892900L;
    private String composeId;

    public String getComposeId() {
        return composeId;
    }

    public void setComposeId(String composeId) {
        this.composeId = composeId;
    }
}
