/*
 * Wraps a user-info request: encode serializes the stored GetUserInfoReqInfo, decode maps the
 * reply onto GetUserInfoResInfo, getCmd reports 442, and a static helper tells a result handler
 * whether a finished transaction fetched the signed-in user's own info and succeeded.
 */
package im.yixin.b.qiye.network.http.trans;

import android.text.TextUtils;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.GetUserInfoReqInfo;
import im.yixin.b.qiye.network.http.res.GetUserInfoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

public class GetUserInfoTrans extends FNHttpsTrans {

    public GetUserInfoTrans(final GetUserInfoReqInfo req_info) {
        super(2000, 2009);
        setReqData(req_info);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(final String result) throws NetDatasFormatException {
        return buildJsonToObj(result, GetUserInfoResInfo.class);
    }

    @Override
    public int getCmd() {
        return 442;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

    /**
     * 是否是获取自己信息的请求且请求成功
     */
    public static final boolean isGetMyInfoSuccess(final Remote r) {
        // Casts without checking, so a Remote carrying any other object type throws
        // ClassCastException; the uid comparison runs first and isSuccess is reached only when it
        // matches, and TextUtils.equals treats two nulls as equal.
        GetUserInfoTrans t = (GetUserInfoTrans) r.getObject();
        return TextUtils.equals(((GetUserInfoReqInfo) t.getReqData()).getUid(), AccountHelper
                .getMyUid()) &&
                t.isSuccess();
    }
}
