package im.yixin.b.qiye.module.teamsns.notify;

/**
 * 通知事件观察者
 */

public interface WorksnsObserver {

    /**
     * Receives each notification; its action, dataType and status values come from the constants
     * in WorksnsNotification.
     */
    void onNotify(WorksnsNotification worksnsNotification);
}
