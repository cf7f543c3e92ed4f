/*
 * Runs a message history search through the NIM SDK and turns its asynchronous callback into a
 * blocking return. The callback drops one list into a shared one-slot box and notifies, while the
 * caller waits on the same lock until the box is filled. Failure, an exception or an interrupted
 * wait each yield an empty list rather than an error. The calling thread must not be the one that
 * runs the callback, or the wait would never end.
 */
package im.yixin.b.qiye.module.contact.search;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.search.SearchQuery;

import java.util.ArrayList;
import java.util.List;

public class MsgRecordProvider {

    public List<IMMessage> providerBlock(SearchQuery query) {
        final Object lock = new Object();
        // Holds the delivered list; a final list lets the anonymous callback write into a local
        // variable.
        final List<List<IMMessage>> box = new ArrayList<>(1);
        NIMClient.getService(MsgService.class).searchAllMessageHistory(query.query, null, 30*24*3600, 500)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        synchronized (lock) {
                            box.add(param);
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        synchronized (lock) {
                            box.add(new ArrayList<IMMessage>());
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        synchronized (lock) {
                            box.add(new ArrayList<IMMessage>());
                            lock.notifyAll();
                        }
                    }
                });
        List<IMMessage> result;
        try {
            synchronized (lock) {
                // the callback may already have delivered the result
                while (box.isEmpty()) {
                    lock.wait();
                }
                // Only the first element is read, so any later callback call cannot change the
                // result.
                result = box.get(0);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see the interruption,
            // then falls back to an empty result.
            Thread.currentThread().interrupt();
            result = new ArrayList<>();
        }
        return result;
    }
}
