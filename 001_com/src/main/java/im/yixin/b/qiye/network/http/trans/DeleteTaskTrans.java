/*
 * Deletes a task: a DeleteTaskReqInfo stored at construction is sent as JSON by encode, and decode
 * reads the reply into NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.DeleteTaskReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 删除任务
 */
public class DeleteTaskTrans extends FNHttpsTrans {
    public DeleteTaskTrans(DeleteTaskReqInfo reqInfo) {
        super(2000, 2133);
        // Must happen before encode runs, since encode reads the payload only from here.
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObj(respBody, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 622;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        // Returns null, so no extra properties are given.
        return null;
    }
}
