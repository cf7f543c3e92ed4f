/*
 * Type 13 attachment with no payload: parseData does nothing and packData returns null, so toJson
 * writes only the type.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 申请加好友自定义消息
 */
public class ApplyFriendAttachment extends CustomAttachment {
    public ApplyFriendAttachment() {
        super(13);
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
