/*
 * Variant of the QR join transaction built on FNSignGetHttpsTrans: it takes no request object,
 * encode returns null so no body is produced here, and the reply is read into
 * EnterGroupByQRResInfo with the NoCheck helper.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.res.EnterGroupByQRResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNSignGetHttpsTrans;

import java.util.HashMap;

/**
 * 扫描二维码入群操作
 */
public class EnterGroupByQRSTrans extends FNSignGetHttpsTrans {
    public EnterGroupByQRSTrans() {
        super(1000, 1001);
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObjNoCheck(respBody, EnterGroupByQRResInfo.class);
    }

    @Override
    public Object encode() {
        return null;
    }

    @Override
    public int getCmd() {
        // Returns 10000, where EnterGroupByQRTrans returns 706.
        return 10000;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
