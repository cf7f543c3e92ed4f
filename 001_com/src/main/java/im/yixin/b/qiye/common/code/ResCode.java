package im.yixin.b.qiye.common.code;

/**
 * A result code and the hint shown for it; the subclasses know the hints of their codes.
 */
public class ResCode {
    private final int code;

    public ResCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String hint() {
        return "";
    }
}
