package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.ContactHelper;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.MsgItem;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.qiye.R;

/**
 * A chat among the search's chat records: who or which group it is with, and its one hit's text or
 * how many messages hit.
 */
public class GlobalSearchMsgHolder extends BaseContactViewHolder<MsgItem> {

    private HeadImageView head;

    private TextView name;

    private TextView desc;

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.new_contacts_item, null);
        head = (HeadImageView) view.findViewById(R.id.contacts_item_head);
        name = (TextView) view.findViewById(R.id.contacts_item_name);
        desc = (TextView) view.findViewById(R.id.contacts_item_desc);
        return view;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        MsgIndexRecord record = item.getRecord();
        name.setText(ContactHelper.makeContactFromMsgIndexRecord(record).getDisplayName());
        if (record.getSessionType() == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(record.getSessionId());
            head.loadGroupIcon(team == null ? null : team.getIcon());
        } else {
            head.loadAvatar(record.getSessionId());
        }
        desc.setVisibility(View.VISIBLE);
        desc.setText(record.getCount() > 1 ? record.getCount() + "条相关聊天记录" : record.getMessage().getContent());
    }
}
