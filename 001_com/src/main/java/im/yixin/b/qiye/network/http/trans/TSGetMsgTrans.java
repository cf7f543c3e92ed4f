/*
 * Builds a request whose body is the JSON form of a TSGetMsgReqInfo and whose reply becomes a
 * TSGetMsgResInfo plus a list of TSMessage models. The constructor stores the request, encode
 * serializes it, and decode parses the reply and then fills that list through setMyMsgs.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.module.teamsns.model.TSMessage;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.TSGetMsgReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetMsgResInfo;
import im.yixin.b.qiye.network.http.res.TSMessageResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.ArrayList;
import java.util.HashMap;

public class TSGetMsgTrans extends FNHttpsTrans {

    public TSGetMsgTrans(TSGetMsgReqInfo req) {
        super(2000, 0x7fa);
        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String p) throws NetDatasFormatException {
        // The object returned by this call is what decode returns at the end. The converted list
        // goes onto the object read back through getResData.
        Object res = buildJsonToObj(p, TSGetMsgResInfo.class);
        if (isSuccess()) {
            TSGetMsgResInfo resData = (TSGetMsgResInfo) getResData();
            ArrayList<TSMessageResInfo> _msgs = resData.getMsgs();
            ArrayList<TSMessage> _myMsgs = new ArrayList<TSMessage>();
            // A null msgs field produces an empty list, so on success setMyMsgs always receives a
            // list and never null.
            if (_msgs != null) {
                // build() runs on each entry before to() converts it, and the converted messages
                // keep the reply's order.
                for (TSMessageResInfo info : _msgs) {
                    info.build();
                    _myMsgs.add(info.to());
                }
            }
            resData.setMyMsgs(_myMsgs);
        }
        // 最后返回
        return res;
    }

    @Override
    public int getCmd() {
        return 0x213;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
