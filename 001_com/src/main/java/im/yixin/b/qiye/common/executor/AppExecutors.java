package im.yixin.b.qiye.common.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The older app's background threads: one pool for HTTP transactions, one for other work
 * (downloads, file and database jobs).
 */
public class AppExecutors {
    public final Executor httpExecutor;
    public final Executor executor;

    private AppExecutors(ExecutorService http, ExecutorService work) {
        this.httpExecutor = http;
        this.executor = work;
    }

    public static class AsyncExecutorHolder {
        private static final AppExecutors INSTANCE = new AppExecutors(Executors.newFixedThreadPool(4), Executors.newFixedThreadPool(2));

        public static AppExecutors getInstance() {
            return INSTANCE;
        }
    }
}
