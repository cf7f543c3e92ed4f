package im.yixin.b.qiye.module.teamsns.notify;

/**
 * 通知的包装类，将action、数据类型、状态及fid/cid等封装起来（也可存任意其他数据），
 * 通知给各个回调
 * 
 */
public class WorksnsNotification {
    public interface Action {
        int ADD = 1;
        int DELETE = 2;
    }

    public interface DataType {
        int FEED = 1;
        int TEXT_COMMENT = 2;
        int LIKE = 3;
    }

    public interface Status {
        int ACCEPT = 1;
        int SUCCESS = 2;
        int FAILED = 3;
    }

    public int action;// 增删
    public int dataType;// 数据类型
    public int status;

    /**
     * Both ids default to 0, so 0 means the id was never set.
     */
    public long feedId = 0;
    public long commentId = 0;

    public Object data;

    public int failCode;
    
    public WorksnsNotification(int action, int dataType, int status, Object data) {
        this.action = action;
        this.dataType = dataType;
        this.status = status;
        this.data = data;
    }

    /**
     * failCode is stored only when status is Status.FAILED; for any other status it stays 0
     * whatever value is passed.
     */
    public WorksnsNotification(int action, int dataType, int status, Object data, int failCode) {
        this.action = action;
        this.dataType = dataType;
        this.status = status;
        this.data = data;
        if (status == Status.FAILED){
            this.failCode = failCode;
        }
    }

    /**
     * Leaves data null and failCode 0.
     */
    public WorksnsNotification(int action, int dataType, int status) {
        this(action, dataType, status, null);
    }
}
