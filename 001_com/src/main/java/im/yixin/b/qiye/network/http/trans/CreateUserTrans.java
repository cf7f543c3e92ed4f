/*
 * Creates a user: the CreateUserReqInfo passed in is stored as request data, encoded as JSON, and
 * the reply is read into CreateUserResInfo with the NoCheck helper.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CreateUserReqInfo;
import im.yixin.b.qiye.network.http.res.CreateUserResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 创建用户
 */
public class CreateUserTrans extends FNHttpsTrans{

    public CreateUserTrans(CreateUserReqInfo requestInfo){
        super(2000, 2003);
        // Stored before any encode call, which reads it back through getReqData.
        setReqData(requestInfo);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String respBody) throws NetDatasFormatException {
        return buildJsonToObjNoCheck(respBody,CreateUserResInfo.class);
    }

    @Override
    public int getCmd() {
        // Command number for this transaction; no two transactions in this package return the same
        // constant.
        return 101;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
