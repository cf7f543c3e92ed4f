/*
 * Holds a titled list of MergeMsg entries for a merged forward, and turns the first entries into a
 * short text preview. genMsgsThumb reads data and formats each line through
 * MergeMsgHelper.getSummary.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import im.yixin.b.qiye.module.session.helper.MergeMsgHelper;

import java.io.Serializable;
import java.util.List;

public class MergeMsgsInfo implements Serializable {

    /**
     * 合并转发消息最大尺寸
     */
    public static final long MAX_SIZE = 5 * 1000;
    
    //title
    private String title;
    
    //msgs
    private List<MergeMsg> data;
    
    //临时使用,收藏合并转发消息时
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
    
    /**
     * 生成合并消息缩略图内容
     */
    public String genMsgsThumb() {
        // A null list gives an empty preview; an empty list gives empty text too, because the loop
        // never runs.
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // At most four entries are shown; with 6 entries, entries 0 to 3 are printed, each as
        // "name : summary".
        int end = Math.min(4, data.size());
        for (int i = 0; i < end; i++) {
            MergeMsg msg = data.get(i);
            sb.append(msg.getNa()).append(" : ").append(MergeMsgHelper.getSummary(msg));
            // The newline goes only between lines, so the preview has no trailing break.
            if (i != end - 1) {
                sb.append("\n");
            }
        }
        // The ellipsis marks entries past the fourth that were cut off; with exactly 4 entries
        // none is added.
        if (data.size() > 4) {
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
}
