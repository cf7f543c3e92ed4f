/*
 * Shows the team-sns message list, fills it from asynchronous responses to TeamsnsProtocol
 * requests, and lets the user clear all messages. onCreate reads the intent flags, builds the
 * views, asks for the newest messages, and the reply comes back through onReceiveRemote with what
 * code 2042. The flags update, isInitLoading, isAutoLoadData, isLoadingData and haveMoreData are
 * shared by the request, response and scroll code, and decide whether a reply fills the first
 * screen, appends history, or turns a refresh with nothing new into a history load. Older pages
 * are requested with the create time of the last message in msgs, either from the load-more footer
 * button or by scrolling to the bottom when auto loading is on. initListview is called only from
 * the first non-empty reply, and it creates the adapter and loadMorBar.
 */
package im.yixin.b.qiye.module.teamsns.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrelia.im.module.event.ActivityLifecycleHelper;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.module.teamsns.adapter.TeamsnsMsgAdapter;
import im.yixin.b.qiye.module.teamsns.adapter.TeamsnsMsgViewHolder;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.model.TSMessage;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.util.LoadingBarHelper;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.network.http.res.TSGetMsgResInfo;
import im.yixin.b.qiye.network.http.trans.TSGetMsgTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态消息列表界面
 */
public class TeamSnsMsgActivity extends TActionBarActivity implements ViewHolderFactory, TeamsnsMsgAdapter.MessageClickListerner {

    public static final String UPDATE = "update";
    private boolean update;// 是否下拉刷新
    private List<TSMessage> msgs = new ArrayList<>();//消息列表
    private List<TSFeed> feeds = new ArrayList<>();

    private TeamsnsMsgAdapter adapter;//适配器

    private ListView listView;
    private TextView clearTextView;
    private boolean isInitLoading = true;// 是否第一次加载数据，在网络返回的时候，需要判断是否第一次加载数据
    private boolean isAutoLoadData = false;// 是否自动滑动到底部加载数据
    private boolean isLoadingData = false;//是否加载消息中
    private boolean haveMoreData = true;// 是否还有更多数据

    private LoadingBarHelper initLoadingBar;//初始化加载的视图
    private LoadingBarHelper loadMorBar;//加载更多的视图

    private View mLoadingMoreView;
    private View mFootView;

    public static final String PARAMS_IS_FROM_PERSONPAGE = "is_from_personal_page";

    private boolean isFromPersonalPage = false;


