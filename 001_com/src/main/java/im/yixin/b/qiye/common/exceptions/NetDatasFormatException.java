/*
 * CommonException subtype for a network response whose format does not match what was expected;
 * its constructors only forward message and cause, so a catch of CommonException also catches it.
 */
package im.yixin.b.qiye.common.exceptions;

/**
 * 网络请求返回值格式不匹配时，异常捕获
 *
 */
public class NetDatasFormatException extends CommonException {
	private static final long serialVersionUID = -4721619449877694511L;
    
    public NetDatasFormatException() {
        super();
    }

    public NetDatasFormatException(String detailMessage) {
        super(detailMessage);
    }
    
    public NetDatasFormatException(Throwable throwable) {
        super(throwable);
    }
    
    public NetDatasFormatException(String message, Throwable cause) {
    	super(message, cause);
    }
}
