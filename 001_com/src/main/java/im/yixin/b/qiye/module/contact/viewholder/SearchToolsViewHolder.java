/*
 * Inflates the search-tools layout for a SearchToolslItem and binds nothing in refresh, so the row
 * shows only what the layout defines. The explicit no-argument constructor adds nothing.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.SearchToolslItem;
import im.yixin.qiye.R;

public class SearchToolsViewHolder extends BaseContactViewHolder<SearchToolslItem> {
    public  SearchToolsViewHolder(){}
    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(getLayoutId(), null);
    }

    protected int getLayoutId(){
           return R.layout.search_tools_item;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, SearchToolslItem item) {

    }
}
