/*
 * Type 8 attachment holding one news item: parseData maps the data object onto a
 * BizNewsSingleInfo, and packData converts it back to a JSON object for the inherited toJson.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.network.http.res.BizNewsSingleInfo;

/**
 * 业务新闻（单条）消息Attachment
 */
public class BizNewsSingleAttachment extends CustomAttachment {

    private BizNewsSingleInfo singleInfo;

    public BizNewsSingleAttachment() {
        super(8);

    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // On a mapping failure the exception is only printed and singleInfo stays null, which
            // packData turns into a message without a data key.
            singleInfo = JSON.toJavaObject(data, BizNewsSingleInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(singleInfo);
    }

    public BizNewsSingleInfo getSingleInfo() {
        return singleInfo;
    }
}
