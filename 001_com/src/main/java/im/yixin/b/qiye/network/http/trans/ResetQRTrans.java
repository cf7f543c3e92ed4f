/*
 * Resets a QR code: the ResetQRCodeReqInfo from the constructor is sent as JSON by encode, decode
 * parses the reply against NoResInfo, and getCmd reports 705.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ResetQRCodeReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 重置二维码
 */
public class ResetQRTrans extends FNHttpsTrans {

    public ResetQRTrans(final ResetQRCodeReqInfo req_info) {
        super(2000, 2022);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        // Among these transactions only InviteJoinCorpTeamTrans, with 715, shares the 7xx range
        // with this 705.
        return 705;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
