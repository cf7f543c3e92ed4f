/*
 * Sends a TSCountReqInfo under command 529 and parses the reply into a TSCountResInfo. When the
 * call succeeds and the reply carries a last message, decode builds that message and stores the
 * output of its to() back on the same result. The returned object is always what buildJsonToObj
 * produced.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSCountReqInfo;
import im.yixin.b.qiye.network.http.res.TSCountResInfo;
import im.yixin.b.qiye.network.http.res.TSMessageResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class TSCountTrans extends FNHttpsTrans {

    public TSCountTrans(TSCountReqInfo reqData) {
        super(2000, 2040);
        setReqData(reqData);
    }

    @Override
    public int getCmd() {
        return 529;
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // Parsing must come first, because isSuccess and getResData are read only after
        // buildJsonToObj has run.
        Object obj = buildJsonToObj(result, TSCountResInfo.class);
        if(isSuccess()) {
            TSMessageResInfo msg = ((TSCountResInfo)getResData()).getLastMsg();
            // If there is no last message, the result is returned unchanged and setMyLastMsg is
            // skipped.
            if(msg == null) {
                return obj;
            }

            // build() is called before to(), and the output of to() is stored through setMyLastMsg
            // on the same result object.
            msg.build();
            ((TSCountResInfo)getResData()).setMyLastMsg(msg.to());
        }

        // Reached on failure, or after a last message has been stored. Either way, the object from
        // buildJsonToObj is returned.
        return obj;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
