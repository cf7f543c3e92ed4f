package im.yixin.b.qiye.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a {@link BaseListAdapter}: inflates its layout once ({@link #getResId()}, then {@link #inflate()}) and
 * shows a row's item in {@link #refresh(Object)}; {@link #reclaim()} when its view leaves the list (nothing here).
 */
public abstract class BaseViewHolder {
    protected View view;
    protected Context context;
    protected BaseListAdapter adapter;
    protected int position;

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    View getView(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(getResId(), parent, false);
        inflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) view.findViewById(id);
    }

    public void reclaim() {
    }

    protected BaseListAdapter getAdapter() {
        return adapter;
    }
}
