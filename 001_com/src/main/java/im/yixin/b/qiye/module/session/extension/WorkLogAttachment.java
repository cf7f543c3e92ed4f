/*
 * Type 11 attachment holding a WorkLogModel: parseData maps the data object onto it, setData can
 * replace it, and packData serializes the current model for the inherited toJson.
 */
package im.yixin.b.qiye.module.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.session.model.WorkLogModel;

/**
 * 工作日志消息Attachment
 */
public class WorkLogAttachment extends CustomAttachment {

    private WorkLogModel data;

    public WorkLogAttachment() {
        super(11);
    }

    @Override
    protected void parseData(JSONObject object) {
        try {
            // Mapping failures are printed and leave the field unchanged, which is null on a
            // freshly parsed instance.
            data = JSON.toJavaObject(object, WorkLogModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(data);
    }

    public WorkLogModel getData() {
        return data;
    }

    public void setData(WorkLogModel data) {
        this.data = data;
    }
}
