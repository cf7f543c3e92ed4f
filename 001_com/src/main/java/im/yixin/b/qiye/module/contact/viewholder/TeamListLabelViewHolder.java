/*
 * Label row for team lists. inflate loads the team list layout and keeps its tv_name view, and
 * refresh writes the LabelItem's text into it. The view id comes from com.sysarix.lib.R and the
 * layout from im.yixin.qiye.R.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.LabelItem;

public class TeamListLabelViewHolder extends BaseContactViewHolder<LabelItem> {
	private TextView name;

	@Override
	public void refresh(ContactDataAdapter adapter, int position, LabelItem contant) {
		name.setText(contant.getText());
	}

	@Override
	public View inflate(LayoutInflater inflater) {
		View view = inflater.inflate(getLayoutId(), null);
		name = (TextView) view.findViewById(R.id.tv_name);
		return view;
	}
	
	protected int getLayoutId(){
		return im.yixin.qiye.R.layout.team_list_item;
	}
}
