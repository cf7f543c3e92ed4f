package im.yixin.b.qiye.module.contact.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.liv.LetterIndexHelper;
import im.yixin.b.qiye.common.ui.views.liv.LetterIndexView;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItemFilter;
import im.yixin.b.qiye.module.contact.model.AbsContactDataList;
import im.yixin.b.qiye.module.contact.model.ContactDataList;
import im.yixin.b.qiye.module.contact.model.ContactDataTask;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A grouped contact list: its rows come from the data provider (run off the main thread as a {@link ContactDataTask}
 * for the current search), fall into the strategy's groups, and each item type is drawn by the holder class added for
 * it ({@link #addViewHolder}).
 */
public class ContactDataAdapter extends BaseAdapter {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Context context;
    private final ContactGroupStrategy groupStrategy;
    private final IDataProvider dataProvider;
    private final SparseArray<Class<? extends BaseContactViewHolder<? extends BaseContactItem>>> viewHolders =
            new SparseArray<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ContactItemFilter filter;
    private AbsContactDataList data;
    private ContactDataTask currentTask;
    private SearchQuery query;
    private LetterIndexHelper letterIndexHelper;

    public ContactDataAdapter(Context context, ContactGroupStrategy groupStrategy, IDataProvider dataProvider) {
        this.context = context;
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
        this.data = new ContactDataList(groupStrategy);
        this.data.build();
    }

    public final void addViewHolder(int itemType, Class<? extends BaseContactViewHolder<? extends BaseContactItem>> viewHolder) {
        viewHolders.put(itemType, viewHolder);
        if (!viewTypes.contains(itemType)) {
            viewTypes.add(itemType);
        }
    }

    public final void setFilter(ContactItemFilter filter) {
        this.filter = filter;
    }

    public final SearchQuery getQuery() {
        return query;
    }

    /** Searches the list for the text (an empty text shows all). */
    public final void query(String text) {
        query = TextUtils.isEmpty(text) ? null : new SearchQuery(text);
        startTask();
    }

    /** Loads the rows, again when {@code reload}, else only when none are loaded yet. */
    public final boolean load(boolean reload) {
        if (!reload && !data.isEmpty()) {
            return false;
        }
        startTask();
        return true;
    }

    /** Drops the running load: its rows are not shown. */
    public final void terminateTask() {
        currentTask = null;
    }

    private void startTask() {
        final ContactDataTask task = new ContactDataTask(query, dataProvider, filter) {
            @Override
            public void onPreProvide(AbsContactDataList dataList) {
                List<? extends BaseContactItem> items = onNonDataItems();
                if (items != null) {
                    for (BaseContactItem item : items) {
                        dataList.add(item);
                    }
                }
            }
        };
        currentTask = task;
        task.setHost(new ContactDataTask.Host() {
            @Override
            public void onData(final ContactDataTask t, final AbsContactDataList dataList, boolean isSuccess) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (t != currentTask) {
                            return;
                        }
                        currentTask = null;
                        data = dataList;
                        notifyDataSetChanged();
                        if (letterIndexHelper != null) {
                            letterIndexHelper.updateIndex(data.getIndexes());
                        }
                        SearchQuery q = dataList.getQuery();
                        onPostLoad(dataList.isEmpty(), q == null ? null : q.text, q == null, getCount());
                    }
                });
            }

            @Override
            public boolean isCancelled(ContactDataTask t) {
                return t != currentTask;
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AbsContactDataList dataList = new ContactDataList(groupStrategy);
                dataList.build();
                task.run(dataList);
            }
        });
    }

    /**
     * A letter strip for the list: touching a letter jumps to its rows (kept up to date with each load).
     */
    public final LetterIndexHelper createLivIndex(ListView listView, LetterIndexView letterIndexView, TextView hitLetter,
                                                  ImageView hitDot) {
        letterIndexHelper = new LetterIndexHelper(listView, letterIndexView, hitLetter, hitDot, data.getIndexes());
        return letterIndexHelper;
    }

    /**
     * Drops the rows shown and any load under way: the list is empty until the next load.
     */
    public final void cleanDates() {
        currentTask = null;
        data = new ContactDataList(groupStrategy);
        data.build();
        notifyDataSetChanged();
    }

    /**
     * Rows that come before the loaded data (function rows, a select-all row); none by default.
     */
    protected List<? extends BaseContactItem> onNonDataItems() {
        return null;
    }

    /**
     * After a load: whether it found nothing, the search text (null for all), whether it was the whole list (no
     * search), and the number of rows.
     */
    protected void onPostLoad(boolean empty, String queryText, boolean all, int count) {
    }

    @Override
    public int getCount() {
        return data.getCount();
    }

    @Override
    public Object getItem(int position) {
        return data.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, viewTypes.size());
    }

    @Override
    public int getItemViewType(int position) {
        BaseContactItem item = data.getItem(position);
        int index = item == null ? -1 : viewTypes.indexOf(item.getItemType());
        return index < 0 ? IGNORE_ITEM_VIEW_TYPE : index;
    }

    @Override
    public boolean isEnabled(int position) {
        BaseContactItem item = data.getItem(position);
        return item != null && viewHolders.get(item.getItemType()) != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseContactItem item = data.getItem(position);
        Class<? extends BaseContactViewHolder<? extends BaseContactItem>> type =
                item == null ? null : viewHolders.get(item.getItemType());
        if (type == null) {
            return convertView != null ? convertView : new View(context);
        }
        BaseContactViewHolder<BaseContactItem> holder =
                convertView == null || !(convertView.getTag() instanceof BaseContactViewHolder)
                        ? null : (BaseContactViewHolder<BaseContactItem>) convertView.getTag();
        if (holder == null || holder.getClass() != type) {
            try {
                holder = (BaseContactViewHolder<BaseContactItem>) type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("can't make " + type, e);
            }
            holder.create(context);
            convertView = holder.getView();
            convertView.setTag(holder);
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
