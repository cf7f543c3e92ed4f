/*
 * Login request: the LoginReqInfo passed in is kept as request data and serialized to JSON by
 * encode, decode maps the reply onto LoginResInfo, and getCmd reports 102; LoginTokenTrans extends
 * it and overrides the command.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.LoginReqInfo;
import im.yixin.b.qiye.network.http.res.LoginResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 处理登录请求
 */
public class LoginTrans extends FNHttpsTrans {

    public LoginTrans(final LoginReqInfo req_info) {
        super(2000, 2004);
        setReqData(req_info);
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
        // Subclasses override this; LoginTokenTrans returns 150.
        return 102;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
