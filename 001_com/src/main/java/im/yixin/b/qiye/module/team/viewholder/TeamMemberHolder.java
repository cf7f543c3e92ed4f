package im.yixin.b.qiye.module.team.viewholder;

import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.team.adapter.TeamMemberAdapter;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.qiye.R;

/**
 * One cell of the team's member grid: a member's head picture and name in the team (a tap tells the
 * event listener), or the add button (a tap tells the adapter's add listener).
 */
public class TeamMemberHolder extends BaseViewHolder {
    /** told which member's head was tapped */
    public interface EventListener {
        void onHeadImageViewClick(String account);
    }

    private HeadImageView headImageView;
    private TextView nameTextView;
    private EventListener eventListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    protected int getResId() {
        return R.layout.team_member_item;
    }

    @Override
    protected void inflate() {
        headImageView = findView(R.id.ic_head);
        nameTextView = findView(R.id.tv_name);
    }

    @Override
    protected void refresh(Object item) {
        final TeamMemberAdapter.MemberItem memberItem = (TeamMemberAdapter.MemberItem) item;
        final TeamMemberAdapter adapter = (TeamMemberAdapter) getAdapter();
        if (memberItem.tag == TeamMemberAdapter.TeamMemberItemTag.ADD) {
            headImageView.setImageResource(R.mipmap.icon_add_members);
            nameTextView.setText("");
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.addMemberListener != null) {
                        adapter.addMemberListener.onAddMember();
                    }
                }
            });
        } else {
            // accountId carries the team id (see MemberItem)
            headImageView.loadAvatar(memberItem.account);
            nameTextView.setText(TeamDataCache.getInstance().getTeamNick(memberItem.accountId, memberItem.account));
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onHeadImageViewClick(memberItem.account);
                    }
                }
            });
        }
    }
}
