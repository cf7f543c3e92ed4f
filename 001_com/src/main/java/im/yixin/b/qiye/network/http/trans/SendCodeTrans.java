/*
 * Requests a verification code; one request type serves two situations, chosen by the isLogined
 * flag, which changes only the command number getCmd reports, while the JSON body from encode and
 * the NoResInfo decode stay the same.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SendCodeReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 验证码请求
 */
public class SendCodeTrans extends FNHttpsTrans {
    /**
     * Defaults to false, the same value the one-argument constructor passes explicitly.
     */
    private boolean isLogined = false;
    public SendCodeTrans(final SendCodeReqInfo req_info) {
        this(req_info, false);
    }

    public SendCodeTrans(final SendCodeReqInfo req_info, boolean isLogined) {
        super(2000, 2005);
        setReqData(req_info);
        this.isLogined = isLogined;
    }

    @Override
    public int getCmd() {
        // For example new SendCodeTrans(info, true) reports 452, while new SendCodeTrans(info)
        // reports 103.
        if (isLogined) {
            return 452;
        } else {
            return 103;
        }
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
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
