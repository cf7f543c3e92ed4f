/*
 * Sends a ValidPWReqInfo as encrypted JSON, the same request type ValidPWTrans uses but under a
 * different action and command number. The reply carries no typed body, since it is parsed as
 * NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ValidPWReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class ValidPWForSettingTrans  extends FNHttpsTrans{

    public ValidPWForSettingTrans(ValidPWReqInfo reqInfo) {
        // The what value matches ValidPWTrans and the action differs, so the keys of the two never
        // collide.
        super(2000, 2024);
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
        // This command selects the endpoint that getURL builds.
        return 406;
    }
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }

}
