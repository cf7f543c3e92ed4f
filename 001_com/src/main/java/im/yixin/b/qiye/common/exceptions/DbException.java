/*
 * CommonException subtype for database errors; its four constructors simply forward message and
 * cause, so callers can tell it apart only by its type.
 */
package im.yixin.b.qiye.common.exceptions;

/**
 * 用来捕捉数据库发生的异常
 *
 */
public class DbException extends CommonException {
	
	private static final long serialVersionUID = 1215476128171704218L;

	public DbException(){
		super();
	}
	
	public DbException(String detailMessage){
		super(detailMessage);
	}
	
	public DbException(Throwable throwable){
		super(throwable);
	}
	
	public DbException(String message, Throwable cause) {
    	super(message, cause);
    }

}
