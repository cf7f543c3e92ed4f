/*
 * Checked exception for a lost network connection; it extends Exception directly rather than
 * CommonException, so a catch of CommonException does not catch it.
 */
package im.yixin.b.qiye.common.exceptions;

/**
 * 网络断开异常捕捉
 *
 */
public class NetWorkDisConnectException extends Exception {
	
	private static final long serialVersionUID = -4671155544127781269L;

	public NetWorkDisConnectException() {
        super();
    }

    public NetWorkDisConnectException(String detailMessage) {
        super(detailMessage);
    }
    
    public NetWorkDisConnectException(Throwable throwable) {
        super(throwable);
    }
    
    public NetWorkDisConnectException(String message, Throwable cause) {
    	super(message, cause);
    }
}
