/*
 * Serializable message record holding a uid, na, type mt, time t in seconds and a payload c, with
 * a factory that builds a synthetic date-tip entry for a list of such records. The factory treats
 * the first record as the start and the last as the end, so the range it shows follows list order.
 * content is transient and is set only by that factory here, so Java serialization drops it.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;

import java.io.Serializable;
import java.util.List;

public class MergeMsg implements Serializable {

    /**
     * Type codes for mt. MSG_TYPE_TIMTIP marks entries produced by createTimeTipMergeMsg.
     */
    public static final int MSG_TYPE_UNKNOW = -1;
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 1;
    public static final int MSG_TYPE_LOCATION = 5;
    public static final int MSG_TYPE_FILE = 6;
    public static final int MSG_TYPE_LINK = 102;

    public static final int MSG_TYPE_TIMTIP = 90001;

    /**
     * Returns a record whose mt is MSG_TYPE_TIMTIP. When ListUtil.isEmpty reports data empty, the
     * record is returned with no content set.
     */
    public static MergeMsg createTimeTipMergeMsg(List<MergeMsg> data) {
        MergeMsg timetipMsg = new MergeMsg();
        timetipMsg.setMt(MergeMsg.MSG_TYPE_TIMTIP);
        if (ListUtil.isEmpty(data)) {
            return timetipMsg;
        }
        // Only the two ends of the list are read; records in between do not affect the result.
        MergeMsg fromMergeMsg = data.get(0);
        MergeMsg endMegeMsg = data.get(data.size() - 1);
        // t is in seconds
        long from = fromMergeMsg.getT() * 1000L;
        long end = endMegeMsg.getT() * 1000L;

        // When both ends fall on the same day, content is one date in the pattern yy/MM/dd.
        // Otherwise it is two such dates joined by a tilde, start first.
        boolean equal = DateFormatUtil.isSameDay(from, end);
        String content = null;

        if (equal) {
            content = DateFormatUtil.format(from, "yy/MM/dd");
        } else {
            content = DateFormatUtil.format(from, "yy/MM/dd");
            content += "~" + DateFormatUtil.format(end, "yy/MM/dd");
        }
        timetipMsg.setContent(content);
        return timetipMsg;
    }


    private String uid;
    private String na;
    private int mt;
    /**
     * t holds seconds and is multiplied by 1000L in the factory, so a t of 1 becomes 1000 ms.
     */
    private long t;
    /**
     * c carries the payload and, unlike content, is non-transient, so Java serialization keeps it.
     */
    private Object c;
    /**
     * transient: createTimeTipMergeMsg sets it to the formatted date string, and Java
     * serialization skips it.
     */
    private transient Object content;

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNa() {
        return na;
    }

    public void setNa(String na) {
        this.na = na;
    }

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public Object getC() {
        return c;
    }

    public void setC(Object c) {
        this.c = c;
    }
}
