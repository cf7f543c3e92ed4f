/*
 * Sends a ValidateJsReqInfo as encrypted JSON. Unlike its siblings, decode keeps the result field
 * as a raw string through buildJsonToString instead of mapping it to a class, so callers get text
 * from getResData.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.ValidateJsReqInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class ValidateJsTrans extends FNHttpsTrans {

    public ValidateJsTrans(ValidateJsReqInfo resqinfo) {
        super(2000, 2030);
        this.setReqData(resqinfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(this.getReqData());
    }


    @Override
    public Object decode(String debody) throws NetDatasFormatException 
    {
        // resData ends up holding the result field as a JSON string, and the method returns the
        // full decrypted text.
        return buildJsonToString(debody);
    }


    @Override
    public int getCmd() {
        // FNHttpsPolicy.buildUrl maps this number to the request address.
        return 902;
    }

    @Override
    public HashMap<String, String> getPropertys()
    {
        return null;
    }

   

}
