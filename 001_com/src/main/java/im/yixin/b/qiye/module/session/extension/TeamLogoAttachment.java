/*
 * Type 1000 attachment with no payload: parseData ignores its input and packData returns null, so
 * toJson writes only the type.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 团队Logo消息Attachment
 */
public class TeamLogoAttachment extends CustomAttachment {
    public TeamLogoAttachment() {
        super(1000);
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
