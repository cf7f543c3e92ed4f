/*
 * Binds one contact row in a list backed by ContactDataAdapter. inflate loads the layout named by
 * getLayoutId and keeps its child views in the fields, and refresh then fills them for the
 * ContactItem at a position. refresh sets the display name, hides the description, picks the head
 * image by contact type or by matching the contact id against SpecialContactEnum ids, sets the
 * dividers from the next item, and last passes real and nick names to TeamNameHelper. inflate must
 * run before refresh, because refresh uses the fields that inflate sets.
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
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;
import im.yixin.b.qiye.module.team.model.TeamContact;
import im.yixin.qiye.R;

public class NewContactViewHolder extends BaseContactViewHolder<ContactItem> {
    protected RelativeLayout headLayout;
    protected HeadImageView head;
    protected TextView name;
    protected TextView desc;
    protected TextView right;
    // divider
    protected View fullDivider;
    /**
     * Shown between rows inside a section; refreshDivider never leaves this and fullDivider
     * visible at the same time.
     */
    protected View marginDivider;
    /**
     * Second name line, handed to TeamNameHelper.setName together with name.
     */
    protected TextView mSecondName;

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem contant) {
        IContact t = contant.getContact();
        // 联系人名称
        name.setText(t.getDisplayName());

        // Set on every refresh so a recycled row never keeps description text showing.
        desc.setVisibility(View.GONE);

        // 显示头像
        if (t instanceof TeamContact) {
            String icon = ((TeamContact) t).getTeam().getIcon();
            // A group whose icon string is null or empty falls back to the common group image.
            if (TextUtils.isEmpty(icon))
                head.setImageResource(R.mipmap.kye_icon_common_group);
            else
                head.loadGroupIcon(icon);
        } else if (t instanceof CorpTeamContact)
            head.setImageResource(R.drawable.icon_group_corp);
        else if (t.getContactId().equals(SpecialContactEnum.FILE_ASSISTANT.getUserId())) {
            head.setImageResource(R.drawable.file_assist_head);
        } else if (t.getContactId().equals(SpecialContactEnum.SYSTEM_NOTIFY.getUserId())) {
            head.setImageResource(R.drawable.system_notice_icon);
        } else if (t.getContactId().equals(SpecialContactEnum.APP_ASSISTANT.getUserId())) {
            head.setImageResource(R.drawable.app_aide_avator);
        } else if (t.getContactId().equals(SpecialContactEnum.BIZ_NEWS.getUserId())) {
            head.setImageResource(R.drawable.biz_news_icon_contact);
        } else if (t.getContactId().equals(SpecialContactEnum.YX_ASSIST.getUserId())) {
            head.setImageResource(R.drawable.ic_yx_assist_contact);
        } else if (t.getContactId().equals(SpecialContactEnum.CORP_TEAM_APPLY.getUserId())) {
            head.setImageResource(SpecialContactEnum.CORP_TEAM_APPLY.getDrawableId());
        } else if (t.getContactId().equals(SpecialContactEnum.CORP_TEAM_AT.getUserId())) {
            head.setImageResource(SpecialContactEnum.CORP_TEAM_AT.getDrawableId());
        } else if (t.getContactId().equals("4")) {
            head.setImageResource(R.drawable.icon_mail);
        } else {
            String id = t.getContactId();
            if (t instanceof ContactsContact) {
                id = ((ContactsContact) t).getContact().getUserId();
            }
            head.loadAvatar(id);
        }

        // Run on every bind, because the dividers depend on the row's position and on the item
        // after it, and both change when a view is reused.
        refreshDivider(adapter, position);

        //修改员工名字显示
       TeamNameHelper.setName(name,mSecondName,contant.getContact().getRealName(),contant.getContact().getNickName(),null,false);

    }

    /**
     * The last row shows only the full-width divider. Other rows hide the margin divider when the
     * next item is a LabelItem or SeperateItem and show it otherwise. Example: with 5 items,
     * position 4 shows only fullDivider, and position 2 followed by a LabelItem at 3 shows neither
     * divider.
     */
    protected void refreshDivider(ContactDataAdapter adapter, int position) {
        if (adapter.getCount() == (position + 1)) {
            fullDivider.setVisibility(View.VISIBLE);
            marginDivider.setVisibility(View.GONE);
        } else {
            fullDivider.setVisibility(View.GONE);

            // The count check keeps getItem(position + 1) in range; if it fails, the margin
            // divider stays visible.
            if (adapter.getCount() > (position + 1)
                    && (adapter.getItem(position + 1) instanceof LabelItem
                    || adapter.getItem(position + 1) instanceof SeperateItem)) {
                marginDivider.setVisibility(View.GONE);
            } else {
                marginDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only when the query is non-null and its keyword is non-empty; a null query or a blank
     * keyword counts as not searching.
     */
    protected boolean isSearchState(ContactDataAdapter adapter) {
        return adapter.getQuery() != null && (!TextUtils.isEmpty(adapter.getQuery().keyword));
    }

    protected int getLayoutId(){
        return R.layout.new_contacts_item;
    }

    /**
     * Protected hook that returns true here.
     */
    protected boolean useWaterMark() {
        return true;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // No parent is passed, so the layout's root layout_ attributes are not applied at this
        // point.
        View view = inflater.inflate(getLayoutId(), null);

        headLayout = (RelativeLayout) view.findViewById(R.id.head_layout);
        head = (HeadImageView)view.findViewById(R.id.contacts_item_head);
        name = (TextView) view.findViewById(R.id.contacts_item_name);
        desc = (TextView) view.findViewById(R.id.contacts_item_desc);
        right = (TextView) view.findViewById(R.id.contacts_item_right);
        // divider
        fullDivider = view.findViewById(R.id.full_divider);
        marginDivider = view.findViewById(R.id.margin_divider);
        mSecondName = (TextView)view.findViewById(R.id.contacts_item_name_second);

        return view;
    }
}
