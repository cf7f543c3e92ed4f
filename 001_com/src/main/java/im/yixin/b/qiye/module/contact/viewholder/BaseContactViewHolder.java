/*
 * Base class for address-book row holders. create stores the context and builds the row through
 * the subclass's inflate; the adapter later calls refresh with the row position and item to bind
 * it.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;

/**
 * 通讯录各个item的ViewHolder基类
 */
public abstract class BaseContactViewHolder<T extends BaseContactItem> {

    protected Context context;
    protected View view;

    /**
     * Null until create has run.
     */
    public final View getView() {
        return view;
    }

    public void create(Context context) {
        this.context = context;
        view = inflate(LayoutInflater.from(context));
    }

    /**
     * [子类implements]根据inflater生成View实例
     */
    public abstract View inflate(LayoutInflater layoutInflater);

    /**
     * [子类implements]刷新View
     */
    public abstract void refresh(ContactDataAdapter contactDataAdapter, int position, T item);
}
