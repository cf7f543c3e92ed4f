/*
 * Type 2 attachment holding a UrlShare, either filled by parseData from a received payload or
 * passed in through the constructor, and packed back to a JSON object for the inherited toJson.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.teamsns.model.UrlShare;

/**
 * 链接消息
 */
public final class LinkAttachment extends CustomAttachment {

    private UrlShare mUrlShare;

    public LinkAttachment() {
        super(2);

    }

    /**
     * Sending path: no parseData call is needed, since toJson packs the given UrlShare.
     */
    public LinkAttachment(UrlShare infoData) {
        super(2);
        this.mUrlShare = infoData;
    }

    @Override
    protected final void parseData(JSONObject data) {

        try {
            // Mapping errors are printed and leave mUrlShare null.
            mUrlShare = JSON.toJavaObject(data, UrlShare.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(mUrlShare);
    }

    public final UrlShare getLink() {
        return mUrlShare;
    }
}
