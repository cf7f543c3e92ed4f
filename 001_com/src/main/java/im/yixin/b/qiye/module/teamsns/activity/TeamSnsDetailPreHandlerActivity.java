/*
 * A blank screen that loads a team feed through GetFeedHelper and then opens
 * TeamSnsFeedDetailActivity. It is started with either a full TSFeed plus comment details or only
 * a feed id. The helper's callbacks pick the outcome, and results from the detail page are passed
 * back to this screen's caller.
 */
package im.yixin.b.qiye.module.teamsns.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.util.GetFeedHelper;
import im.yixin.qiye.R;

public class TeamSnsDetailPreHandlerActivity extends TActionBarActivity {

    public static final String EXTRA_FEED = "feed";
    public static final String EXTRA_FEED_ID = "feed_id";
    public static final String IS_COMMENT = "isComment";
    public static final String COMMENT_ID = "comment_id";
    public static final String COMMENT_TIME = "comment_time";

    private TSFeed feed;

    private long feedId;

    private boolean isCommentClick;

    private long commentId;

    private long commentTime;

    /**
     * Each callback closes over this activity's fields, so the feed it fetched replaces the feed
     * held here before the detail page opens.
     */
    private GetFeedHelper getFeedHelper = new GetFeedHelper(this) {
        @Override
        protected boolean onHaveBeenKickedOff() {
            // With no feed held, for example when launched by id only, it shows a toast, closes
            // and returns false; when a feed is held it returns true.
            if (TeamSnsDetailPreHandlerActivity.this.feed == null){
                ToastUtil.showToast(TeamSnsDetailPreHandlerActivity.this, R.string.teamsns_kick_off_get_feed);
                finish();
                return false;
            }
            return true;
        }

        @Override
        protected void onFeedHaveBeDeleted() {
            // Returns RESULT_OK with an empty Intent, so the caller can tell the feed no longer
            // exists.
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        protected void postProcess(boolean showPraiseList, TSFeed feed) {
            // If the helper gives back no feed, the one passed in the intent is kept so the detail
            // page can still open.
            if (feed != null)
                TeamSnsDetailPreHandlerActivity.this.feed = feed;
            gotoDetailActivity(showPraiseList);
            finish();
        }

        @Override
        protected void processTimeOut() {
            // Unlike postProcess, this opens the detail page without scrolling to praise and does
            // not finish here.
            gotoDetailActivity(false);
        }

        @Override
        public void preProcess() {

        }
    };


    /**
     * 由feed跳转
     */
    public static final void launch(Activity activity, TSFeed feed, boolean isComment, long commentId, long createTime) {
        // Does nothing at all when offline or when the feed id is not positive, so the caller gets
        // no feedback.
        if (NetworkUtils.isNetworkAvailable(activity) && feed.getId() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity, TeamSnsDetailPreHandlerActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable(EXTRA_FEED, feed);
            extras.putBoolean(IS_COMMENT, isComment);
            extras.putLong(COMMENT_ID, commentId);
            extras.putLong(COMMENT_TIME, createTime);
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }


    /**
     * 由feed id跳转
     */
    public static final void launch(Context context, long feedId) {
        // Only the network is checked, so a zero or negative id is still passed on to be fetched.
        if (NetworkUtils.isNetworkAvailable(context)) {
            Intent intent = new Intent();
            intent.setClass(context, TeamSnsDetailPreHandlerActivity.class);
            intent.putExtra(EXTRA_FEED_ID, feedId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes on only a RESULT_OK that comes with data, but closes on any result.
        if (resultCode == RESULT_OK && data != null){  // 从详情页面带过来的
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank);
        // The extras must be read first, because getFeed needs the feedId they set.
        getIntentData();
        getFeedHelper.getFeed(feedId);
    }

    private void getIntentData() {
        feed = (TSFeed) getIntent().getSerializableExtra(EXTRA_FEED);
        if (feed == null) {
            // An intent with neither extra gives a feedId of -1.
            feedId = getIntent().getLongExtra(EXTRA_FEED_ID, -1);
        } else {
            isCommentClick = getIntent().getBooleanExtra(IS_COMMENT, false);
            feedId = feed.getId();
            commentId = getIntent().getLongExtra(COMMENT_ID,0);
            // If the extras are missing, the comment id is 0 and the comment time is
            // Long.MAX_VALUE.
            commentTime = getIntent().getLongExtra(COMMENT_TIME, Long.MAX_VALUE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released after the parent's teardown.
        getFeedHelper.destroy();
    }

    /**
     * 跳转到详情页面
     */
    private void gotoDetailActivity(boolean scrollToPraiseList) {
        // With no feed nothing opens, so the caller of this method closes the screen without
        // showing anything.
        if (feed != null) {
            TeamSnsFeedDetailActivity.launch(this, scrollToPraiseList, feed, isCommentClick, commentId, commentTime);
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Every remote event goes to the helper so it can react to the fetch result.
        getFeedHelper.onReceiveRemote(remote);
    }
}
