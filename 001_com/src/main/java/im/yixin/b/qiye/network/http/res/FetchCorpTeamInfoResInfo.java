/*
 * Serializable bean wrapping one CorpTeamModel.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import im.yixin.b.qiye.module.contact.model.CorpTeamModel;

import java.io.Serializable;

public class FetchCorpTeamInfoResInfo implements Serializable {

    /**
     * fastjson maps the JSON key group onto the field team, so the Java name differs from the wire
     * name.
     */
    @JSONField(name = "group")
    CorpTeamModel team;

    public CorpTeamModel getTeam() {
        return team;
    }

    public void setTeam(CorpTeamModel team) {
        this.team = team;
    }
}
