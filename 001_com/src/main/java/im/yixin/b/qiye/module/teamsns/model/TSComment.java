package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

public class TSComment extends TSBaseFeed implements Serializable {

    private String text;

    private long reply;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getReply() {
        return reply;
    }

    public void setReply(long reply) {
        this.reply = reply;
    }
}
