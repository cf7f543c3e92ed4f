/*
 * Fetches the favorites list: the FetchFavorReqInfo stored at construction becomes the JSON
 * request, and the response is mapped onto FetchFavorResInfo through buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.FetchFavorReqInfo;
import im.yixin.b.qiye.network.http.res.FetchFavorResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 获取收藏列表
 */
public class FetchFavorTrans extends FNHttpsTrans {
    public FetchFavorTrans(FetchFavorReqInfo reqInfo) {
        super(2000, 2089);
        // Stored here because encode reads only getReqData.
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, FetchFavorResInfo.class);
    }

    @Override
    public int getCmd() {
        // DeleteFavorTrans uses 434 for the matching delete.
        return 432;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
