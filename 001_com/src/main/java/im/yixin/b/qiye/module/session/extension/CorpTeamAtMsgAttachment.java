/*
 * Type 12 attachment carrying a CorpTeamAtMsgModel: the parser fills it through parseData, callers
 * may replace it with setData, and packData serializes whatever is held when toJson runs.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.session.model.CorpTeamAtMsgModel;

public class CorpTeamAtMsgAttachment extends CustomAttachment {

    public CorpTeamAtMsgModel getData() {
        return mData;
    }

    public void setData(CorpTeamAtMsgModel mData) {
        this.mData = mData;
    }

    private CorpTeamAtMsgModel mData;

    public CorpTeamAtMsgAttachment() {
        super(12);

    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Mapping errors are printed and swallowed, so getData returns null for a payload that
            // does not fit the model.
            mData = JSON.toJavaObject(data, CorpTeamAtMsgModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(mData);
    }

}
