/*
 * Type 4 attachment with the same AppAideInfo payload as type 1; it maps data into the inherited
 * mAppAide and relies on the base class's packData for output.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.network.http.res.AppAideInfo;

/**
 * 第三方应用消息Attachment
 */
public final class ThridAppAttachment extends AppAideBaseAttachment {
    public ThridAppAttachment() {
        super(4);

    }


    @Override
    protected final void parseData(JSONObject data) {
        try {
            mAppAide = JSON.toJavaObject(data, AppAideInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
