/*
 * Serializable bean holding a list of CorpTeamApplyModel behind one getter and setter.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import im.yixin.b.qiye.module.team.model.CorpTeamApplyModel;

import java.io.Serializable;
import java.util.List;

public class FetchCorpTeamApplyListResInfo implements Serializable {

    /**
     * fastjson reads the JSON key list into data, and the field stays null when that key is
     * missing.
     */
    @JSONField(name = "list")
    List<CorpTeamApplyModel> data;

    public List<CorpTeamApplyModel> getData() {
        return data;
    }

    public void setData(List<CorpTeamApplyModel> data) {
        this.data = data;
    }
}
