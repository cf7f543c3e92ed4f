package im.yixin.b.qiye.module.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.im.module.widget.redpoint.DragLittleRed;
import com.torrelia.im.network.CommunicationApi;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.b.qiye.module.main.reminder.ReminderManager;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed singleton function entries compared by identity in FuncViewHolder.refresh; new instances
 * would not match any branch there.
 */
public final class FuncItem extends BaseContactItem {
    public static final FuncItem FUNC_TEAMS_NORMAL = new FuncItem();

    public static final FuncItem FUNC_TEAMS_CORP = new FuncItem();

    public static final FuncItem FUNC_TEAMS = new FuncItem();

    public static final FuncItem FUNC_NEW_CHAT = new FuncItem();

    public static final FuncItem FUNC_SELECT_TEAM = new FuncItem();

    public static final FuncItem FUNC_TEAM_LIST = new FuncItem();

    public static final FuncItem FUNC_BIZ = new FuncItem();

    public static final FuncItem FUNC_APP_AIDE = new FuncItem();

    public static final FuncItem FUNC_ADD_RECEIVER = new FuncItem();

    public static final FuncItem FUNC_NOTICE_TEAM = new FuncItem();

    public static final FuncItem FUNC_AT = new FuncItem();

    public static final FuncItem FUNC_FILE_AIDE = new FuncItem();

    public static final FuncItem FUNC_PHONE_CONTACT = new FuncItem();

    public static final FuncItem FUNC_CONTACTS = new FuncItem();

    public static final FuncItem FUNC_FRIEND_APPLY = new FuncItem();

    public static final FuncItem FUNC_FRIEND_LIST = new FuncItem();

    @Override
    public String belongsGroup() {
        return null;
    }

    @Override
    public int getItemType() {
        // Every function entry shares item type 0.
        return 0;
    }

