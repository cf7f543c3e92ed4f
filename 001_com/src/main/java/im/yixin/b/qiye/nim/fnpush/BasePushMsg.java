package im.yixin.b.qiye.nim.fnpush;

import java.io.Serializable;

/**
 * A system notification pushed by the server: its command and its body, read into the command's class.
 */
public class BasePushMsg<T> implements Serializable {
    private int cmd;
    private T body;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
