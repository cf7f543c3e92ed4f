package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import im.yixin.b.qiye.module.teamsns.model.TSBaseFeed;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSMessage;
import im.yixin.b.qiye.module.teamsns.model.TSSmile;

/**
 * A team-feed notice as the server sends it: its type (2 comment, 3 like) and the comment or like
 * as JSON text, read by build() and handed on as a TSMessage by to().
 */
public class TSMessageResInfo implements Serializable {
    private int type;
    private String content;
    private transient TSBaseFeed object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void build() {
        if (content != null) {
            object = type == 3 ? JSON.parseObject(content, TSSmile.class) : JSON.parseObject(content, TSComment.class);
        }
    }

    public TSMessage to() {
        TSMessage message = new TSMessage();
        message.setType(type);
        message.setObject(object);
        return message;
    }
}
