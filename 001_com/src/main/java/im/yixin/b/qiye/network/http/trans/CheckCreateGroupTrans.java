/*
 * Sends a CheckCreateGroupReqInfo as JSON and decodes the reply into CheckCreateGroupResInfo
 * through buildJsonToObjNoCheck.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CheckCreateGroupReqInfo;
import im.yixin.b.qiye.network.http.res.CheckCreateGroupResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 创建群验证
 */
public class CheckCreateGroupTrans extends FNHttpsTrans {

    public CheckCreateGroupTrans(CheckCreateGroupReqInfo data) {
        // 2017 and getCmd's 700 are the lowest values among the four group check classes.
        super(2000, 2017);

        setReqData(data);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        // This uses the same NoCheck parsing as the other group check classes.
        return buildJsonToObjNoCheck(result, CheckCreateGroupResInfo.class);
    }

    @Override
    public int getCmd() {
        return 700;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
