/*
 * Sends a list of sticker ids: unlike its siblings it keeps no request info object, building the
 * JSON body itself in encode as an object with one key, ids, and decoding the reply onto
 * StickersResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.res.StickersResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class MoveCollectStickerTrans extends FNHttpsTrans {
    private long[] ids;

    public MoveCollectStickerTrans(long[] ids) {
        super(2000, 2079);
        // Stores the caller's array reference, so changes to that array before encode runs alter
        // what is sent.
        this.ids = ids;
    }

    @Override
    public Object encode() {
        HashMap<String, Object> params = new HashMap<String, Object>(1);
        params.put("ids", ids);
        return FNHttpsParser.buildObjToJson(params);
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, StickersResInfo.class);
    }

    @Override
    public int getCmd() {
        return 423;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
