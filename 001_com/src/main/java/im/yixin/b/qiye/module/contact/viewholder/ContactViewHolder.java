/*
 * Binds a generic contact row. refresh sets the name, picks an avatar by contact kind or special
 * ID, sets the dividers from the next item, then lets NameHelper set the name fields. inflate must
 * run first, since it binds every view field that refresh and subclasses use.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.item.SeperateItem;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.team.helper.NameHelper;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;
import im.yixin.b.qiye.module.team.model.TeamContact;
import im.yixin.qiye.R;

public class ContactViewHolder extends BaseContactViewHolder<ContactItem> {

    protected RelativeLayout headLayout;
    protected HeadImageView head;
    protected TextView name;

    protected TextView desc;
    protected TextView right;


    protected View fullDivider;

    protected View marginDivider;

    protected TextView mSecondName;


    protected int getLayoutId() {
        return R.layout.contacts_item;
    }

    @Override
    public void refresh(final ContactDataAdapter contactAdapter, final int position, ContactItem item) {
        IContact contact = item.getContact();
        // desc is hidden here; ContactListViewHolder shows it again during search.
        name.setText(contact.getDisplayName());
        desc.setVisibility(View.GONE);
        // Group types are checked first. For other contacts getContactId must be non-null, since
        // each special-ID test calls equals on it. The first match wins, and a contact matching
        // none loads an avatar.
        if (contact instanceof TeamContact) {
            String icon = ((TeamContact) contact).getTeam().getIcon();
            if (TextUtils.isEmpty(icon)) {
                head.setImageResource(R.mipmap.kye_icon_common_group);
            } else {
                head.loadGroupIcon(icon);
            }
        } else if (contact instanceof CorpTeamContact) {
            head.setImageResource(R.drawable.icon_group_corp);
        } else if (contact.getContactId().equals(SpecialContactEnum.FILE_ASSISTANT.getUserId())) {
            head.setImageResource(R.drawable.file_assist_head);
        } else if (contact.getContactId().equals(SpecialContactEnum.SYSTEM_NOTIFY.getUserId())) {
            head.setImageResource(R.drawable.system_notice_icon);
        } else if (contact.getContactId().equals(SpecialContactEnum.APP_ASSISTANT.getUserId())) {
            head.setImageResource(R.drawable.app_aide_avator);
        } else if (contact.getContactId().equals(SpecialContactEnum.BIZ_NEWS.getUserId())) {
            head.setImageResource(R.drawable.biz_news_icon_contact);
        }else if (contact.getContactId().equals(SpecialContactEnum.YX_ASSIST.getUserId())) {
            head.setImageResource(R.drawable.ic_yx_assist_contact);
        } else if (contact.getContactId().equals(SpecialContactEnum.CORP_TEAM_APPLY.getUserId())) {
            head.setImageResource(SpecialContactEnum.CORP_TEAM_APPLY.getDrawableId());
        } else if (contact.getContactId().equals(SpecialContactEnum.CORP_TEAM_AT.getUserId())) {
            head.setImageResource(SpecialContactEnum.CORP_TEAM_AT.getDrawableId());
        }else if (contact.getContactId().equals("4")) {// id 为 4 时显示邮件图标
            head.setImageResource(R.drawable.icon_mail);
        }
        else {
            // For a ContactsContact, the avatar is keyed by the wrapped contact's user ID instead
            // of the contact ID.
            String userId = contact.getContactId();
            if(contact instanceof ContactsContact){
                userId = ((ContactsContact) contact).getContact().getUserId();
            }

            head.loadAvatar(userId);
        }
        refreshDivider(contactAdapter, position);


        // Runs last, so it sets the final text of name and mSecondName and overwrites the display
        // name set at the top.
        NameHelper.showNames(name, mSecondName, item.getContact().getRealName(), item.getContact().getNickName(), null, false);

    }

    /**
     * The last row gets the full divider. Other rows get the margin divider, hidden when the next
     * row is a label or separator. Example: with 5 items, position 4 shows only the full divider,
     * and position 2 followed by a LabelItem shows neither.
     */
    protected void refreshDivider(ContactDataAdapter adapter, int position) {
        if (adapter.getCount() == (position + 1)) {
            fullDivider.setVisibility(View.VISIBLE);
            marginDivider.setVisibility(View.GONE);
        } else {
            fullDivider.setVisibility(View.GONE);
            if (adapter.getCount() > (position + 1) && (adapter.getItem(position + 1) instanceof LabelItem || adapter.getItem(position + 1) instanceof SeperateItem)) {
                marginDivider.setVisibility(View.GONE);
            } else {
                marginDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    protected boolean useWaterMark() {
        return true;
    }

    protected boolean isSearchState(ContactDataAdapter adapter) {
        // A null query and empty query text both count as not searching.
        return adapter.getQuery() != null && !TextUtils.isEmpty(adapter.getQuery().text);
    }

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(getLayoutId(), null);
        headLayout = (RelativeLayout) view.findViewById(R.id.head_layout);
        head = (HeadImageView) view.findViewById(R.id.contacts_item_head);
        name = (TextView) view.findViewById(R.id.contacts_item_name);

        desc = (TextView) view.findViewById(R.id.contacts_item_desc);
        right = (TextView) view.findViewById(R.id.contacts_item_right);
        fullDivider = view.findViewById(R.id.full_divider);
        marginDivider = view.findViewById(R.id.margin_divider);

        mSecondName = (TextView) view.findViewById(R.id.contacts_item_name_second);

        return view;
    }


}
