/*
 * Type 1001 attachment with no payload: parseData ignores its input and packData returns null, so
 * toJson writes only the type.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 应用助手Logo消息Attachment
 */
public class AppAideLogoAttachment extends CustomAttachment {
    public AppAideLogoAttachment() {
        super(1001);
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
