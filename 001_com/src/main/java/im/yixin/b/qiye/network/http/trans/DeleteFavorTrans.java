/*
 * Removes a favorite: a DeleteFavorReqInfo is stored by the constructor, turned into JSON by
 * encode, and the response is mapped onto FavorDeleteResInfo by buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.DeleteFavorReqInfo;
import im.yixin.b.qiye.network.http.res.FavorDeleteResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 删除收藏
 */
public class DeleteFavorTrans extends FNHttpsTrans {
    public DeleteFavorTrans(DeleteFavorReqInfo reqInfo) {
        super(2000, 2087);
        // Must be set here, since encode has no other source for the request.
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, FavorDeleteResInfo.class);
    }

    @Override
    public int getCmd() {
        return 434;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Null means no extra properties are added.
        return null;
    }
}
