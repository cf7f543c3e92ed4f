/*
 * Sends an UpdateUserInfoReqInfo, serialized to JSON by FNHttpsParser and encrypted by the
 * FNHttpsTrans base. The reply is decoded only into code, message and a NoResInfo body, so callers
 * check isSuccess rather than reading payload data.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.UpdateUserInfoReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class UpdateUserInfoTrans  extends FNHttpsTrans
{

    public UpdateUserInfoTrans(UpdateUserInfoReqInfo updateUserInfoReqInfo)
    {
        // These are stored as the final what and action fields and appear in getKey.
        super(2000, 2011);
        this.setReqData(updateUserInfoReqInfo);
    }

    @Override
    public Object encode()
    {
        return FNHttpsParser.buildObjToJson(this.getReqData());
    }

    @Override
    public Object decode(String debody) throws NetDatasFormatException
    {
        return buildJsonToObj(debody,NoResInfo.class);
    }

    @Override
    public int getCmd()
    {
        // getURL asks FNHttpsPolicy for the address that matches this command number.
        return 402;
    }
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }
}
