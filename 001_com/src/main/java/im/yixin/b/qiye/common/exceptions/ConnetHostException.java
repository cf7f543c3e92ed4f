/*
 * CommonException subtype for failures reaching a server; it only forwards message and cause, so
 * handlers can tell it apart by its type alone.
 */
package im.yixin.b.qiye.common.exceptions;

/**
 * 用以捕捉由于连接服务器出错引起的异常
 *
 */
public class ConnetHostException extends CommonException {
	private static final long serialVersionUID = 390385995915958699L;

	public ConnetHostException() {
		super();
	}

	public ConnetHostException(String detailMessage) {
		super(detailMessage);
	}

	public ConnetHostException(Throwable throwable) {
		super(throwable);
	}

	public ConnetHostException(String message, Throwable cause) {
		super(message, cause);
	}

}
