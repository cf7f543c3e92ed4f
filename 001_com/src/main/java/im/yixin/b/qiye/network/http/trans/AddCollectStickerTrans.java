/*
 * Sends an AddCollectStickerReqInfo as a JSON request and reads the reply back as a
 * StickerItemResInfo. The constructor stores the request with setReqData, encode reads it back
 * with getReqData and serialises it through FNHttpsParser, and decode parses the reply text with
 * the inherited buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.AddCollectStickerReqInfo;
import im.yixin.b.qiye.network.http.res.StickerItemResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 添加自定义表情
 */
public class AddCollectStickerTrans extends FNHttpsTrans {

    private static final String TAG = AddCollectStickerTrans.class.getSimpleName();

    public AddCollectStickerTrans(AddCollectStickerReqInfo data) {
        // The first constant is 2000, as in every sibling trans class here; the second, 2077,
        // differs from each sibling's.
        super(2000, 2077);

        setReqData(data);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObj(result, StickerItemResInfo.class);
    }

    @Override
    public int getCmd() {
        return 421;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
