/*
 * Type 404 attachment with no payload: parseData ignores its input and packData returns null, so
 * toJson writes only the type.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 未知消息Attachment
 */
public class UnkonwAttachment extends CustomAttachment {
    public UnkonwAttachment() {
        super(404);
    }

    @Override
    protected void parseData(JSONObject data) {
        // 不携带数据
    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
