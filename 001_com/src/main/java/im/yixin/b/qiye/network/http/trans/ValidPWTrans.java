/*
 * Sends a ValidPWReqInfo as encrypted JSON under its own action and command number. The reply is
 * decoded only for code and message, because the body type is NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ValidPWReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class ValidPWTrans extends FNHttpsTrans
{

    public ValidPWTrans(ValidPWReqInfo reqInfo)
    {
        // The action differs from ValidPWForSettingTrans even though the request class is the
        // same.
        super(2000, 2007);
        this.setReqData(reqInfo);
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
        // getURL derives the address from this number through FNHttpsPolicy.
        return 105;
    }
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }

}
