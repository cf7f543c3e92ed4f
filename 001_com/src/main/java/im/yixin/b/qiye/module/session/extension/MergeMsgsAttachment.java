/*
 * Type 10 attachment wrapping a MergeMsgsInfo, filled either from a parsed payload or from a
 * constructor argument; it can also report the length of its serialized payload.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.network.http.res.MergeMsgsInfo;

/**
 * 合并消息Attachment
 */
public class MergeMsgsAttachment extends CustomAttachment {

    private MergeMsgsInfo mData;

    private static final String TAG = "MergeMsgsAttachment";

    public MergeMsgsAttachment() {
        super(10);

    }

    public MergeMsgsAttachment(MergeMsgsInfo data) {
        super(10);
        this.mData = data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // A failed mapping is printed and leaves mData null, which getAttachInfoLength reports
            // as 0.
            mData = JSONObject.toJavaObject(data, MergeMsgsInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(mData);
    }

    public MergeMsgsInfo getMergeMsgsData() {
        return mData;
    }

    /**
     * Counts the characters of the packed data object alone, not the full envelope that toJson
     * produces; e.g. a payload serializing to {"a":1} gives 7. A null mData returns 0 before
     * packData could yield null.
     */
    public long getAttachInfoLength() {
        if (mData == null) {
            return 0;
        }
        return packData().toJSONString().length();
    }
}
