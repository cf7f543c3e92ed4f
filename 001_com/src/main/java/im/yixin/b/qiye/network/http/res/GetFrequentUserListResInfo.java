/*
 * Serializable bean holding a list of FrequenResItem. Its entries order themselves by updateTime
 * through compareTo, so sorting the list arranges them oldest first.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 拉取常用联系人列表
 */
public class GetFrequentUserListResInfo implements Serializable {

    private static final long serialVersionUID = -7004466949630745376L;
    private List<FrequenResItem> items;

    public List<FrequenResItem> getItems() {
        return items;
    }

    public void setItems(List<FrequenResItem> items) {
        this.items = items;
    }

    /**
     * FrequenResItem is an inner non-static class, so each instance is tied to an enclosing
     * GetFrequentUserListResInfo.
     */
    public class FrequenResItem implements Comparable<FrequenResItem> {
        private int state;
        private long updateTime;
        /**
         * compareTo ignores guid and state, so two items with equal updateTime compare as 0
         * whatever their guid.
         */
        private long guid;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Orders ascending by updateTime through the sign of the difference. For example, times 5
         * and 3 give 5 - 3 = 2 > 0, so the method returns 1. Equal times return 0, so a stable
         * sort keeps such items in their input order.
         */
        @Override
        public int compareTo(FrequenResItem another) {
            if (getUpdateTime() - another.getUpdateTime() > 0) {
                return 1;
            } else if (getUpdateTime() - another.getUpdateTime() < 0) {
                return -1;
            } else {
                return 0;
            }
        }

        public long getGuid() {
            return guid;
        }

        public void setGuid(long guid) {
            this.guid = guid;
        }
    }

}
