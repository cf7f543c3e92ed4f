/*
 * Fallback attachment for unlisted types: it keeps the data object as a JSON string and parses it
 * again when packing.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 默认自定义消息Attachment
 */
public class DefaultCustomAttachment extends CustomAttachment {
    private String content;

    public DefaultCustomAttachment() {
        // Reports type 0 whatever type the incoming message had, so toJson writes type 0.
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = null;
        try{
            // A null or unparsable content yields null, so the packed message has no data key.
            jsonObject = JSONObject.parseObject(content);
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    public String getContent() {
        return content;
    }
}
