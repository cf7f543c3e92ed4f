/*
 * Builds a contact list by asking an IDataProvider for each of its data types in turn. Each pass
 * filters the new items into a fresh copy, adds the list from earlier passes, and rebuilds. The
 * result goes to the Host only after every pass completes. The Host is asked about cancellation
 * before and after each step, and a cancelled run ends silently.
 */
package im.yixin.b.qiye.module.contact.model;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItemFilter;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;

import java.util.List;

/**
 * 数据修改任务
 */
public class ContactDataTask {

    private final SearchQuery query;
    private final IDataProvider dataProvider;
    private final ContactItemFilter filter;
    /**
     * Optional. Without a host, isCancelled is always false and publish does nothing.
     */
    private Host host;

    public ContactDataTask(SearchQuery query, IDataProvider dataProvider, ContactItemFilter filter) {
        this.query = query;
        this.dataProvider = dataProvider;
        this.filter = filter;
    }

    public final void setHost(Host host) {
        this.host = host;
    }

    public final void run(AbsContactDataList dataList) {
        if (isCancelled()) {
            return;
        }

        // 可以继承实现执行前的加工
        onPreProvide(dataList);

        if (isCancelled()) {
            return;
        }

        // getDataTypeCount is read again on every iteration, and the index i is the type passed to
        // provide.
        for (int i = 0; i < dataProvider.getDataTypeCount(); i++) {
            if (isCancelled()) {
                return;
            }

            List<BaseContactItem> datas = dataProvider.provide(query, i);

            // copy gives an empty list of the same kind, so this pass's items are added first.
            AbsContactDataList nextDataList = dataList.copy();

            add(nextDataList, datas, filter);
            // The list from earlier passes is added after the new items, then build recomputes
            // groups and indexes.
            nextDataList.add(dataList);
            nextDataList.build();

            // finish
            if (isCancelled()) {
                // A list finished after cancellation is dropped, and dataList keeps the previous
                // pass's result.
                return;
            } else {
                dataList = nextDataList;
            }
        }

        // Reached only when no cancellation was seen, so isSuccess is always true here. A run with
        // zero data types publishes the list unchanged.
        publish(dataList, true);
    }

    public void onPreProvide(AbsContactDataList dataList) {
    }

    private void publish(AbsContactDataList data, boolean isSuccess) {
        if (host != null) {
            // The query is attached just before handing the list over, so the host can tell which
            // search it answers.
            data.setQuery(query);
            host.onData(this, data, isSuccess);
        }
    }

    private boolean isCancelled() {
        return host != null && host.isCancelled(this);
    }

    private static void add(AbsContactDataList dataList, List<BaseContactItem> datas, ContactItemFilter filter) {
        if (datas == null) {
            return;
        }

        // Exceptions and OutOfMemoryError are caught and printed. Items added before the failure
        // stay in the list, and run goes on.
        try {
            for (BaseContactItem data : datas) {
                // A null filter keeps every item, and a filter returning true drops it.
                if (filter == null || !filter.filter(data)) {
                    dataList.add(data);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives results and is polled for cancellation by the same task.
     */
    public interface Host {

        void onData(ContactDataTask task, AbsContactDataList dataList, boolean isSuccess);

        boolean isCancelled(ContactDataTask task);
    }
}
