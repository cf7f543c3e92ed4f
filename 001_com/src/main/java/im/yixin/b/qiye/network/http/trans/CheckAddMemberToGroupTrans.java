/*
 * Sends a CheckAddMemberToGroupReqInfo as JSON and decodes the reply into
 * CheckAddMemberToGroupResInfo through buildJsonToObjNoCheck.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CheckAddMemberToGroupReqInfo;
import im.yixin.b.qiye.network.http.res.CheckAddMemberToGroupResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 批量成员验证
 */

public class CheckAddMemberToGroupTrans extends FNHttpsTrans {

    public CheckAddMemberToGroupTrans(CheckAddMemberToGroupReqInfo req) {
        // 2019 sits between CheckChangeOwnerTrans's 2018 and CheckAddAdminsTrans's 2020, and the
        // first argument is 2000, as in every class here.
        super(2000, 2019);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObjNoCheck(result, CheckAddMemberToGroupResInfo.class);
    }

    @Override
    public int getCmd() {
        // This value is returned unchanged for every instance.
        return 702;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }
}
