/*
 * Asks whether a mobile number is visible: the constructor keeps the IsMobileVisibleReqInfo,
 * encode writes it as JSON, decode parses the reply against NoResInfo, and getCmd returns 418.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.IsMobileVisibleReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class IsMobileVisibleTrans extends FNHttpsTrans {

    public IsMobileVisibleTrans(final IsMobileVisibleReqInfo req_info) {
        super(2000, 2072);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        // NoResInfo is also the decode target of ResetQRTrans, SendCodeTrans and
        // InviteJoinCorpTeamTrans.
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 418;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
