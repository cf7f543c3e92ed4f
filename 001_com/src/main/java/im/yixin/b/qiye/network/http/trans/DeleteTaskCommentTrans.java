/*
 * Deletes a comment on a task: the constructor keeps a DeleteTaskCommentReqInfo, encode serializes
 * it with FNHttpsParser, and decode parses the reply into NoResInfo through buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.DeleteTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 删除任务的评论
 */
public class DeleteTaskCommentTrans extends FNHttpsTrans {
    public DeleteTaskCommentTrans(DeleteTaskCommentReqInfo reqInfo) {
        super(2000, 2142);
        setReqData(reqInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        // This has the same NoResInfo target as DeleteTaskTrans; only the request type,
        // constructor arguments and command number differ.
        return buildJsonToObj(respBody, NoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 630;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
