/*
 * Sends a CancelWebLoginReqInfo as JSON and decodes the reply into NoResInfo through
 * buildJsonToObjNoCheck.
 */
package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.CancelWebLoginReqInfo;
import im.yixin.b.qiye.network.http.res.NoResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 取消web登录
 * 
 */
public class CancelWebLoginTrans extends FNHttpsTrans {
	public CancelWebLoginTrans(CancelWebLoginReqInfo req) {
		super(2000, 2059);

		setReqData(req);
	}

	@Override
	public Object encode() {
		return FNHttpsParser.buildObjToJson(getReqData());
	}

	@Override
	public Object decode(String result) throws NetDatasFormatException {
		// This is the only NoResInfo call here that uses the NoCheck parser; every other NoResInfo
		// class calls buildJsonToObj.
		return buildJsonToObjNoCheck(result, NoResInfo.class);
	}

	@Override
	public int getCmd() {
		return 407;
	}

	@Override
	public HashMap<String, String> getPropertys() {
		return null;
	}

}
