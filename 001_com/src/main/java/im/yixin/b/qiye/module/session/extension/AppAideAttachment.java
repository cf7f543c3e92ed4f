/*
 * Type 1 attachment that reads its data object into the inherited AppAideInfo field and writes it
 * back out as a JSON object.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.network.http.res.AppAideInfo;

/**
 * 应用助手消息Attachment
 */
public class AppAideAttachment extends AppAideBaseAttachment {

    public AppAideAttachment() {
        super(1);

    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // A payload that fastjson cannot map is only printed, so mAppAide stays null and
            // getAppAide returns null.
            mAppAide = JSON.toJavaObject(data, AppAideInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(mAppAide);
    }

}
