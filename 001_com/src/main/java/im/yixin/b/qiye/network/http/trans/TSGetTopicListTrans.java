/*
 * A transaction with no constructor argument that sends whatever getReqData holds as JSON and
 * parses the reply into TSGetTopicListResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.res.TSGetTopicListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSGetTopicListTrans extends FNHttpsTrans {

    public TSGetTopicListTrans() {
        super(2000, 0x7fe);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // The key "topics" goes to buildJsonToObj along with the target class, unlike the
        // two-argument form used by the remove transactions.
        return buildJsonToObj(p, TSGetTopicListResInfo.class, "topics");
    }

    @Override
    public int getCmd() {
        return 0x217;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
