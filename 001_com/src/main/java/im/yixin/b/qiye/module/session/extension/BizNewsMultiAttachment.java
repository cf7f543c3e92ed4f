/*
 * Type 9 attachment for a list of news items. The parser wraps the incoming array as an "infos"
 * object, which parseData maps to BizNewsMultiInfo. toJson unwraps it and sends the infos list
 * back as a bare array under data.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.network.http.res.BizNewsMultiInfo;

/**
 * 业务新闻（多条）消息Attachment
 */
public class BizNewsMultiAttachment extends CustomAttachment {

    private BizNewsMultiInfo multiInfos;

    public BizNewsMultiAttachment() {
        super(9);

    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Maps through a JSON string; a mapping failure is printed and leaves multiInfos null.
            multiInfos = JSONObject.parseObject(data.toJSONString(), BizNewsMultiInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    public String toJson(boolean send) {
        // Overrides the base toJson because packData returns null here; a null multiInfos yields a
        // message holding only the type.
        return CustomAttachParser.packData(type, multiInfos == null ? null : (JSONArray) JSONArray.toJSON(multiInfos.getInfos()));
    }

    public BizNewsMultiInfo getMultiInfos() {
        return multiInfos;
    }
}
