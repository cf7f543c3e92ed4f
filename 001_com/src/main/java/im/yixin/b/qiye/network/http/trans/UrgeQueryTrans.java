/*
 * Posts an UrgeReqInfo as encrypted JSON and decodes the reply into UrgeResInfo. That typed body
 * is then available through getResData, with isSuccess telling whether the code was 200.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.UrgeReqInfo;
import im.yixin.b.qiye.network.http.res.UrgeResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class UrgeQueryTrans extends FNHttpsTrans {

    public UrgeQueryTrans(UrgeReqInfo reqInfo) {
        super(2000, 2117);
        this.setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(this.getReqData());
    }

    @Override
    public Object decode(String debody) throws NetDatasFormatException {
        // A reply that is empty after decryption never reaches here, because buildResposeBody
        // rejects it first.
        return buildJsonToObj(debody, UrgeResInfo.class);
    }

    @Override
    public int getCmd() {
        // The inherited getURL builds the endpoint from this number.
        return 439;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
