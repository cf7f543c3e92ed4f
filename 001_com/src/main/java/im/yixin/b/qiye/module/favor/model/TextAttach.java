package im.yixin.b.qiye.module.favor.model;

import java.io.Serializable;

/**
 * The text of a kept (favourite) text message.
 */
public class TextAttach implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
