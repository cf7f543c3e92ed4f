/*
 * Adds the codes 201 and 202, but hint only delegates to FNHttpResCode, so both of them resolve to
 * an empty string.
 */
package im.yixin.b.qiye.network.http.code;

/**
 * Description: 升级错误码.
 */
public class FNUpgradeResCode extends FNHttpResCode {

    public FNUpgradeResCode(int code) {
        super(code);
    }

    public static final int CODE_UPDATE = 201;
    public static final int CODE_NO_UPDATE = 202;

    @Override
    public String hint() {
        return super.hint();
    }
}
