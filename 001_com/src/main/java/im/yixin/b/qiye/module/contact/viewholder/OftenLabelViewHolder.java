package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.LabelItem;

/**
 * Section header for frequent contacts.
 */
public class OftenLabelViewHolder extends BaseContactViewHolder<LabelItem> {
	private TextView name;
	private View topSplit;

	@Override
	public void refresh(ContactDataAdapter adapter, int position, LabelItem contant) {
		name.setText(contant.getText());

        // The top split is hidden for the first label and shown for the others, so a recycled
        // view is set back each time.
        if (contant.isFrist())
        {
            topSplit.setVisibility(View.GONE);
        }
        else
        {
            topSplit.setVisibility(View.VISIBLE);
        }
	}

	@Override
	public View inflate(LayoutInflater inflater) {
		View view = inflater.inflate(getLayoutId(), null);
		name = (TextView) view.findViewById(R.id.tv_name);
        // tv_name comes from the library R while this id uses the app R. Both must exist in the
        // merged resources.
        topSplit = view.findViewById(im.yixin.qiye.R.id.view_top_split);
		return view;
	}
	
	protected int getLayoutId(){
		return im.yixin.qiye.R.layout.nim_often_labe_item;
	}
}
