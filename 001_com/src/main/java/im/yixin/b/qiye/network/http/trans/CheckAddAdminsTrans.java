/*
 * Sends a CheckAddAdminsReqInfo as JSON and parses the reply into CheckAddAdminsResInfo with
 * buildJsonToObjNoCheck. CheckAddMemberToGroupTrans, CheckChangeOwnerTrans and
 * CheckCreateGroupTrans do the same.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CheckAddAdminsReqInfo;
import im.yixin.b.qiye.network.http.res.CheckAddAdminsResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 批量管理员验证
 */

public class CheckAddAdminsTrans extends FNHttpsTrans {

    public CheckAddAdminsTrans(CheckAddAdminsReqInfo req) {
        super(2000, 2020);

        setReqData(req);
    }

    @Override
    public Object encode() {
        return FNHttpsParser.buildObjToJson(getReqData());
    }

    @Override
    public Object decode(String result) throws NetDatasFormatException {
        return buildJsonToObjNoCheck(result, CheckAddAdminsResInfo.class);
    }

    @Override
    public int getCmd() {
        // 703 completes the run from 700 to 703 used by the four group check classes.
        return 703;
    }

    @Override
    public HashMap<String, String> getPropertys() {
        return null;
    }

}
