package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 拉取备注列表: the remarks set on colleagues, each with its update time (the next sync's time tag).
 */
public class GetRemarkResInfo implements Serializable {
    private List<RemarkItem> items;

    public List<RemarkItem> getItems() {
        return items;
    }

    public void setItems(List<RemarkItem> items) {
        this.items = items;
    }

    /**
     * Orders by update time, older first, so the last one's time is the next time tag.
     */
    public static class RemarkItem implements Serializable, Comparable<RemarkItem> {
        private String guid;
        private String remark;
        private long updateTime;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int compareTo(RemarkItem another) {
            return Long.compare(updateTime, another.updateTime);
        }
    }
}
