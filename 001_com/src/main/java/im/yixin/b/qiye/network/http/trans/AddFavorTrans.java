/*
 * Sends an AddFavorReqInfo as JSON and parses the reply into a FavorListResInfo. The request
 * object stored by the constructor is what encode later serialises.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.AddFavorReqInfo;
import im.yixin.b.qiye.network.http.res.FavorListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 新增收藏
 */

public class AddFavorTrans extends FNHttpsTrans {

    public AddFavorTrans(AddFavorReqInfo req) {
        super(2000, 2088);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // Unlike most siblings, it uses buildJsonToObjNoCheck and passes the extra key "favors"
        // along with the target class.
        return buildJsonToObjNoCheck(result, FavorListResInfo.class, "favors");
    }

    @Override
    public int getCmd() {
        return 438;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
