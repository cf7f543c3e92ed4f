package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 修改待办事宜
 *
 */
public class ChangeTasksTrans extends FNHttpsTrans {

	/**
	 * The Task itself becomes the request data, and no ReqInfo wrapper is built around it.
	 */
	public ChangeTasksTrans(Task task) {
		super(2000, 2132);

		setReqData(task);
	}

	@Override
	public Object encode() {
		return FNHttpsParser.buildObjToJson(getReqData());
	}

	@Override
	public Object decode(String result) throws NetDatasFormatException {
		return buildJsonToObj(result, Task.class);
	}

	@Override
	public int getCmd() {
		return 621;
	}

	@Override
	public HashMap<String, String> getPropertys() {
		return null;
	}
}
