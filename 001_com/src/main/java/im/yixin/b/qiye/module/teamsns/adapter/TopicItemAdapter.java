/*
 * Lists topics in a RecyclerView with one footer row after them. Each topic row shows its name,
 * plus a check mark and the selected colour when the topic is checked. In scan mode an arrow is
 * shown and a tap opens the topic's feed list. Otherwise a tap reports the choice to the owning
 * TeamSnsTopicsActivity. isScanMode is read from the activity at bind time, so a change to it
 * takes effect only after the rows are bound again. The position equal to the list size gets the
 * footer type; all other positions are normal rows.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsTopicsActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamsnsTopicListActivity;
import im.yixin.b.qiye.module.teamsns.model.TSTopic;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 话题列表
 * @see RecyclerView
 */
public class TopicItemAdapter extends RecyclerView.Adapter{
	
	/**
	 * Int view-type codes returned by getItemViewType and matched in onCreateViewHolder.
	 */
	private static class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;
    }
	

    /**
     * Name colour for a checked topic; NORMAL_COLOR is used for unchecked topics.
     */
    public static final int SELECTED_COLOR = Color.parseColor("#7B4EE5");
    public static final int NORMAL_COLOR = Color.parseColor("#000000");

    private List<TSTopic> mList;

    private TeamSnsTopicsActivity mContext;

    public TopicItemAdapter(TeamSnsTopicsActivity context,List<TSTopic> list){
        super();
        mList = list;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        if(isPositionFooter(position)){
            return VIEW_TYPES.Footer;
        }
        return VIEW_TYPES.Normal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(VIEW_TYPES.Footer == viewType){
            View header = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.teamsns_topics_foot,viewGroup, false);
            holder = new FootViewHolder(header);
        }else{
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.teamsns_topic_list_item,viewGroup,false);
            holder = new ListItemViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer; for example, 3 topics give 4 items, with the footer at
        // position 3.
        return mList.size() + 1;
    }

    /**
     * A null list makes every position the footer.
     */
    private boolean isPositionFooter(int position){
        if(mList == null){
            return true;
        }else{
            return position == mList.size();
        }
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // Footer holders are not bound; only topic rows are filled.
        if(holder instanceof ListItemViewHolder){
            ListItemViewHolder normalHolder = ((ListItemViewHolder)holder);
            // The layout position is used instead of the index passed in, and a position at or
            // past the end of the list returns without binding.
            int pos = holder.getLayoutPosition();
            if(mList == null || pos >= mList.size() ){
                return;
            }
            final TSTopic item = mList.get(holder.getLayoutPosition());
            normalHolder.nameView.setText(item.getName());
            normalHolder.rootView.setTag(pos);
            // Scan mode shows the arrow and hides the check mark. The checked-state block below
            // can still show the check mark again for a checked topic.
            if(mContext.isScanMode){
                normalHolder.arrowView.setVisibility(View.VISIBLE);
                normalHolder.checkedView.setVisibility(View.GONE);
                normalHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read again at click time because the row may have moved
                        // since it was bound. It is checked against the list before use.
                        int pos = holder.getLayoutPosition();
                        if(ListUtil.isInRange(mList,pos))    {
                            TSTopic item = mList.get(pos);
                            TeamsnsTopicListActivity.start(mContext,item,true);
                        }
                    }
                });
            }else{
                // Selection mode hides the arrow and passes the tapped position and topic to the
                // activity.
                normalHolder.arrowView.setVisibility(View.GONE);
                normalHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        if(mList != null && mList.size() > pos){
                            mContext.onListItemClick(pos,mList.get(pos));
                        }
                    }
                });
            }
            //handle checked status
            if(item.isChecked){
                normalHolder.checkedView.setVisibility(View.VISIBLE);
                normalHolder.nameView.setTextColor(SELECTED_COLOR);
            }else{
                normalHolder.checkedView.setVisibility(View.GONE);
                normalHolder.nameView.setTextColor(NORMAL_COLOR);
            }

            // An item that TSTopic.isCancelItem matches gets no topic icon; every other topic
            // shows one.
            if(TSTopic.isCancelItem(item)){ //特殊处理不取消选项
                normalHolder.topicIcon.setVisibility(View.GONE);
            }else{
            	normalHolder.topicIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds a topic row's child views, looked up once when the holder is created.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder{

        protected View rootView;
	    protected TextView nameView;
        protected View checkedView;
        protected View arrowView;
        protected View topicIcon;
	    public ListItemViewHolder(View itemView) {
		    super(itemView);
		    this.rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tag_name);
            checkedView = itemView.findViewById(R.id.topic_checked);
            arrowView = itemView.findViewById(R.id.arrow_tips);
            topicIcon = itemView.findViewById(R.id.topic_icon);
	    }
    }

	/**
	 * Footer holder; its layout is fixed and nothing is bound to it.
	 */
	public static class FootViewHolder extends RecyclerView.ViewHolder{

        protected View rootView;

        public FootViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }
}
