package im.yixin.b.qiye.network.http.trans;

import im.yixin.b.qiye.common.exceptions.NetDatasFormatException;
import im.yixin.b.qiye.module.todo.data.Comment;
import im.yixin.b.qiye.network.http.policy.FNHttpsParser;
import im.yixin.b.qiye.network.http.req.AddTaskCommentReqInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.HashMap;

/**
 * 发表待办事宜评论
 * 
 */
public class AddTaskCommentTrans extends FNHttpsTrans {
	
	public AddTaskCommentTrans(AddTaskCommentReqInfo req) {
		super(2000, 2141);

		setReqData(req);
	}

	@Override
	public Object encode() {
		return FNHttpsParser.buildObjToJson(getReqData());
	}

	@Override
	public Object decode(String result) throws NetDatasFormatException {
		return buildJsonToObj(result, Comment.class);
	}

	@Override
	public int getCmd() {
		// This is a fixed value. getCmd ignores the request, so every instance reports 629.
		return 629;
	}

	@Override
	public HashMap<String, String> getPropertys() {
		return null;
	}
}
