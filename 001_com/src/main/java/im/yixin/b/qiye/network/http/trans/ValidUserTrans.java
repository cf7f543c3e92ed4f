/*
 * Sends a ValidUserReqInfo as encrypted JSON and parses the decrypted reply into ValidUserResInfo.
 * That typed body is then read from getResData after decode, once isSuccess confirms code 200.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ValidUserReqInfo;
import im.yixin.b.qiye.network.http.res.ValidUserResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class ValidUserTrans extends FNHttpsTrans
{

    public ValidUserTrans(ValidUserReqInfo reqInfo)
    {
        super(2000, 2002);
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
        // Empty text throws NetDatasFormatException; otherwise code, message and the
        // ValidUserResInfo body are copied into the transaction.
        return buildJsonToObj(debody, ValidUserResInfo.class);
    }


    @Override
    public int getCmd()
    {
        // The inherited getURL builds the endpoint from this command number.
        return 100;
    }
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }

}
