/*
 * Holds a merged-message attachment: a title, the list of MergeMsg entries and the merged message
 * id, with msgIdForFavor kept out of fastjson output. genMsgsThumb builds a short preview by
 * sorting the entries by time and formatting up to four of them through getMergeContentThumb. That
 * method maps each entry's type to a bracketed label or, for text, to its content.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.attach;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 合并消息附件
 */
public class MergeMsgsInfo implements Serializable {

    /**
     * 合并消息最大条数
     */
    public static final long MAX_SIZE = 5000;

    private String title;
    private List<MergeMsg> data;
    /**
     * 合并消息的id
     */
    private String mid;

    /**
     * serialize = false keeps this field out of fastjson JSON; it is not transient, so Java
     * serialization still writes it.
     */
    @JSONField(serialize = false)
    private String msgIdForFavor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MergeMsg> getData() {
        return data;
    }

    public void setData(List<MergeMsg> data) {
        this.data = data;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String genMsgsThumb() {
        if (data == null) {
            return "";
        }
        // Sorts the stored list in place by ascending t, so callers holding data see the new order
        // afterwards; this puts the earliest messages into the preview.
        Collections.sort(data, (o1, o2) -> Long.compare(o1.getT(), o2.getT()));
        StringBuilder sb = new StringBuilder();
        int len = Math.min(4, this.data.size());
        for (int i = 0; i < len; i++) {
            MergeMsg msg = this.data.get(i);
            sb.append(msg.getNa());
            sb.append(" : ");
            sb.append(getMergeContentThumb(msg));
            // The newline goes only between rows; with six entries the result is four rows, with
            // "..." appended right after the fourth and no line break before it.
            if (i != len - 1) {
                sb.append("\n");
            }
        }
        if (this.data.size() > 4) {
            sb.append("...");
        }
        return sb.toString();
    }

    public String getMsgIdForFavor() {
        return msgIdForFavor;
    }

    public void setMsgIdForFavor(String msgIdForFavor) {
        this.msgIdForFavor = msgIdForFavor;
    }

    public String getMergeContentThumb(MergeMsg mergeMsg) {
        if (mergeMsg == null) {
            return null;
        }
        String thumb;
        switch (mergeMsg.getMt()) {
            case MergeMsg.MSG_TYPE_VIDEO:
                thumb = "[视频]";
                break;
            case MergeMsg.MSG_TYPE_LOCATION:
                thumb = "[位置]";
                break;
            case MergeMsg.MSG_TYPE_EMOJI:
                thumb = "[贴图]";
                break;
            case MergeMsg.MSG_TYPE_REPLY:
                thumb = "[回复消息]";
                break;
            case MergeMsg.MSG_TYPE_LINK:
                thumb = "[链接]";
                break;
            case MergeMsg.MSG_TYPE_FILE:
                thumb = "[文件]";
                break;
            case MergeMsg.MSG_TYPE_IMAGE:
                thumb = "[图片]";
                break;
            case MergeMsg.MSG_TYPE_TEXT:
                // Text shows its raw content through toString, or an empty string when c is null.
                thumb = mergeMsg.getC() != null ? mergeMsg.getC().toString() : "";
                break;
            case MergeMsg.MSG_TYPE_UNKNOW:
                thumb = "[当前版本不支持该消息，请升级版本]";
                break;
            default:
                thumb = null;
                break;
        }
        return thumb;
    }

}
