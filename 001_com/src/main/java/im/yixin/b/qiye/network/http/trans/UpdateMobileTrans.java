/*
 * Wraps one HTTPS call. The constructor stores the request object, and encode turns it into JSON
 * for FNHttpsTrans to encrypt. decode parses the decrypted reply as NoResInfo, which records the
 * result code, message and body on the transaction.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.UpdateMobileReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class UpdateMobileTrans extends FNHttpsTrans
{

    public UpdateMobileTrans(UpdateMobileReqInfo reqInfo)
    {
        // The two numbers become the transaction's what and action, which also form its key.
        super(2000, 2071);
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
        // The command number goes to FNHttpsPolicy.buildUrl to build this request's URL, and it is
        // also stored on the background record during construction.
        return 417;
    }
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }
    
}
