/*
 * Token login variant of LoginTrans: it reuses the parent constructor, so the request data and
 * both base values come from there, and changes only the reported command, 150 instead of 102.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.LoginTokenReqInfo;
import im.yixin.b.qiye.network.http.res.LoginResInfo;

import java.util.HashMap;

/**
 * token 登录
 */
public class LoginTokenTrans extends LoginTrans {
    public LoginTokenTrans(final LoginTokenReqInfo req_info) {
        // Compiles only because LoginTokenReqInfo is assignable to LoginReqInfo, the parent
        // constructor's parameter type.
        super(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, LoginResInfo.class);
    }

    @Override
    public int getCmd() {
        return 150;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