    /**
     * The list order here sets the order of the rows on screen. Each call returns a new list.
     */
    public static List<BaseContactItem> provideContactFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_CONTACTS);
        funcItems.add(FUNC_TEAMS_NORMAL);
        funcItems.add(FUNC_TEAMS_CORP);

        return funcItems;
    }


    public static List<BaseContactItem> provideNewChatFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_NEW_CHAT);
        funcItems.add(FUNC_SELECT_TEAM);
        funcItems.add(FUNC_FILE_AIDE);

        return funcItems;
    }

    public static List<BaseContactItem> provideSelectTeamFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_SELECT_TEAM);
        return funcItems;
    }

    public static List<BaseContactItem> provideNoticeTeamFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_NOTICE_TEAM);
        return funcItems;
    }

    public static List<BaseContactItem> provideTeamListTeamFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_TEAM_LIST);
        return funcItems;
    }

    public static List<BaseContactItem> provideATFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_AT);
        return funcItems;
    }

    public static List<BaseContactItem> provideSelectorContactsFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_CONTACTS);
        return funcItems;
    }

    public static List<BaseContactItem> providerPhoneMeetingFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_PHONE_CONTACT);
        funcItems.add(FUNC_SELECT_TEAM);
        return funcItems;
    }

    public static List<BaseContactItem> providerTaskFunc() {
        List<BaseContactItem> funcItems = new ArrayList<>();
        funcItems.add(FUNC_SELECT_TEAM);
        return funcItems;
    }

    public static final class FuncViewHolder extends BaseContactViewHolder<FuncItem> {
        private ImageView image;

        private TextView funcName;

        protected View imageNew;

        protected View fullDivider;

        protected View marginDivider;

        private DragLittleRed redLittle;

        @Override
        public View inflate(LayoutInflater inflater) {
            // Inflated with a null parent, so the layout's root layout params are dropped.
            View root = inflater.inflate(R.layout.func_contacts_item, null);
            root.setBackgroundResource(R.drawable.list_item_selecter);
            image = (ImageView) root.findViewById(R.id.img_head);
            funcName = (TextView) root.findViewById(R.id.tv_func_name);
            this.imageNew = root.findViewById(R.id.imageNew);
            fullDivider = root.findViewById(R.id.full_divider);
            marginDivider = root.findViewById(R.id.margin_divider);
            redLittle = (DragLittleRed) root.findViewById(R.id.item_little_red);
            return root;
        }

        @Override
        public void refresh(final ContactDataAdapter contactAdapter, int position, final FuncItem item) {
            // The row view is recycled, so the "new" badge is reset first and shown again only for
            // FUNC_BIZ.
            imageNew.setVisibility(View.GONE);

            // This branch and the next are separate ifs outside the else-if chain.
            // FUNC_TEAMS_NORMAL then drops into the final chain without matching any case there.
            if (item == FUNC_TEAMS) {
                funcName.setText(R.string.func_team);
                image.setBackgroundResource(R.mipmap.kye_icon_common_group);
            }

            if (item == FUNC_TEAMS_NORMAL) {
                // Hardcoded text for "普通群" (ordinary group), unlike the string resources used by
                // the other entries.
                funcName.setText("普通群");
                image.setBackgroundResource(R.mipmap.ico_norm_team_kye);
            }

            if (item == FUNC_TEAMS_CORP) {
                funcName.setText(R.string.corp_team);
                image.setBackgroundResource(R.mipmap.kye_icon_enterprise_sreach);
            } else if (item == FUNC_NEW_CHAT) {
                funcName.setText(R.string.func_new_chat);
                image.setBackgroundResource(R.drawable.icon_new_group);
            } else if (item == FUNC_SELECT_TEAM) {
                funcName.setText(R.string.func_select_team);
                image.setBackgroundResource(R.mipmap.kye_icon_enterprise_contact);
            } else if (item == FUNC_TEAM_LIST) {
                funcName.setText(R.string.func_new_team);
                image.setBackgroundResource(R.drawable.icon_new_group);
            } else if (item == FUNC_BIZ) {
                funcName.setText(R.string.func_biz);
                image.setBackgroundResource(R.mipmap.ico_contact_kye);

                if (!FNPreferences.HAS_ENTER_BIZ_CONTACT.getBoolean(false)) {
                    imageNew.setVisibility(View.VISIBLE);
                }
            } else if (item == FUNC_APP_AIDE) {
                funcName.setText(R.string.app_aide);
                image.setBackgroundResource(R.drawable.app_aide_avator);
            } else if (item == FUNC_ADD_RECEIVER) {
                funcName.setText(R.string.func_add_receiver);
                image.setBackgroundResource(R.drawable.icon_add_contact);
            } else if (item == FUNC_NOTICE_TEAM) {
                funcName.setText(R.string.func_select_team);
                image.setBackgroundResource(R.drawable.icon_new_group);
            } else if (item == FUNC_AT) {
                funcName.setText(R.string.func_at);
                image.setBackgroundResource(R.drawable.at_all);
            } else if (item == FUNC_FILE_AIDE) {
                funcName.setText(R.string.func_file_add);
                image.setBackgroundResource(R.drawable.file_assist_head);
            } else if (item == FUNC_PHONE_CONTACT) {
                funcName.setText(R.string.func_phone_contact);
                image.setBackgroundResource(R.drawable.ic_select_phone);
            } else if (item == FUNC_CONTACTS){
                funcName.setText(R.string.func_contacts);
                image.setBackgroundResource(R.mipmap.ico_contact_kye);
            } else if (item == FUNC_FRIEND_APPLY) {
                funcName.setText(R.string.func_friend_apply);
                // The unread count shown is capped at 99; for example 150 unread shows as "99".
                // The red dot is visible only when the count is above 0.
                int count = ReminderManager.getInstance().getReminderItem(1).getUnread();
                redLittle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                redLittle.setCount("" + Math.min(count, 99));
                // Runs when the red dot is dragged away: clears the reminder and sends out the
                // unread change.
                redLittle.setOnDismissRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ReminderManager.getInstance().updateUnreadCount(0, 1);
                        CommunicationApi.notifyUnreadChanged();
                    }
                });
                image.setBackgroundResource(R.drawable.icon_new_friend);
            } else if (item == FUNC_FRIEND_LIST) {
                funcName.setText(R.string.func_friend_list);
                image.setBackgroundResource(R.drawable.icon_my_friend);
            }
            // The last row gets a full-width divider. A row just before a LabelItem gets no
            // divider, and any other row gets the inset divider.
            final int totalCount = contactAdapter.getCount();
            final int nextPosition = position + 1;
            if (totalCount == nextPosition) {
                fullDivider.setVisibility(View.VISIBLE);
                marginDivider.setVisibility(View.GONE);
            } else {
                fullDivider.setVisibility(View.GONE);
                // Always true here, since totalCount is not equal to nextPosition and position is
                // within the list.
                if (contactAdapter.getCount() > nextPosition) {
                    if (contactAdapter.getItem(nextPosition) instanceof LabelItem) {
                        marginDivider.setVisibility(View.GONE);
                    } else {
                        marginDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    marginDivider.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
