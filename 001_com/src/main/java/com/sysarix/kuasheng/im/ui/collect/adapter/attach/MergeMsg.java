/*
 * Models one entry inside a merged-message bundle: raw fields (uid, na, mt, t, c, srcmsgid) that
 * serialize, plus a transient content slot for display text. Two factories build synthetic rows
 * that carry no sender data: a time-tip row whose content spans the days of the first and last
 * entries, and a bottom marker row.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.attach;

import com.sysarix.kuasheng.common.kit.util.TimeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 单条合并消息
 */
public class MergeMsg implements Serializable {

    public static final int MSG_TYPE_UNKNOW = -1;
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 1;
    public static final int MSG_TYPE_VIDEO = 3;
    public static final int MSG_TYPE_LOCATION = 4;
    public static final int MSG_TYPE_FILE = 6;
    public static final int MSG_TYPE_EMOJI = 7;
    public static final int MSG_TYPE_REPLY = 103;
    public static final int MSG_TYPE_LINK = 105;

    /**
     * Codes for rows made only by the two factories below, kept well above the listed message type
     * codes so the two ranges do not overlap.
     */
    public static final int MSG_TYPE_TIMTIP = 90001;
    public static final int MSG_TYPE_BOTTOM = 90002;

    /**
     * 消息 uid
     */
    private String uid;
    /**
     * 发送人姓名
     */
    private String na;
    /**
     * 消息类型
     */
    private int mt;
    /**
     * 消息时间
     */
    private long t;

    /**
     * 消息内容，格式随消息类型不同
     */
    private Object c;

    /**
     * 原消息id
     */
    private String srcmsgid;

    /**
     * 展示用内容，不参与序列化
     */
    private transient Object content;


    /**
     * Reads only the first and last entries and does not sort, so the caller must pass the list in
     * time order; an empty list yields a time-tip with null content.
     */
    public static MergeMsg createTimeTipMergeMsg(List<MergeMsg> list) {
        MergeMsg msg = new MergeMsg();
        msg.setMt(MSG_TYPE_TIMTIP);

        if (list.isEmpty()) {
            return msg;
        }

        MergeMsg start = list.get(0);
        MergeMsg end = list.get(list.size() - 1);
        // t is multiplied by 1000 before TimeUtil uses it, treating it as seconds; t = 86400
        // becomes 86400000.
        long s = start.getT() * 1000;
        long e = end.getT() * 1000;

        // A span within one day shows a single yy/MM/dd date; otherwise the start and end dates
        // are joined by ~.
        if (TimeUtil.isSameDay(s, e)) {
            msg.setContent(TimeUtil.getFormatDatetime(s, "yy/MM/dd"));
        } else {
            msg.setContent(TimeUtil.getFormatDatetime(s, "yy/MM/dd") + "~" + TimeUtil.getFormatDatetime(e, "yy/MM/dd"));
        }

        return msg;
    }

    public static MergeMsg createBottomMergeMsg() {
        MergeMsg msg = new MergeMsg();
        msg.setMt(MSG_TYPE_BOTTOM);
        return msg;
    }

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

    public String getSrcmsgid() {
        return srcmsgid;
    }

    public void setSrcmsgid(String srcmsgid) {
        this.srcmsgid = srcmsgid;
    }

    /**
     * content is included even though it is transient, so this text shows display data that
     * serialization drops.
     */
    @Override
    public String toString() {
        return "MergeMsg{" +
                "uid='" + uid + '\'' +
                ", na='" + na + '\'' +
                ", mt=" + mt +
                ", t=" + t +
                ", c=" + c +
                ", srcmsgid='" + srcmsgid + '\'' +
                ", content=" + content +
                '}';
    }
}