    /**
     * Starts the screen only when the network is available; otherwise the call does nothing and
     * shows nothing.
     */
    public static void launch(Activity context, boolean update, boolean isFromPersonalPage) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            Intent in = new Intent();
            in.setClass(context, TeamSnsMsgActivity.class);
            in.putExtra(UPDATE, update);
            in.putExtra(PARAMS_IS_FROM_PERSONPAGE, isFromPersonalPage);
            context.startActivity(in);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamsns_msg);

        getIntentData();

        // initView must run before loadMsg, because loadMsg dereferences mLoadingMoreView, which
        // initView creates.
        initView();

        // Asks for the newest page using Long.MAX_VALUE as the timestamp and the update flag from
        // the intent.
        loadMsg(false);
        notifyUI(3000, 3004, null);

        // Posts an event on the default EventBus so that subscribers refresh the red unread
        // marker.
        refreshRedUnMsg();

    }

    private void refreshRedUnMsg() {
        EventBus.getDefault().post(new ActivityLifecycleHelper.RefreshRedUnMsgEvent());
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote == null) {
            return;
        }

        if (isDestroyedCompatible()) {
            return;
        }

        // Only what code 2042 is handled here; its object is cast to TSGetMsgTrans without a type
        // check.
        if (remote.what == 2042) {
            // 收起加载更多
            if (mLoadingMoreView != null) {
                mLoadingMoreView.setVisibility(View.GONE);
            }
            // Clearing this flag lets the scroll listener request the next page again.
            isLoadingData = false;
            TSGetMsgTrans trans = (TSGetMsgTrans) remote.getObject();

            if (trans.isSuccess()) {
                if (trans.getResData() != null && trans.getResData() instanceof TSGetMsgResInfo) {
                    TSGetMsgResInfo tsGetMsgResInfo = (TSGetMsgResInfo) trans.getResData();
                    ArrayList<TSMessage> tmpMsgs = tsGetMsgResInfo.getMyMsgs();
                    // A reply counts as empty when either its feed list or its message list is
                    // empty.
                    if (TeamsnsUtil.listEmpty(tsGetMsgResInfo.getFeeds()) || TeamsnsUtil.listEmpty(tmpMsgs)) {
                        // For a pull-down refresh with nothing new, the screen switches to
                        // history: update is cleared and loadMsg(true) asks from the last message
                        // time, which is Long.MAX_VALUE while msgs is empty. The early return
                        // skips isInitLoading = false, so the next reply is still treated as the
                        // first load.
                        if (update) {
                            // 如果是下拉刷新并且没有新数据，则自动加载历史数据
                            update = false;
                            loadMsg(true);
                            if (loadMorBar != null) {
                                loadMorBar.show(false);
                            }
                            isAutoLoadData = true;
                            return;
                        } else {
                            if (isInitLoading) {
                                initLoadingBar.showSuccessText(getString(R.string.teamsns_no_new_msg));
                            } else {
                                loadMorBar.show(false);
                                // The footer is inflated once and removed before it is added, so
                                // repeated empty replies do not stack two end-of-list footers.
                                if (mFootView == null) {
                                    mFootView = LayoutInflater.from(this).inflate(R.layout.view_teamsns_footview, null);
                                }
                                listView.removeFooterView(loadMorBar.barView);
                                listView.removeFooterView(mFootView);
                                listView.addFooterView(mFootView);
                            }
                            // With haveMoreData false, the scroll listener stops requesting pages.
                            haveMoreData = false;
                        }
                    } else {
                        // During a refresh every returned message is kept; otherwise only messages
                        // whose object reports isValid are added.
                        for (TSMessage msg : tmpMsgs) {
                            if (update) {
                                msgs.add(msg);
                            } else {
                                if (msg.getObject().isValid()) {
                                    msgs.add(msg);
                                }
                            }
                        }
                        // Feeds are appended next to messages, because the adapter receives both
                        // lists.
                        feeds.addAll(tsGetMsgResInfo.getFeeds());

                        if (isInitLoading) {
                            //第一次加载，需要取消加载指示器，设置listview
                            initLoadingBar.show(false);
                            // The first non-empty reply sets up the list and the load-more bar,
                            // and enables the clear button.
                            initListview();
                            clearTextView.setEnabled(true);

                            if (!isFromPersonalPage) {
                                //修改TeamsnsProtocol全局设置时间使用的变量
                                TeamsnsProtocol.getInstance().setTime(0L, getTime(false));
                                notifyUI(3000, 3004, null);
                            }
                        } else {
                            //不是第一次加载，需要更新adapter，已经初始化过加载更多按钮
                            adapter.notifyDataSetChanged();
                            // While auto loading, scrolling triggers the next page, so the button
                            // bar is hidden; otherwise it goes back to its load-more text.
                            if (isAutoLoadData) {
                                //自动加载，需要取消加载指示器
                                loadMorBar.show(false);
                            } else {
                                loadMorBar.showInitView();
                            }
                        }
                    }

                    isInitLoading = false;
                }
            } else {
                // A failed request shows the failure view on whichever bar is current: the initial
                // bar before the first load, the load-more bar after it.
                if (isInitLoading) {
                    initLoadingBar.showFailView();
                } else {
                    if (loadMorBar != null) {
                        loadMorBar.showFailView();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller on every back press.
        setResult(RESULT_OK);
        finish();
    }

    private void getIntentData() {
        // update defaults to true when the extra is missing; false turns on auto loading from the
        // start.
        update = getIntent().getBooleanExtra(UPDATE, true);
        if (!update) {
            isAutoLoadData = true;
        }

        isFromPersonalPage = getIntent().getBooleanExtra(PARAMS_IS_FROM_PERSONPAGE, false);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        String clearMsgText = getString(R.string.teamsns_clear_msg);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        View actionBarRightBtn = LayoutInflater.from(this).inflate(R.layout.nim_action_bar_right_clickable_tv2, null);
        TextView clickableTv = (TextView) actionBarRightBtn.findViewById(R.id.action_bar_right_clickable_textview);
        clickableTv.setText(clearMsgText);
        actionBar.setCustomView(actionBarRightBtn,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                        ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        clearTextView = clickableTv;
        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog();
            }
        });
        // Stays disabled until the first non-empty reply enables it, so showSureDialog cannot run
        // before loadMorBar exists.
        clearTextView.setEnabled(false);

        // Retrying from the initial bar calls loadMsg(true); with an empty list this asks from
        // Long.MAX_VALUE, which is the newest point.
        initLoadingBar = new LoadingBarHelper(this) {
            @Override
            protected void startLoad() {
                loadMsg(true);
            }
        };
        //先进入LOADING界面
        initLoadingBar.startWithMode(LoadingBarHelper.Mode.LOADING);

        listView = (ListView) findViewById(R.id.teamsns_msg_listview);

        //添加时间轴样式的加载更多视图
        View refreshLayout = LayoutInflater.from(this).inflate(R.layout.new_sns_refresh_layout, null);
        mLoadingMoreView = refreshLayout.findViewById(R.id.sns_refreshing_indicator);
        // The refreshing indicator footer is added before any adapter is set; loadMsg and the
        // response handler show and hide it.
        listView.addFooterView(refreshLayout);
    }

    /**
     * 初始化Listview
     */
    private void initListview() {

        // Pressing the load-more button switches the screen to auto loading, so later pages come
        // from scrolling.
        loadMorBar = new LoadingBarHelper(this, R.layout.view_loading_bar_layout_bottom) {
            @Override
            protected void startLoad() {
                isAutoLoadData = true;
                loadMsg(true);
                if (mLoadingMoreView != null) {
                    mLoadingMoreView.setVisibility(View.GONE);
                }
            }
        };
        //这个是设置加载更多按钮的显示文字
        loadMorBar.strInit = getString(R.string.teamsns_load_more);
        //进入加载更多按钮模式
        loadMorBar.startWithMode(LoadingBarHelper.Mode.INIT);
        // The button footer is added only in manual mode; in auto mode the scroll listener drives
        // loading.
        if (!isAutoLoadData) {
            listView.addFooterView(loadMorBar.barView);
        }
        //设置适配器，设置显示
        adapter = new TeamsnsMsgAdapter(this, msgs, this, feeds, null);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        //添加滑动监听，处理自动滑动到底部界面时的加载更多
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //当看到底部的时候，松开自动加载
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // isLoadingData blocks duplicate requests while one is in flight, and
                    // haveMoreData stops requests after an empty history page.
                    if (isAutoLoadData && !isLoadingData && haveMoreData) {
                        loadMsg(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }

    /**
     * 获取消息列表中第一条或最后一条消息的时间
     *
     * @param lastRecord 为true，则获取最后一条记录的时间，反之，获取第一条
     * @return 时间戳
     */
    private long getTime(boolean lastRecord) {
        // Example: with three messages, getTime(true) returns the create time at index 2 and
        // getTime(false) returns the one at index 0. An empty list gives Long.MAX_VALUE for the
        // last record and 0 for the first.
        if (msgs != null) {
            int size = msgs.size();
            if (size > 0) {
                TSMessage msg = msgs.get(lastRecord ? (size - 1) : 0);
                if (msg != null && msg.getObject() != null) {
                    return msg.getObject().getCreateTime();
                }
            }
        }
        return lastRecord ? Long.MAX_VALUE : 0;
    }

    /**
     * 加载消息
     *
     * @param loadMore true则加载历史消息。否则加载最新消息
     */
    private void loadMsg(boolean loadMore) {
        // A history load asks from the last message time; a fresh load asks from Long.MAX_VALUE.
        // The update flag is passed only for the fresh load and is always false for history.
        long timestamp = loadMore ? getTime(true) : Long.MAX_VALUE;
        // The flag is set before sending, and onReceiveRemote clears it when the 2042 reply
        // arrives.
        isLoadingData = true;
        TeamsnsProtocol.getInstance().getMsgList(timestamp, loadMore ? false : update);
        // 显示加载更多
        if (loadMore) {
            mLoadingMoreView.setVisibility(View.VISIBLE);
        } else {
            mLoadingMoreView.setVisibility(View.GONE);
        }
    }

    protected void showSureDialog() {
        ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void doOkAction() {
                // Does nothing when no messages are shown.
                if (msgs == null || msgs.size() <= 0) {
                    return;
                }
                // Deletes messages through the protocol, then empties the local list and disables
                // the button until more are loaded.
                TeamsnsProtocol.getInstance().deleteAllMsg();
                msgs.clear();
                adapter.notifyDataSetChanged();
                loadMorBar.showSuccessText(getString(R.string.teamsns_no_new_msg), false);
                clearTextView.setEnabled(false);
            }

            @Override
            public void doCancelAction() {
            }
        };

        ConfirmDialog dialog = ConfirmDialog.create(this, getString(R.string.sns_clear_all_new_message), getString(R.string.sns_clear_all_new_message_hint), true, listener);

        dialog.show();
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return TeamsnsMsgViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onClickCommentText(TSMessage msg) {
    }
}
