/*
 * Fetches collected stickers: encode serializes the stored GetCollectStickersReq and then stamps
 * it with the current time, and decode parses the reply into StickersResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetCollectStickersReq;
import im.yixin.b.qiye.network.http.res.StickersResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetCollectStickersTrans extends FNHttpsTrans {

    /**
     * Stores the request. The cast in encode relies on it being a GetCollectStickersReq.
     */
    public GetCollectStickersTrans(GetCollectStickersReq reqData) {
        super(2000, 2080);
        setReqData(reqData);
    }

    @Override
    public Object encode() {
        // The cast throws ClassCastException if the stored request has been replaced by another
        // type.
        GetCollectStickersReq reqData = (GetCollectStickersReq) getReqData();
        // The JSON is built before the timetag is updated, so the returned string carries the
        // value held before this call.
        String json = FNHttpsParser.buildObjToJson(getReqData());
        // Stamping after serialization means that only a later encode of the same request object
        // sees this new time.
        reqData.setTimetag(System.currentTimeMillis());
        return json;
    }

    @Override
    public Object decode(String resultJson) throws NetDatasFormatException {
        return buildJsonToObj(resultJson, StickersResInfo.class);
    }

    /**
     * Returns null, so callers must handle a missing properties map.
     */
    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

    /**
     * Unlike most siblings, this override sits after getPropertys. The order has no effect.
     */
    @Override
    public int getCmd() {
        return 424;
    }

}
