/*
 * Searches users: encode serializes the SearchUserListReqInfo to JSON, and decode maps the reply
 * onto SearchUserListResInfo, the only call here that passes a third argument to buildJsonToObj.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.SearchUserListReqInfo;
import im.yixin.b.qiye.network.http.res.SearchUserListResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 搜索用户列表
 *
 */
public class SearchUserListTrans extends FNHttpsTrans {

    public SearchUserListTrans(final SearchUserListReqInfo req_info) {
        super(2000, 2076);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        // The extra "list" argument is a key string handed to the base parser; no other
        // transaction in this package supplies one.
        return buildJsonToObj(result, SearchUserListResInfo.class, "list");
    }

    @Override
    public int getCmd() {
        return 446;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
