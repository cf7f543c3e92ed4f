/*
 * Fetches tasks by sending a stored FetchTasksReqInfo as JSON and decoding the reply into
 * FetchTasksResInfo. The constructor has to run first, because it is the only place where the
 * request is set.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchTasksReqInfo;
import im.yixin.b.qiye.network.http.res.FetchTasksResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class FetchTasksTrans extends FNHttpsTrans {

    /**
     * Hands two fixed integers to FNHttpsTrans and saves the request for encode to serialize.
     */
    public FetchTasksTrans(FetchTasksReqInfo o) {
        super(2000, 2131);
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
        // Maps the whole reply string onto FetchTasksResInfo without a field key.
        return buildJsonToObj(resultJson, FetchTasksResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 620;
    }

    /**
     * Null is returned instead of a map, so code reading these properties must handle null.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
