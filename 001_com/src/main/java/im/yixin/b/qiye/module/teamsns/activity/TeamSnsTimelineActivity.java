package im.yixin.b.qiye.module.teamsns.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.network.http.req.TSGetFeedListReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetFeedListResInfo;
import im.yixin.b.qiye.network.http.trans.TSGetFeedListTrans;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

/**
 * The team's feed timeline (the work circle): every feed, newest first, under the user's own
 * avatar and name; its first page is kept for the next opening. Pages come from the feed list
 * request (remote 2032) for this page's topic, none here.
 */
public class TeamSnsTimelineActivity extends BaseTimelineActivity {

    public static void launch(Activity activity, int from) {
        Intent intent = new Intent(activity, TeamSnsTimelineActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void getCustomIntentData(Intent intent) {
    }

    /**
     * The topic whose feeds the page shows; 0 for all feeds.
     */
    protected long getTopicId() {
        return 0L;
    }

    @Override
    protected void installListHeadView() {
        mHeadView = LayoutInflater.from(this).inflate(R.layout.view_teamsns_home_list_header, null, false);
        mActionBarMask = mHeadView.findViewById(R.id.actionbar_mask);
        mHeaderContent = mHeadView.findViewById(R.id.feedListViewHeader);
        HeadImageView headImageView = (HeadImageView) mHeadView.findViewById(R.id.imageViewHead);
        headImageView.loadAvatar(NimKit.getAccount());
        ((TextView) mHeadView.findViewById(R.id.nameTextView)).setText(TeamsnsUtil.getUserName(NimKit.getAccount()));
        mListView.getRefreshableView().addHeaderView(mHeadView);
    }

    @Override
    public boolean shouldLoadCache() {
        return getTopicId() == 0L;
    }

    @Override
    protected String doRequestOnPullUp(long lastTimeStamp) {
        TeamsnsProtocol.getInstance().requestFeedList(lastTimeStamp, getTopicId(), false);
        return "";
    }

    @Override
    protected String doRequestOnPullDown(boolean maxTimestamp) {
        TeamsnsProtocol.getInstance().requestFeedList(0L, getTopicId(), true);
        return "";
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        super.onReceiveRemote(remote);
        if (remote.what == 2032 && remote.getObject() instanceof TSGetFeedListTrans) {
            TSGetFeedListTrans trans = (TSGetFeedListTrans) remote.getObject();
            if (!(trans.getReqData() instanceof TSGetFeedListReqInfo)) {
                return;
            }
            TSGetFeedListReqInfo reqInfo = (TSGetFeedListReqInfo) trans.getReqData();
            long topicId = reqInfo.getTopicId() == null ? 0L : reqInfo.getTopicId();
            if (topicId != getTopicId()) {
                return;
            }
            stopRefresh();
            if (trans.isSuccess() && trans.getResData() instanceof TSGetFeedListResInfo) {
                boolean loadmore = reqInfo.getTime() != null && reqInfo.getTime() != 0;
                handleFeedListBack(((TSGetFeedListResInfo) trans.getResData()).getFeeds(), loadmore);
            }
        }
    }
}
