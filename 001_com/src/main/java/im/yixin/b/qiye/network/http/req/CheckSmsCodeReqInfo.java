package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

/**
 * An SMS code to check: the account it was sent for, the code typed and what it was sent for.
 */
public class CheckSmsCodeReqInfo implements Serializable {
    private final String account;
    private final String code;
    private final int type;

    public CheckSmsCodeReqInfo(String account, String code, int type) {
        this.account = account;
        this.code = code;
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
