/*
 * Sends an InviteJoinCorpTeamReqInfo, serialized to JSON by encode, under command 715, and decode
 * parses the reply with buildJsonToObj against NoResInfo.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.InviteJoinCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 邀请用户加入到群
 */
public class InviteJoinCorpTeamTrans extends FNHttpsTrans {
	public InviteJoinCorpTeamTrans(final InviteJoinCorpTeamReqInfo req_info) {
		super(2000, 2154);
		setReqData(req_info);
	}

	@Override
	public Object encode() {
		return FNHttpsParser.buildObjToJson(getReqData());
	}

	@Override
	public Object decode(final String result) throws NetDatasFormatException {
		// Decodes against NoResInfo, so no typed response body is defined for this request.
		return buildJsonToObj(result,
				NoResInfo.class);
	}

	@Override
	public int getCmd() {
		return 715;
	}

	@Override
	public HashMap<String, String> getPropertys() {
		return null;
	}
}
