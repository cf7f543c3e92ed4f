package im.yixin.b.qiye.common.code;

/**
 * A result code, the message that came with it, and the hint shown for it; the subclasses know the
 * hints of their codes.
 */
public class ResCode {
    private int code;
    private String msg;

    public ResCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String hint() {
        return "";
    }
}
