/*
 * Type 1002 attachment with no payload: parseData ignores its input and packData returns null, so
 * toJson writes only the type.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 业务新闻Logo消息Attachment
 */
public class BizNewsLogoAttachment extends CustomAttachment {
    public BizNewsLogoAttachment() {
        super(1002);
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
