package im.yixin.b.qiye.common.task;

/**
 * A unit of background work with a key (how its manager finds it) and a cancel flag that doRun
 * checks between its steps.
 */
public abstract class BaseTask {
    private String key;
    private volatile boolean isCancel;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public abstract void doRun();

    public void cancel() {
        setIsCancel(true);
    }
}
