/*
 * Sends a single SessionTopInfo as JSON and decodes the reply into NoResInfo.
 * BatCancelSessionTopListTrans does the batch form with a different request class.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SessionTopInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 取消设置会话置顶
 * 
 *
 */
public class CancelSessionTopTrans extends FNHttpsTrans {

    public CancelSessionTopTrans(SessionTopInfo req) {
        // 2083 and getCmd's 431 set this call apart; every other step matches the other NoResInfo
        // calls.
        super(2000, 2083);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 431;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
