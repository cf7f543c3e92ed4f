/*
 * Carries an UpdatePWReqInfo to the server as JSON through the encrypting FNHttpsTrans pipeline.
 * The decrypted reply is parsed into UpdatePWResInfo, so a caller can read a typed body from
 * getResData once decode has run.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.UpdatePWReqInfo;
import im.yixin.b.qiye.network.http.res.UpdatePWResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class UpdatePWTrans extends FNHttpsTrans
{

    public UpdatePWTrans(UpdatePWReqInfo reqInfo)
    {
        super(2000, 2012);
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
        // buildJsonToObj stores the parsed UpdatePWResInfo as resData, along with the code and
        // message.
        return buildJsonToObj(debody, UpdatePWResInfo.class);
    }

    @Override
    public int getCmd()
    {
        // This value selects the URL through FNHttpsPolicy.buildUrl in the inherited getURL.
        return 403;
    }
    
    
    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }
    
}
