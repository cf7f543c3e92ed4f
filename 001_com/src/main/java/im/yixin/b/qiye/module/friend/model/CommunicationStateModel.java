package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The communication-message setting's query answer: the user's setting rows, whose vip says
 * whether communication messages are on (0 off).
 */
public class CommunicationStateModel extends BaseModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /** One setting row. */
    public static class RowsBean implements Serializable {
        private int vip;

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
