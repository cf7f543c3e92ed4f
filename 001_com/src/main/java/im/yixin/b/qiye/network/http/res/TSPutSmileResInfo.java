/*
 * Wraps a single TSSmile in a serializable holder with one getter and one setter.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.teamsns.model.TSSmile;

import java.io.Serializable;

public class TSPutSmileResInfo implements Serializable {
    private static final long serialVersionUID = -7299600493258449850L;
    private TSSmile smile;

    public TSSmile getSmile() {
        return smile;
    }

    public void setSmile(TSSmile smile) {
        this.smile = smile;
    }
}
