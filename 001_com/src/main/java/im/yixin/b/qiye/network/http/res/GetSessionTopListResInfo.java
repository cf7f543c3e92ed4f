/*
 * Serializable bean wrapping an ArrayList of SessionTopInfo under the name result.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.network.http.req.SessionTopInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拉取置顶会话
 */
public class GetSessionTopListResInfo implements Serializable {

    /**
     * This serialVersionUID value is the same one declared in GetFrequentUserListResInfo and
     * GetUserInfoListResInfo.
     */
    private static final long serialVersionUID = -7004466949630745376L;
    private ArrayList<SessionTopInfo> result;

    public ArrayList<SessionTopInfo> getResult() {
        return result;
    }

    public void setResult(ArrayList<SessionTopInfo> result) {
        this.result = result;
    }


}
