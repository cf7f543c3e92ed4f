/*
 * Base checked exception for the app's ordinary errors; each constructor hands its message and
 * cause straight to Exception, so subclasses carry no extra state.
 */
package im.yixin.b.qiye.common.exceptions;

/**
 * 普通异常捕捉
 *
 */
public class CommonException extends Exception{
	private static final long serialVersionUID = -4721619449877694511L;
	
    public CommonException() {
        super();
    }

    public CommonException(String detailMessage) {
        super(detailMessage);
    }
    
    public CommonException(Throwable throwable) {
        super(throwable);
    }
    
    public CommonException(String message, Throwable cause) {
    	super(message, cause);
    }
}
