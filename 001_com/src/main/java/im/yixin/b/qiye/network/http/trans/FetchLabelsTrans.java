/*
 * Retrieves the label list: a FetchLabelsReqInfo set in the constructor is serialized by encode,
 * and decode parses the reply into FetchLabelsResInfo with buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchLabelsReqInfo;
import im.yixin.b.qiye.network.http.res.FetchLabelsResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 获取标签列表
 */
public class FetchLabelsTrans extends FNHttpsTrans {
    public FetchLabelsTrans(FetchLabelsReqInfo reqInfo) {
        super(2000, 2134);
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        // This uses the same parse helper as DeleteLabelsTrans, which maps its reply onto
        // NoResInfo instead.
        return buildJsonToObj(respBody,FetchLabelsResInfo.class);
    }

    @Override
    public int getCmd() {
        return 623;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so no extra properties are given.
        return null;
    }
}
