package im.yixin.b.qiye.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are drawn by holders: the factory names each row's holder class, the adapter makes the
 * holder once per recycled view (kept as the view's tag) and hands it the row's item (unless the caller refreshes the
 * holder itself).
 */
public class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items;
    protected final ViewHolderFactory factory;
    private final LayoutInflater inflater;
    private final List<Class<?>> viewTypes = new ArrayList<>();

    public BaseListAdapter(Context context, List<T> items, ViewHolderFactory factory) {
        this.context = context;
        this.items = items;
        this.factory = factory;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, factory.getViewTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = factory.viewHolderAtPosition(position);
        int index = viewTypes.indexOf(type);
        if (index < 0) {
            viewTypes.add(type);
            index = viewTypes.size() - 1;
        }
        return index % getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return factory.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, true);
    }

    public View getView(int position, View convertView, ViewGroup parent, boolean refresh) {
        Class<? extends BaseViewHolder> type = factory.viewHolderAtPosition(position);
        BaseViewHolder holder = convertView == null ? null : (BaseViewHolder) convertView.getTag();
        if (holder == null || holder.getClass() != type) {
            try {
                holder = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("can't make " + type, e);
            }
            holder.context = context;
            holder.adapter = this;
            convertView = holder.getView(inflater, parent);
            convertView.setTag(holder);
        }
        holder.position = position;
        if (refresh) {
            holder.refresh(getItem(position));
        }
        return convertView;
    }
}
