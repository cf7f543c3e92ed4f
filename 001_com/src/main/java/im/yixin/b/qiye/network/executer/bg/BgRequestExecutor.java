package im.yixin.b.qiye.network.executer.bg;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.BgRecodeTableHelper;
import im.yixin.b.qiye.network.http.task.HttpTaskManager;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

/**
 * Background requests that must reach the server in the end (favourites, session tops, feedback):
 * each is kept in the background-record table, and sent again after its interval (seconds) while it
 * has tries left (a total of -1 never runs out), once the device has a network; the task that
 * finally succeeds or gives up deletes the record (HttpTask.submitForBg).
 */
public class BgRequestExecutor {
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    /** a request the device could not send (no network): kept and tried again later */
    public static void execute(HttpTrans trans) {
        enqueue(trans);
    }

    /** a request whose send failed on this side: kept and tried again after its interval */
    public static void enqueue(final HttpTrans trans) {
        final BgRecord record = trans.bgReq();
        if (record.getId() < 0) {
            new BgRecodeTableHelper().addSingleRecord(record);
            for (BgRecord stored : new BgRecodeTableHelper().getAllRecords()) {
                if (trans.getKey().equals(stored.getCreateTransKey())) {
                    record.setId(stored.getId());
                }
            }
        }
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                if (record.getTotalTimes() > 0) {
                    record.setTotalTimes(record.getTotalTimes() - 1);
                }
                record.setAddTimes(record.getAddTimes() + 1);
                new BgRecodeTableHelper().updateSingleRecord(record);
                if (NetworkUtils.isNetworkConnected(AccountHelper.getContext())) {
                    HttpTaskManager.getInstance().reqHttpTask(trans);
                } else {
                    enqueue(trans);
                }
            }
        }, Math.max(1, record.getIntervalTimes()), TimeUnit.SECONDS);
    }
}
