package im.yixin.b.qiye.network.http.policy;

/**
 * A parsed reply: the server's code and message, and the body read into the transaction's class.
 */
public class BaseResult {
    private int code;
    private String msg;
    private Object body;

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

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
