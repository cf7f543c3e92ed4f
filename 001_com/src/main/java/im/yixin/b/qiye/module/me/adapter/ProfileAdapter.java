package im.yixin.b.qiye.module.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.profile.ItemEnum;
import im.yixin.b.qiye.module.profile.ProfileItem;
import im.yixin.qiye.R;

/**
 * The rows of one's own card (MyCardInfoFragment) for the contact set in {@link #contact}: a gap (type 1), a field
 * with its name and value (2: the contact's own fields, or a custom one from its extension fields), the head picture
 * (3), a department (4) and the signature (5).
 */
public class ProfileAdapter extends BaseAdapter {
    private final Context context;
    private final List<ProfileItem> items;
    public Contact contact;

    public ProfileAdapter(Context context, List<ProfileItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).type != 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_card_info_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.my_card_item_title);
        TextView value = (TextView) convertView.findViewById(R.id.my_card_item_value);
        HeadImageView head = (HeadImageView) convertView.findViewById(R.id.my_card_item_head);
        ProfileItem item = items.get(position);
        title.setVisibility(item.type == 1 ? View.GONE : View.VISIBLE);
        value.setVisibility(item.type == 1 || item.type == 3 ? View.GONE : View.VISIBLE);
        head.setVisibility(item.type == 3 ? View.VISIBLE : View.GONE);
        if (item.type == 5) {
            title.setText(R.string.profile_card_sign);
            value.setText(contact == null ? "" : contact.getSign());
        } else if (item.fieldItem != null) {
            title.setText(item.fieldItem.getShowName());
            if (item.type == 3 && contact != null) {
                head.loadAvatar(contact.getUserId());
            } else if (item.type == 4) {
                Department department = DepartmentDataCache.getInstance().getDepartment(item.depId);
                value.setText(department == null ? "" : department.getName());
            } else {
                value.setText(fieldValue(item.fieldItem.getField()));
            }
        }
        return convertView;
    }

    private String fieldValue(String field) {
        if (contact == null) {
            return "";
        }
        ItemEnum itemEnum = ItemEnum.getEnum(field);
        if (itemEnum == null) {
            JSONObject ext = TextUtils.isEmpty(contact.getExtField()) ? null : JSONObject.parseObject(contact.getExtField());
            return ext == null ? "" : ext.getString(field);
        }
        switch (itemEnum) {
            case NAME:
                return contact.getRealName();
            case SEX:
                return contact.getSex() == 1 ? context.getString(R.string.my_card_sex_male)
                        : contact.getSex() == 2 ? context.getString(R.string.my_card_sex_female) : "";
            case EMAIL:
                return contact.getEmail();
            case BIND_MOBILE:
                return contact.getBindMobile();
            case POSITION:
                return contact.getPosition();
            case MOBILE:
                return contact.getMobile();
            case JOBNO:
                return contact.getJobNo();
            case NOTE:
                return contact.getNote();
            default:
                return "";
        }
    }
}
