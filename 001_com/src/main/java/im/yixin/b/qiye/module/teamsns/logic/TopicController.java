/*
 * Shows up to MAX_TOPIC_NUM topic tags in a container above the feed list, plus an extra "all" tag
 * when more topics exist. It keeps the list view's cover height matched to whether the topic
 * layout is shown. init draws the cached topics at once and then asks the protocol for a fresh
 * list. onReceiveRemote rereads the cache and redraws. Tapping a tag opens either the topic list
 * screen for that topic or the screen with every topic.
 */
package im.yixin.b.qiye.module.teamsns.logic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsTopicsActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamsnsTopicListActivity;
import im.yixin.b.qiye.module.teamsns.cache.TopicListCache;
import im.yixin.b.qiye.module.teamsns.model.TSTopic;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.widget.listview.SnsListview;
import im.yixin.qiye.R;

import java.util.List;

public class TopicController {

    /**
     * Cap on topic tags drawn before the "all" tag is added.
     */
    public static final int MAX_TOPIC_NUM = 5;

    private View mLayout;
    private View mTopicContainerLine; // 话题列表背景下面的分割线
    private LinearLayout mTopicListContainer;

    private SnsListview mListView;
    private Context mContext;

    private List<TSTopic> mTopicList;

    public TopicController(View topicLayout, SnsListview listView) {
        mLayout = topicLayout;
        mListView = listView;
        mContext = mLayout.getContext();
        mTopicListContainer = (LinearLayout) mLayout.findViewById(R.id.topic_list_container);
    }

    public void setContainerLineView(View view) {
        mTopicContainerLine = view;
    }

    public void init() {
        mTopicList = TopicListCache.getInstance().getCacheList();
        if (mTopicList != null) {
            updateTopicsListUI();
        }
        // The request is sent even when cached topics were drawn; its reply is not read here.
        TeamsnsProtocol.getInstance().getFeedTopicsList();
    }

    public void onReceiveRemote(Remote remote) {
        // The remote argument is not used; the refreshed list is read from TopicListCache.
        mTopicList = TopicListCache.getInstance().getCacheList();
        updateTopicsListUI();
    }

    protected void updateTopicsListUI() {
        // Posted so the height is read after layout. The height is only subtracted when the
        // layout was not already gone before this update.
        if (ListUtil.isEmpty(mTopicList)) {
            final boolean wasShown = mLayout.getVisibility() != View.GONE;
            mLayout.setVisibility(View.GONE);
            mLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (wasShown) mListView.addCoverViewHeight(-mLayout.getMeasuredHeight());
                }
            });

            // The divider is made invisible rather than gone, so it still takes its space.
            if (mTopicContainerLine != null) {
                mTopicContainerLine.setVisibility(View.INVISIBLE);
            }
            return;
        } else if (mLayout.getVisibility() != View.VISIBLE) {
            mLayout.setVisibility(View.VISIBLE);
            mLayout.post(new Runnable() {
                @Override
                public void run() {
                    mListView.addCoverViewHeight(mLayout.getMeasuredHeight());
                }
            });

            if (mTopicContainerLine != null) {
                mTopicContainerLine.setVisibility(View.VISIBLE);
            }
        }
        // Tags are rebuilt from scratch on every update, so old tags never pile up.
        mTopicListContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        int i = 0;
        // With 7 topics the loop draws 5 and stops at i = 5; since 5 < 7 the "all" tag follows.
        // With exactly 5 topics no "all" tag is added.
        for (int num = Math.min(mTopicList.size(), MAX_TOPIC_NUM); i < num; i++) {
            TSTopic topic = mTopicList.get(i);
            initTagView(inflater, i, topic,
                    createLayoutParams(DensityUtil.dip2px(10.0F), 0, 0, 0));
        }
        if (i < mTopicList.size()) {
            // The "all" tag gets tag -1 and an extra 18dp right margin after its 10dp left margin.
            initTagView(inflater, -1, TSTopic.createAllTopic(),
                    createLayoutParams(DensityUtil.dip2px(10.0F), 0, DensityUtil.dip2px(18.0F), 0));
        }

        // The null check lets the controller redraw tags when no list view was passed.
        if (mListView != null)
            mListView.setListLayout();
    }

    private LinearLayout.LayoutParams createLayoutParams(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        return params;
    }

    private void initTagView(LayoutInflater inflater, int i, final TSTopic topic, LinearLayout.LayoutParams layoutParams) {
        // Inflating with a null root ignores the XML root's layout params; margins come from the
        // params passed to addView.
        TextView tagView = (TextView) inflater.inflate(R.layout.view_worksns_tag, null);
        tagView.setText(topic.getName());
        tagView.setTag(Integer.valueOf(i));
        // Index 0 skips the given params, so the first tag has no 10dp left margin while later
        // tags and the "all" tag (index -1) do.
        if (layoutParams != null && i != 0) {
            mTopicListContainer.addView(tagView, layoutParams);
        } else {
            mTopicListContainer.addView(tagView);
        }
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "all" tag opens the screen with every topic; any other tag opens the list
                // for its own topic.
                if (TSTopic.isAllItem(topic)) {
                    TeamSnsTopicsActivity.start(mContext, true);
                } else {
                    TeamsnsTopicListActivity.start(mContext, topic, true);
                }
            }
        });
    }

}
