/*
 * Extends the often-contact row for contacts wrapped in ContactsContact. After the base binding it
 * replaces the name with the contact's own name and clears the second line. It then shows or hides
 * a "hidden" marker on the right.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.qiye.R;

public class OftenContactViewHolder extends OftenBaseContactViewHolder {
	@Override
	public void refresh(ContactDataAdapter adapter, int position, ContactItem contant) {
		super.refresh(adapter, position, contant);
		// The cast assumes the item holds a ContactsContact; any other IContact throws
		// ClassCastException.
		Contact contact = ((ContactsContact)contant.getContact()).getContact();
		name.setText(contact.getName());
		// Clears any text the base refresh put in the second name line.
		mSecondName.setText("");
		if (!TextUtils.equals(AccountHelper.getCurrentUserId(), contact.getUserId())
				&& SpecialContactEnum.getSpecialContactByUid(contact.getUserId()) == null
				) {
			// The marker needs all three: a non-empty guid, FNPreferences.CAN_SEARCH.getInt(2)
			// returning 2, and VisiblePermissionHelper.visible returning false.
			if (!TextUtils.isEmpty(contact.getGuid()) && FNPreferences.CAN_SEARCH.getInt(2) == 2 && !VisiblePermissionHelper.visible(contact)) {//不允许被查到，又不在特权中的人，在我的标记显示
				right.setVisibility(View.VISIBLE);
				right.setText("已隐藏");
				Drawable drawable = context.getResources().getDrawable(R.drawable.often_contact_hide);
				// setCompoundDrawables draws using the drawable's bounds, so the bounds are first
				// set to its minimum size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				right.setCompoundDrawables(null, null, drawable, null);
				right.setCompoundDrawablePadding(DensityUtil.dip2px(8.0F));
				right.setTextColor(Color.parseColor("#cccccc"));
			} else {
				right.setVisibility(View.GONE);
			}
		} else {
			right.setVisibility(View.GONE);//如果是自己或是特殊联系人，就不要显示右侧
		}
	}
}
