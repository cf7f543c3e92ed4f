/*
 * Backs a grid of team members, where each MemberItem carries a tag saying whether its cell is a
 * member (NORMAL) or an add or view-all button (ADD, ALL). Rendering is left to BaseListAdapter
 * and its ViewHolderFactory. getView then attaches headClickListener to each TeamMemberHolder it
 * returns.
 */
package im.yixin.b.qiye.module.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.team.viewholder.TeamMemberHolder;

import java.util.List;

/**
 * 显示群成员列表的adapter
 */
public final class TeamMemberAdapter extends BaseListAdapter<TeamMemberAdapter.MemberItem> {

    public enum TeamMemberItemTag {
        NORMAL, // 成员
        ADD,    // 添加成员按钮
        ALL     // 全部成员按钮
    }

    public static final class MemberItem {
        public TeamMemberItemTag tag;
        public String accountId;
        public String account;
        private String extra;

        /**
         * The extra field is always set to null here and no code in this class reads it.
         */
        public MemberItem(TeamMemberItemTag tag, String accountId, String account) {
            this.tag = tag;
            this.accountId = accountId;
            this.account = account;
            this.extra = null;
        }
    }

    private Context context;

    /**
     * When this is null, getView leaves the holders' listeners unchanged; when set, it is pushed
     * onto every holder that getView returns.
     */
    public TeamMemberHolder.EventListener headClickListener;

    /**
     * 添加按钮点击监听
     */
    public OnAddMemberListener addMemberListener;

    /**
     * 成员列表点击监听
     */
    public OnAllMemberListener allMemberListener;

    public TeamMemberAdapter(Context context, List<MemberItem> listDatas, ViewHolderFactory viewHolderFactory,
                             OnAllMemberListener allMemberListener, OnAddMemberListener addMemberListener) {
        super(context, listDatas, viewHolderFactory);
        this.context = context;
        this.allMemberListener = allMemberListener;
        this.addMemberListener = addMemberListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter either recycles convertView or inflates a new one, and stores the
        // holder as the view's tag. The cast below therefore requires the factory to produce
        // TeamMemberHolder for every position.
        convertView = super.getView(position, convertView, parent);
        // The listener is set on every call, not only on inflation, because a recycled view keeps
        // whatever holder state it was last given.
        if (headClickListener != null) {
            ((TeamMemberHolder) convertView.getTag()).setEventListener(headClickListener);
        }
        return convertView;
    }

    /**
     * Tag==ADD所在项目的监听
     */
    public interface OnAddMemberListener {
        void onAddMember();
    }

    /**
     * Tag==ALL所在项目的监听
     */
    public interface OnAllMemberListener {
        void onALLMember();
    }
}
