/*
 * Fetches unread task messages: the FetchUnreadTaskMessagesReqInfo given to the constructor is
 * serialized by encode, and the reply is decoded into FetchUnreadTaskMessagesResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchUnreadTaskMessagesReqInfo;
import im.yixin.b.qiye.network.http.res.FetchUnreadTaskMessagesResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class FetchUnreadTaskMessagesTrans extends FNHttpsTrans {

    /**
     * Saves the request through setReqData so that encode can retrieve it with getReqData. The two
     * integers pass unchanged to FNHttpsTrans.
     */
    public FetchUnreadTaskMessagesTrans(FetchUnreadTaskMessagesReqInfo o) {
        super(2000, 2143);
        setReqData(o);
    }

    /**
     * 生成json
     */
    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    /**
     * 解析json
     */
    @Override
    public Object decode(String resultJson) throws NetDatasFormatException {
        // Goes through the checked buildJsonToObj rather than the NoCheck variant, and passes no
        // field key.
        return buildJsonToObj(resultJson, FetchUnreadTaskMessagesResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 635;
    }

    /**
     * Returns null, so any caller iterating these properties must guard against null first.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
