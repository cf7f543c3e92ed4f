/*
 * Fetches the user's unread feedback count: encode serializes the stored GetFeedbackUnreadReqInfo
 * to JSON, and decode maps the reply onto GetFeedbackUnreadResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetFeedbackUnreadReqInfo;
import im.yixin.b.qiye.network.http.res.GetFeedbackUnreadResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 获取用户的反馈未读信息Trans
 */
public class GetFeedbackUnreadTrans extends FNHttpsTrans {

    /**
     * Keeps the request through setReqData so that encode can read it later. The two fixed
     * integers are passed to FNHttpsTrans.
     */
    public GetFeedbackUnreadTrans(GetFeedbackUnreadReqInfo o) {
        super(2000, 2060);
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
        // Decodes with the checked buildJsonToObj and no field key, unlike the NoCheck
        // transactions such as GetTicketTrans.
        return buildJsonToObj(resultJson, GetFeedbackUnreadResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 558;
    }

    /**
     * Returns null, so any code reading these properties must test for null first.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }


}
