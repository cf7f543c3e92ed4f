/*
 * Deletes a collected sticker: the constructor stores a DeleteCollectStickerReqInfo, encode sends
 * it as JSON, and decode reads the reply into StickerDeleteResInfo through buildJsonToObj, not the
 * NoCheck variant used by the create and upgrade transactions.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.DeleteCollectStickerReqInfo;
import im.yixin.b.qiye.network.http.res.StickerDeleteResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 删除收藏贴图
 */
public class DeleteCollectStickerTrans extends FNHttpsTrans {

    public DeleteCollectStickerTrans(DeleteCollectStickerReqInfo req) {
        super(2000, 2078);
        // Sets the payload that encode serializes.
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, StickerDeleteResInfo.class);
    }

    @Override
    public int getCmd() {
        return 422;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
