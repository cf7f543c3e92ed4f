/*
 * Base for attachments whose payload is an AppAideInfo: subclasses fill mAppAide in parseData, and
 * packData turns it back into a JSON object for toJson.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.network.http.res.AppAideInfo;

abstract public class AppAideBaseAttachment extends CustomAttachment {

    protected AppAideInfo mAppAide;

    AppAideBaseAttachment(int type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        // A null mAppAide gives null here, so the packed message has no data key.
        return (JSONObject) JSONObject.toJSON(mAppAide);
    }

    public AppAideInfo getAppAide() {
        return mAppAide;
    }
}
