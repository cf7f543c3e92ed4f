/*
 * Sends a FindPWReqInfo as JSON and decodes the reply into FindPWResInfo. The request is stored
 * once in the constructor and read back by encode through getReqData.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FindPWReqInfo;
import im.yixin.b.qiye.network.http.res.FindPWResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class FindPWTrans extends FNHttpsTrans {

    /**
     * Passes two fixed integers to FNHttpsTrans, then stores the request that encode will
     * serialize.
     */
    public FindPWTrans(FindPWReqInfo o) {
        super(2000, 2008);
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
        // Calls the checked buildJsonToObj with only the result class, with no field key and no
        // NoCheck variant.
        return buildJsonToObj(resultJson, FindPWResInfo.class);
    }

    /**
     * 获取CMD
     */
    @Override
    public int getCmd() {
        return 106;
    }

    /**
     * Yields null rather than an empty map, which callers reading these properties must tolerate.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
