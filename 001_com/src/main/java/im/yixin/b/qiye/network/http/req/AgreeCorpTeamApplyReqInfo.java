/*
 * Request body carrying the numeric id of one team application to accept.
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 群申请同意
 */
public class AgreeCorpTeamApplyReqInfo implements Serializable {
    /**
     * Sent under the JSON key "id" instead of the field name applyId.
     */
    @JSONField(name = "id")
    long applyId;

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }
}
