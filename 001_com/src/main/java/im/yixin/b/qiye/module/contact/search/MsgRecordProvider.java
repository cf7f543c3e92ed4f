package im.yixin.b.qiye.module.contact.search;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.search.SearchQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an asynchronous message-history search and blocks the calling thread until a callback
 * answers.
 */
public class MsgRecordProvider {

    /**
     * Static and shared by all instances, so two searches running at once overwrite each other's
     * result.
     */
    private static List<IMMessage> messages;

    public List<IMMessage> providerBlock(SearchQuery query) {
        final Object lock = new Object();
        // Searches the last 30*24*3600 = 2,592,000 seconds (30 days) and asks for at most 500
        // messages.
        NIMClient.getService(MsgService.class).searchAllMessageHistory(query.query, null, 30*24*3600, 500)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        synchronized (lock) {
                            messages = param;
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        synchronized (lock) {
                            // Failure and exception both store an empty list, so the waiter is
                            // woken and the caller gets an empty result rather than null.
                            messages = new ArrayList<>();
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        synchronized (lock) {
                            messages = new ArrayList<>();
                            lock.notifyAll();
                        }
                    }
                });
        try {
            synchronized (lock) {
                // the callback may already have delivered the result
                if (messages == null) {
                    lock.wait();
                }
            }
        } catch (Exception e) {
        }
        List<IMMessage> result = messages;
        // Cleared so the next call waits for its own result instead of returning this one.
        messages = null;
        return result;
    }
}
