/*
 * Shows the feed timeline of one user, whose id comes from the intent. BaseTimelineActivity drives
 * the list and calls back into this class for the header, the pull-down and pull-up requests, and
 * the empty footer. The result of each request arrives in onReceiveRemote as what code 2045 and is
 * passed to handleFeedListBack. Comparing the uid with the logged-in account decides whether the
 * more menu shows, whether the cache is loaded, and how the action bar custom view is laid out.
 */
package im.yixin.b.qiye.module.teamsns.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.network.http.req.TSGetUserFeedListReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetUserFeedListResInfo;
import im.yixin.b.qiye.network.http.trans.TSGetUserFeedListTrans;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.List;

public class TeamSnsPersonListActivity extends BaseTimelineActivity {

    public static final String UID_KEY = "uid";

    public static final String TITLE_NAME_KEY = "title_name";

    public static final String HEAD_IMAGE = "head_image";

    private HeadImageView mHeadImageView;

    private TextView mNameTextView;

    private boolean mIsMyHomePage = false;//标记是否是本人的主页

    private List<MenuItem> mItems;

    private HeadViewInfoClick mHeadViewInfoClick = new HeadViewInfoClick();

    /**
     * 无数据时显示的空白界面
     */
    private View mEmptyView = null;

    public long mUid;

    /**
     * 跳转到这个时间轴页面
     */
    public static void start(Context context, long uid) {
        Intent intent = new Intent();
        intent.setClass(context, TeamSnsPersonListActivity.class);
        intent.putExtra(UID_KEY, uid);
        context.startActivity(intent);
    }

