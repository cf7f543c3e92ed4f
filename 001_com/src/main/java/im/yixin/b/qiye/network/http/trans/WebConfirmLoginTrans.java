/*
 * Sends a WebConfirmLoginReqInfo as encrypted JSON through FNHttpsTrans. The decrypted reply is
 * parsed only for code and message with a NoResInfo body, so the outcome is read through isSuccess
 * and getResMsg.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.WebConfirmLoginReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class WebConfirmLoginTrans extends FNHttpsTrans
{
    public WebConfirmLoginTrans(WebConfirmLoginReqInfo reqInfo)
    {
        // These values become what and action and form part of the key used by buildBgReq.
        super(2000, 2028);
        setReqData(reqInfo);
    }

    @Override
    public Object encode()
    {
        return FNHttpsParser.buildObjToJson(this.getReqData());
    }

    @Override
    public Object decode(String debody) throws NetDatasFormatException
    {
        return buildJsonToObj(debody, NoResInfo.class);
    }

    @Override
    public int getCmd()
    {
        // The inherited getURL asks FNHttpsPolicy for the address tied to this command.
        return 408;
    }
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }
}
