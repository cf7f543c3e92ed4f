/*
 * Submits user feedback: the CreateFeedbackReqInfo passed to the constructor is stored as request
 * data, encoded as JSON, and the reply is parsed into NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CreateFeedbackReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 创建反馈
 */
public class CreateFeedbackTrans extends FNHttpsTrans{
    public CreateFeedbackTrans(CreateFeedbackReqInfo requestInfo) {
        super(2000, 2061);
        setReqData(requestInfo);
    }

    @Override
    public Object encode() {
       // Serializes the object the constructor stored through setReqData.
       return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        // Uses the NoCheck helper, as the upgrade check does, rather than buildJsonToObj.
        return buildJsonToObjNoCheck(respBody, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 560;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