    @Override
    protected void getCustomIntentData(Intent intent) {
        //读取用户id，并判断是否是本人的主页
        mUid = intent.getLongExtra(UID_KEY, 0);
        mIsMyHomePage = TeamsnsUtil.equals(mUid, NimKit.getAccount());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.teamsns_personlist_menu, menu);
        //初始化更多按钮
        initMoreMenu(menu.findItem(R.id.action_more));
        // The more button is set up before the superclass handles the menu.
        return super.onCreateOptionsMenu(menu);
    }

    private void initMoreMenu(MenuItem moreMenuItem) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.byx_teamsns_actionbar_btn, null);
        mActionMoreView = (ImageView) convertView.findViewById(R.id.team_action_bar_image_view);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mActionMoreView.getLayoutParams();
        if (layoutParams != null) {
            // Adds 10 dp, converted to pixels, to the right margin of the more icon when it has
            // layout params.
            layoutParams.rightMargin = layoutParams.rightMargin + DensityUtil.dipToPx(10f);
            mActionMoreView.setLayoutParams(layoutParams);
        }
        mActionMoreView.setBackgroundResource(R.drawable.actionbar_white_more_icon);
        MenuItemCompat.setActionView(moreMenuItem, convertView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本人的主页才显示消息列表菜单
                if (mIsMyHomePage) {
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(v.getContext());
                    actionSheetDialog.setCancelable(true);
                    actionSheetDialog.setTitle("");

                    actionSheetDialog.addItem(getString(R.string.teamsns_msg_list), new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onClick() {
                            openMessageBox(null);
                        }
                    });

                    actionSheetDialog.addItem("取消", new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onClick() {
                        }
                    });

                    actionSheetDialog.show();
                }
            }
        });
        mActionMoreView.setVisibility(mIsMyHomePage ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void installListHeadView() {
        //初始化头部信息界面
        mHeadView = LayoutInflater.from(this).inflate(R.layout.view_teamsns_home_list_header, null, false);
        mHeadImageView = (HeadImageView) mHeadView.findViewById(R.id.imageViewHead);
        mNameTextView = (TextView) mHeadView.findViewById(R.id.nameTextView);
        ImageView backgroundImageView = (ImageView) mHeadView.findViewById(R.id.imageViewBackground);
        mActionBarMask = mHeadView.findViewById(R.id.actionbar_mask);
        mHeaderContent = mHeadView.findViewById(R.id.feedListViewHeader);

        // The avatar is loaded by the uid converted to a string, and the name comes from
        // TeamsnsUtil for the same uid.
        mHeadImageView.loadAvatar(String.valueOf(mUid));
        backgroundImageView.setImageResource(R.drawable.byx_teamsns_headview_bg);

        mNameTextView.setText(TeamsnsUtil.getUserName(mUid));

        mListView.getRefreshableView().addHeaderView(mHeadView);

        //设置点击事件响应
        mNameTextView.setOnClickListener(mHeadViewInfoClick);
        mHeadImageView.setOnClickListener(mHeadViewInfoClick);
    }

    /**
     * 只有本人的主页加载缓存
     */
    @Override
    public boolean shouldLoadCache() {
        // Uses the same comparison as mIsMyHomePage, so only the user's own timeline loads cached
        // feeds.
        return TeamsnsUtil.equals(mUid, NimKit.getAccount());
    }

    /**
     * 不是本人的主页时，自定义视图右侧留出边距
     */
    @Override
    protected void adjustCustomView(View view) {
        if (mIsMyHomePage) {
            super.adjustCustomView(view);
        } else {
            // On another user's page, the custom view fills the bar height with a fixed 150-pixel
            // right margin instead of the base layout.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 150, 0);
            mActionBar.setCustomView(view, params);
        }
    }

    /**
     * 加载更多的时候，按时间戳加载数据
     */
    @Override
    protected String doRequestOnPullUp(long lastTimeStamp) {
        // Returns an empty string; the result arrives later through onReceiveRemote.
        TeamsnsProtocol.getInstance().getUserFeedList(mUid, lastTimeStamp);
        return "";
    }

    /**
     * 下拉刷新，加载时间为0时的数据
     */
    @Override
    protected String doRequestOnPullDown(boolean maxTimestamp) {
        // The maxTimestamp argument is ignored; a refresh always asks with time 0, which the
        // response handler reads as a pull-down.
        TeamsnsProtocol.getInstance().getUserFeedList(mUid, 0L);
        return "";
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // The base class handles the remote first; this class then handles what code 2045.
        super.onReceiveRemote(remote);
        if (remote.what == 2045) {
            // The refresh indicator is stopped before any check, so it ends even when the reply is
            // invalid or fails.
            stopRefresh();

            if (remote.getObject() == null || !(remote.getObject() instanceof TSGetUserFeedListTrans)) {
                return;
            }

            TSGetUserFeedListTrans trans = (TSGetUserFeedListTrans) remote.getObject();
            // A failed request, or one whose request or response data has an unexpected type, only
            // shows a toast and leaves the list unchanged.
            if (!trans.isSuccess() || !(trans.getResData() instanceof TSGetUserFeedListResInfo) || !(trans.getReqData() instanceof TSGetUserFeedListReqInfo)) {
                ToastUtil.show(TeamSnsPersonListActivity.this, R.string.download_picture_fail);
                return;
            }

            TSGetUserFeedListResInfo resInfo = (TSGetUserFeedListResInfo) trans.getResData();
            TSGetUserFeedListReqInfo reqInfo = (TSGetUserFeedListReqInfo) trans.getReqData();

            // Replies for a different user id are dropped, so only this page's user fills the
            // list.
            if (reqInfo.getUid() != mUid) {
                return;
            }

            //是否是加载更多，上拉加载更多
            boolean loadmore = reqInfo.getTime() != 0;
            List<TSFeed> feedList = resInfo.getFeeds();

            handleFeedListBack(feedList, loadmore);
        }
    }

    /**
     * 在底部新增一个空白view,取代原有的底部视图
     */
    @Override
    protected void changeToBlankView() {
        // The blank footer is added only once, while mEmptyView is null, and a visible mFootView
        // is hidden so the two do not show together.
        if (mEmptyView == null) {
            //添加一个空白view，来取代之前的
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.worksns_home_list_empty_view, null);
            mListView.getRefreshableView().addFooterView(mEmptyView);
            if (mFootView != null && mFootView.getVisibility() == View.VISIBLE) {
                mFootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void removeFootView() {
        // Removes the blank footer and clears the reference, so changeToBlankView can add it again
        // later.
        if (mEmptyView != null) {
            mListView.getRefreshableView().removeFooterView(mEmptyView);
            mEmptyView = null;
        }
    }

    private void openPostPage() {
        TeamsnsPostActivity.start(this);
    }

    @Override
    public boolean isMainPage() {
        return false;
    }

    private final class HeadViewInfoClick implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            // Opens the profile card of the timeline user, with the uid passed as a string.
            ProfileCardActivity.start(TeamSnsPersonListActivity.this, mUid + "");
        }
    }

}
