/*
 * Separator row for a SeperateItem. inflate returns the contacts separator layout and refresh sets
 * nothing, so the row is the same at every position.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.SeperateItem;
import im.yixin.qiye.R;

public class SeperateViewHolder extends BaseContactViewHolder<SeperateItem> {

	@Override
	public void refresh(ContactDataAdapter adapter, int position, SeperateItem contant) {
	}

	@Override
	public View inflate(LayoutInflater inflater) {
		View view = inflater.inflate(getLayoutId(), null);
		
		return view;
	}
	
	protected int getLayoutId() {
		return R.layout.contacts_seperate_item;
	}
}
