/*
 * Shows a fixed search-tools row. inflate loads the main-table layout with no parent, and refresh
 * leaves it untouched, so every bound item looks the same.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.SearchToolslItem;
import im.yixin.qiye.R;

public class SearchToolsMainTableViewHolder extends BaseContactViewHolder<SearchToolslItem> {
    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(getLayoutId(), null);
    }

    protected int getLayoutId(){
        return R.layout.search_tools_item_main_table;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, SearchToolslItem item) {

    }
}
