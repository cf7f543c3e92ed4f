/*
 * Renders the "more" row for a category of search results, reusing the contact-item layout with
 * its divider hidden.
 */
package im.yixin.b.qiye.module.contact.search;

import android.view.View;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.qiye.R;

/**
 * 展示某种搜索结果更多按钮的视图holder
 */
public class BizMoreViewHolder extends MoreViewHolder {

    @Override
    public void refresh(ContactDataAdapter contactAdapter, final int position, MoreItem item) {
        super.refresh(contactAdapter, position, item);
        //隐藏分割线
        View view = getView();
        // The contact-item layout includes a divider view, and it is hidden in this row.
        view.findViewById(R.id.margin_divider).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.contacts_item;
    }
}
