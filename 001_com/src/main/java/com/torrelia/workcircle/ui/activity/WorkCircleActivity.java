/*
 * Shows a paged feed of work-circle posts, either the signed-in user's own circle (homeType 1,
 * with a custom title bar, a profile header, new-message notices, pull-to-refresh and a local
 * cache) or another person's circle (any other homeType, with the base title bar and an
 * empty-state view). Every network call goes through WorkCircleViewMode, and its LiveData
 * observers write the results back into the RVAdapter. Row actions first record mActionPosition,
 * and the observers and onActivityResult then update whatever item sits at that index. EventBus
 * handlers and onBaseEvent bring in changes made on other screens, such as new posts,
 * off-shelving, blocking state and refresh requests.
 */
package com.torrelia.workcircle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.MomentManager;
import com.torrelia.workcircle.OnResponseListener;
import com.torrelia.workcircle.adapter.RVAdapter;
import com.torrelia.workcircle.bean.UserInfo;
import com.torrelia.workcircle.bean.WorkingCircleDynamics;
import com.torrelia.workcircle.data.net.WorkCircleApiUtilKt;
import com.torrelia.workcircle.data.net.req.ReportCommunityReqInfo;
import com.torrelia.workcircle.data.net.req.UpdateClientReqInfo;
import com.torrelia.workcircle.data.net.req.UpdateCommunityHiddenReqInfo;
import com.torrelia.workcircle.event.EventOffShelf;
import com.torrelia.workcircle.event.EventProhibition;
import com.torrelia.workcircle.event.EventRefreshWorkCircleList;
import com.torrelia.workcircle.event.WorkCircleClearPushMsgCount;
import com.torrelia.workcircle.event.WorkCircleMessageEvent;
import com.torrelia.workcircle.manager.WorkCircleUserManager;
import com.torrelia.workcircle.manager.WorkCircleUserStateManager;
import com.torrelia.workcircle.ui.WorkCircleViewMode;
import com.torrelia.workcircle.ui.dialog.CommentDialog;
import com.torrelia.workcircle.ui.dialog.PopupSelectPostType;
import com.torrelia.workcircle.ui.dialog.PopupWorkCircleComment;
import com.torrelia.workcircle.ui.dialog.PromptDialog;
import com.torrelia.workcircle.ui.dialog.WorkCircleVisibleListDialog;
import com.torrelia.workcircle.utils.SPUtils;
import com.torrelia.workcircle.utils.UrlUtils;
import com.torrelia.workcircle.utils.WorkCircleDateUtil;
import com.torrelia.workcircle.view.CommentListView;
import com.torrelia.workcircle.view.ExpandTextView;
import com.torrelia.workcircle.view.FastScrollLinearLayoutManager;
import com.torrelia.workcircle.view.KeyBoardPanelLayout;
import com.torrelia.workcircle.view.PraiseView;
import com.torrelia.workcircle.view.WorkCircleMediaView;
import com.torrelia.workcircle.view.refreshview.CustomProgressDrawable;
import com.torrelia.workcircle.view.refreshview.CustomSwipeRefreshLayout;
import com.torrelia.workcircle.view.titlebar.TitleBar;
import com.torrelia.workcircle.view.xrecyclerview.WorkCircleLoadMoreView;
import com.torrelia.workcircle.view.xrecyclerview.XRecyclerView;
import com.ky.android.photo.ImagePreviewHelper;
import com.ky.android.photo.bean.ImageModel;
import com.ky.android.photo.widget.ShowShareDialog;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.ListUtil;
import com.sysarix.kuasheng.common.kit.util.MediaUtil;
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper;
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine;
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnCameraInterceptListener;
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnSelectLimitTipsListener;
import com.sysarix.kuasheng.func.album.extend.style.KyeSelectStyleManager;
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector;
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener;
import com.sysarix.kuasheng.router.PluginService;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * homeType, sessionId, employName and employNumber are read by initViews, initListener and
 * initData, so they must hold their final values before those methods run. The layout and
 * listeners are built only once, for whichever branch applies at that moment.
 */
public class WorkCircleActivity extends WorkCircleBaseActivity {
    /**
     * Used as the log tag when a profile jump is skipped because the user id is zero.
     */
    private static final String TAG = WorkCircleActivity.class.getSimpleName();
    /**
     * The same request code is used by all three routes into the post screen (text, camera and
     * album). onActivityResult handles only the detail request code, so results that come back
     * with this code are not acted on there.
     */
    private static int POST_DYNAMIC_REQUEST = 1001;

    private TitleBar titleBar;
    private CustomSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private RVAdapter<WorkingCircleDynamics> adapter;
    /**
     * One-based page index. Refresh and the refresh event reset it to 1, load-more increments it,
     * and the list observer uses it to choose between replacing the list and appending to it.
     */
    private int pageNumber = 1;
    private MaskImageView ivHeadView;
    private TextView tvHeadName;
    private LinearLayout llNewMsg;
    private LinearLayout llEmptyView;
    private MaskImageView ivNoticeHead1;
    private TextView tvHeadTotalMsg;
    private View headDivider;
    private KeyBoardPanelLayout keyBoardPanelLayout;
    private WorkCircleViewMode workCircleViewMode;
    private int screenW;
    private int screenH;
    private long startTime;
    /**
     * Maps a page number to the releaseTime returned with the page before it. For example, when
     * page 1 answers with releaseTime T, key 2 holds T, and requestMyWorkCircleData receives the
     * whole map together with pageNumber. It is filled only for the user's own circle and cleared
     * on every reset to page 1.
     */
    private SparseArray mPageReleaseTimeMap = new SparseArray<>();//当前页和上一页的release_time映射
    /**
     * Screen Y of the bottom edge of the row or comment view that was last tapped.
     * computedRVScroll uses it to bring that spot just above the input panel.
     */
    private int itemBottomY; // 滚动角标
    /**
     * Screen Y of the comment input layout. It is measured the first time it is needed, then
     * reused for every later scroll.
     */
    private int inputLayoutY; // 输入框最高位置角标
    /**
     * Data index of the post being acted on. The update, delete and delete-comment observers and
     * the detail result all write to whatever item is at this index when they fire, so it must be
     * set before each request starts.
     */
    private int mActionPosition; // 操作项目
    /**
     * Filled in attachBaseContext and shown as the warning toast wherever a blacklisted user tries
     * an action.
     */
    private String mWorkCircleProhibitionProhibited = "";//黑名单警告提示
    private RelativeLayout rlHeadBg;
    /**
     * 是否是第一次加载过
     */
    private boolean mHasFirstLoad = false;
    /**
     * 当前用户是否有下架权限
     */
    private boolean validate;

    /**
     * 工作圈的类型（1：我的【消息、分割线展示开】、2：他的【无消息、分割线展示关】）
     */
    public int homeType = 1;

    /**
     * Compared with the current IM user id to title another person's circle as "我的工作圈" when it is
     * actually the user's own.
     */
    public long sessionId;
    public String employName;
    /**
     * Passed to requestOtherWorkCircleData to say whose posts to load when homeType is not 1.
     */
    public String employNumber;

    /**
     * Rebinds every visible row whenever the user-info source reports a change, so avatars and
     * names refresh. It posts to the RecyclerView so that the notify runs on the UI thread after
     * any layout in progress, and it does nothing before the views and adapter exist.
     */
    private Observer userInfoObserver = new Observer<Long>() {
        @Override
        public void onChanged(Long userId) {
            if (recyclerView != null) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The observer is registered here and released in onDestroy by calling the same method
        // with false, so both calls must stay paired.
        super.onCreate(savedInstanceState);

        //开启监听用户信息改变
        WorkCircleUserManager.INSTANCE.registerUserChange(userInfoObserver, true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The prohibition message is read from resources here, straight after the base context is
        // attached, so the string is ready before any click handler can need it.
        startTime = System.currentTimeMillis();
        mWorkCircleProhibitionProhibited = getResources().getString(R.string.work_circle_prohibition_prohibited);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_circle;
    }

    /**
     * 不是我的工作圈时，展示基础标题栏
     * @return
     */
    @Override
    protected boolean titleBarVisible() {
        // The user's own circle draws its own TitleBar inside the layout, so the base title bar is
        // hidden. Other people's circles use the base bar, and initViews hides the custom one.
        return homeType != 1;
    }

    @Override
    protected void initImmersionBar() {
        if (homeType == 1) {
            // In the own-circle view only the navigation bar is styled here. The status-bar font
            // colour is switched later by the TitleBar scroll callback as the header scrolls under
            // it.
            mImmersionBar = ImmersionBar.with(this);
            /**
             * 底部导航栏设为白色、深色图标
             */
            mImmersionBar.navigationBarColor(android.R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            super.initImmersionBar();
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view model has to exist before initViewModeObserver and initData use it.
        workCircleViewMode = new WorkCircleViewMode(getApplication());
        //初始加载：判断用户是否在黑白名单中
        WorkCircleUserStateManager.INSTANCE.initUserState();
    }

    @Override
    protected void initView() {
        initViews();
        keyBoardPanelLayout = (KeyBoardPanelLayout) findViewById(R.id.layout_key_board_panel);
        // Binding the panel to the activity lets it show over this screen. onBackPressed,
        // onRestart, the touch listener and showInputDialog all rely on isShow to know when it is
        // open.
        keyBoardPanelLayout.bindActivity(this);
    }

    private void initViews() {
        screenW = getResources().getDisplayMetrics().widthPixels;
        screenH = getResources().getDisplayMetrics().heightPixels;
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        // FastScrollLinearLayoutManager supplies the smooth scrolls used by the title double-tap
        // and by computedRVScroll.
        recyclerView.setLayoutManager(new FastScrollLinearLayoutManager(this));
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        if (homeType == 1) {
            //设置刷新图标
            CustomProgressDrawable progressDrawable = new CustomProgressDrawable(this, refreshLayout);
            // A custom bitmap replaces the default spinner on the pull-to-refresh indicator for
            // the own-circle view.
            progressDrawable.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_work_circle_refresh));
            refreshLayout.setProgressView(progressDrawable);
            //取消动画
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
            // Turning off change animations stops rows from flashing when notifyItemChanged
            // rebinds them after a like, a comment or a detail result.
            itemAnimator.setSupportsChangeAnimations(false);

            // getHeadView also assigns rlHeadBg, tvHeadName and the other header fields, so this
            // call must come before the background resizing below and before initListener and
            // initData touch those views.
            recyclerView.addHeaderView(getHeadView());
            //显示headView
            recyclerView.setHeadDefaultVisible(true);

            //标题栏高度加上状态栏高度
            View rootView = titleBar.getRootView();
            int titleBarHeight = StatusBarUtil.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParamsTitleBar = rootView.getLayoutParams();
            // The title bar grows by the status-bar height and pads its top by the same amount, so
            // its content sits below the status bar while its background runs behind it.
            layoutParamsTitleBar.height += titleBarHeight;
            rootView.setLayoutParams(layoutParamsTitleBar);
            rootView.setPadding(0, titleBarHeight, 0, 0);

            //修改背景图片状态（宽度和高度)
            LinearLayout.LayoutParams layoutParamsBg = (LinearLayout.LayoutParams) rlHeadBg.getLayoutParams();
            layoutParamsBg.bottomMargin = KyDisplayUtil.dp2px(43 + 3);
            // The header background is 288dp minus the enlarged title bar height. For example, a
            // title bar that ends up 72dp tall leaves the background 216dp, and the 46dp bottom
            // margin is added under it.
            layoutParamsBg.height = KyDisplayUtil.dp2px(288) - layoutParamsTitleBar.height;
            KyLog.v("wc_head", "背景总高度：" + KyDisplayUtil.dp2px(288) + "     标题栏的高度titleBarHeight = " + layoutParamsTitleBar.height);
            rlHeadBg.setLayoutParams(layoutParamsBg);
        } else {
            titleBar.setVisibility(View.GONE);
            // llEmptyView is looked up only in this branch and stays null in the own-circle view.
            // Code that touches it either checks homeType or null-checks it.
            llEmptyView = (LinearLayout) findViewById(R.id.llEmptyRootView);
            //不使用刷新图标
            refreshLayout.setProgressView(null);
        }
        //加载更多View
        WorkCircleLoadMoreView loadMoreView = new WorkCircleLoadMoreView(this);
        recyclerView.setLoadMoreView(loadMoreView);
        // Rows are bound in two ways. The full convert handles the divider, header fields, text,
        // media and buttons. The payload convert rebinds only the more button and the like/comment
        // block, and is used by partial changes such as notifyItemChanged(position, false).
        adapter = new RVAdapter<WorkingCircleDynamics>(R.layout.activity_work_circle_dynamic_item) {
            @Override
            protected void convert(ViewHolder viewHolder, WorkingCircleDynamics item, int position) {
                View divider = viewHolder.getView(R.id.divider);
                // Position is the data index, so the last post gets a transparent divider and
                // every other post a grey one. Inserting or removing a post moves which row is
                // last, which is why onBaseEvent rebinds the whole range.
                if (position == adapter.getDataSize() - 1) {
                    divider.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    divider.setBackgroundColor(Color.parseColor("#D9D9D9"));
                }
                dynamicsItem(viewHolder, item, position);
            }

            @Override
            protected void convert(ViewHolder holder, WorkingCircleDynamics item, int position, List<Object> payloads) {
                initMore(holder, item, position);
                computedPraiseCommentLayout(holder, item, position);

            }
        };
        recyclerView.setAdapter(adapter);
        // Draws the watermark over the list in the shared text and background colours.
        WaterMarkHelper.INSTANCE.setWaterMark(recyclerView, ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_txt_color), ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_bg_color));
    }

    /**
     * 获取HeadView
     */
    private View getHeadView() {
        // The header is inflated against the RecyclerView without attaching it, so its layout
        // params fit the list. XRecyclerView attaches it through addHeaderView.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_work_circle_head, recyclerView, false);
        tvHeadName = headView.findViewById(R.id.tv_name);
        llNewMsg = headView.findViewById(R.id.ll_new_msg);
        ivNoticeHead1 = headView.findViewById(R.id.iv_notice_head1);
        tvHeadTotalMsg = headView.findViewById(R.id.tv_total_msg);
        ivHeadView = headView.findViewById(R.id.iv_head);
        headDivider = headView.findViewById(R.id.head_divider);
        rlHeadBg = headView.findViewById(R.id.rl_head_bg);
        return headView;
    }

    /**
     * Reattaches the more button's listener on every bind, so the lambda always holds the current
     * position and item.
     */
    private void initMore(RVAdapter.ViewHolder viewHolder, WorkingCircleDynamics item, int position) {
        ImageView ivMore = viewHolder.getView(R.id.iv_more);
        ivMore.setOnClickListener(v -> {
            //判断当前用户是否在黑名单列表中
            boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
            // The blacklist state is read at click time, so a change made after the row was bound
            // still applies.
            if (isInBlackList) {
                ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
            } else {
                // The row's bottom and its index are saved before the popup opens, because a
                // comment started from the popup uses both to scroll and to find the target post.
                itemBottomY = getViewY(viewHolder.itemView) + viewHolder.itemView.getHeight();
                mActionPosition = position;
                showPraiseCommentDialog(v, item);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    @Override
    protected void initListener() {
        if (homeType == 1) {
            // The title bar's action callbacks are wired only in the own-circle view. The other
            // view hides this bar in initViews.
            titleBar.setOnActionClickListener(new TitleBar.OnActionClickListener() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onTitleDoubleClick() {
                    recyclerView.smoothScrollToPosition(0);
                }

                @Override
                public void onRightClick() {
                    checkBlack();
                }

                @Override
                public void onIvNoticeClick() {
                    startActivity(WorkCircleMessageActivity.class);
                }
            });

            // The callback follows scrolling of the list and the header avatar. When the bar turns
            // light, the status-bar text turns dark, with a 0.2 alpha fallback for devices that
            // cannot tint it.
            titleBar.setOnBarChangeListener(recyclerView, ivHeadView, new TitleBar.OnBarChangeListener() {
                @Override
                public void onBarBlackChange(boolean isDark) {
                    KyLog.dt("wc_bar", "isDark:" + isDark);
                    if (isDark) {
                        ImmersionBar.with(WorkCircleActivity.this).statusBarDarkFont(true, 0.2f).init();
                    } else {
                        ImmersionBar.with(WorkCircleActivity.this).statusBarDarkFont(false).init();
                    }
                }
            });

            llNewMsg.setOnClickListener(v -> {
                startActivity(WorkCircleMessageActivity.class);
                ClickTracker.trackViewOnClick(v);
            });

            // A pull-to-refresh starts again from page 1. It clears the release-time map so the
            // first request carries no cursor, reloads the header avatar, refetches, and clears
            // the no-more flag so load-more works again.
            refreshLayout.setOnRefreshListener(() -> {
                pageNumber = 1;
                mPageReleaseTimeMap.clear();
                //加载头像
                MomentManager.loadIcon(ivHeadView, getImUserId(), KyDisplayUtil.dp2px(70));
                getWorkCircleData();
                //将判断上拉加载更多的依据重置
                recyclerView.setNoMore(false);
            });
        } else {
            // Another person's circle has no pull-to-refresh, so it only ever loads page 1 and the
            // pages that follow.
            refreshLayout.setRefreshEnable(false);
        }

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored until a list response has come in. Without this, a
                // scroll-triggered load could move pageNumber past 1 before the first page had
                // loaded.
                if (mHasFirstLoad) {//防止解决第一次没刷新列表（getWorkCircleData()没调用），却在onLoadMore()中调用getWorkCircleData()方法
                    pageNumber++;
                    getWorkCircleData();
                }
            }
        });
        //触摸RecyclerView时，若键盘显示，则隐藏键盘
        recyclerView.setOnTouchListener((v, event) -> {
            // A touch on the list only closes an open input panel and is consumed. Touches are
            // also consumed while data is loading, so rows cannot be tapped halfway through an
            // update.
            if (keyBoardPanelLayout.isShow()) {
                keyBoardPanelLayout.hide();
                return true;
            } else if (recyclerView.isLoadingData) {
                //加载数据过程中拦截触摸事件
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        initViewModeObserver();
        // The result arrives through the getValidate observer and fills the validate field. That
        // field later controls the off-shelf entry and is passed to the detail screen.
        workCircleViewMode.requestValidate();

        if (homeType == 1) {
            //获取当前用户的信息
            String userInfo = PluginService.getService(IUserService.class).getUserInfo();
            if (!StringUtils.isNullOrEmpty(userInfo)) {
                UserInfo fromJson = GsonUtils.fromJson(userInfo, UserInfo.class);
                String headString = "";
                if (fromJson != null) {
                    //获得名字和岗位
                    headString = fromJson.getPersonInfo().getEmployeeName() + "—" + fromJson.getPersonInfo().getDuty();
                    KyLog.i(new Object[]{"WorkCircleActivity", "当前用户的名字+岗位： " + headString});
                } else {
                    //获得名字和岗位
                    headString = PluginService.getService(IUserService.class).getEmployeeName() + "—" + PluginService.getService(IUserService.class).getDuty();
                    KyLog.i(new Object[]{"WorkCircleActivity", "当前用户的名字： " + headString});
                }
                //获取名字和岗位
                tvHeadName.setText(headString);
                //加载头像
                MomentManager.loadIcon(ivHeadView, getImUserId(), KyDisplayUtil.dp2px(70));
                // Clicks within 1000 ms of the last one are only tracked. They do not open the
                // profile card again.
                ivHeadView.setOnClickListener(v -> {
                    //点击事件
                    if (ViewClickUtil.isFastDoubleClick(v, 1000)) {//防止快速点击
                        ClickTracker.trackViewOnClick(v);
                        return;
                    }
                    MomentManager.jumpProfileCardActivity(this, getImUserId());
                    ClickTracker.trackViewOnClick(v);
                });
            }

            //可以查看本地工作圈数据
            String json = SPUtils.getInstance().getString(MomentManager.getAppAccount(), null);
            if (!TextUtils.isEmpty(json)) {
                List<WorkingCircleDynamics> oldData = JSON.parseArray(json, WorkingCircleDynamics.class);
                adapter.replaceAll(oldData);
            }
            workCircleViewMode.getNoticeCount();
            //模拟系统操作，获取刷新状态
            refreshLayout.post(() -> {
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(this::getWorkCircleData, 500);
            });

        } else {
            // Another person's circle fetches page 1 straight away. It has no cache, no spinner
            // and no notice count.
            setTitle((getImUserId() == sessionId ? "我" : employName) + "的工作圈");
            getWorkCircleData();
        }


    }

    private void initViewModeObserver() {
        // The notice observer receives the ids of users with unread messages and fills the header
        // badge.
        workCircleViewMode.getNoticeImUserIds().observe(this, imUserIds -> {
            initNoticeMsgView(imUserIds);
        });
        workCircleViewMode.getValidate().observe(this, validate -> {
            WorkCircleActivity.this.validate = validate;
        });
        // Fires after checkDynamicExist confirms the post, and opens its detail screen with the
        // current validate flag.
        workCircleViewMode.getWorkingCircleDynamicsMutable().observe(this, workingCircleDynamics -> {
            toDetailActivity(workingCircleDynamics, validate);
        });
        //请求列表数据
        workCircleViewMode.getWorkCircleData().observe(this, workCircleData -> {
            //工作圈列表返回
            if (workCircleData == null) {
                // A null response counts as a failed load. Both spinners stop, pageNumber keeps
                // its value, and another person's empty circle shows the empty view.
                refreshLayout.setRefreshing(false);
                recyclerView.loadMoreComplete();
                if (homeType == 2 && adapter.getData().size() == 0) {
                    llEmptyView.setVisibility(View.VISIBLE);
                }
                return;
            }

            try {
                // Set before parsing, so load-more is allowed even if what follows throws.
                mHasFirstLoad = true;
                List<WorkingCircleDynamics> communityList = new ArrayList<>();
                if (workCircleData != null) {
                    if (homeType == 1) {
                        // Stores the cursor for the next page. For example, while pageNumber is 1,
                        // the response's releaseTime is saved under key 2.
                        mPageReleaseTimeMap.put(pageNumber + 1, workCircleData.getReleaseTime());
                    }
                    if (!ListUtil.listEmpty(workCircleData.getCommunityList())) {
                        communityList.addAll(workCircleData.getCommunityList());
                    }
                }

                //列表只有一个 null 元素时视为空列表
                if (communityList.size() == 1 && communityList.get(0) == null) {
                    // A server list made of a single null is treated as empty, so later checks see
                    // size 0.
                    communityList = new ArrayList<>();
                }

                int listSize = communityList.size();
                List<WorkingCircleDynamics> filterCommunityList = new ArrayList<>();
                //过滤他人状态为2的动态
                for (int i = 0; i < listSize; i++) {
                    // The user's own posts are always kept. Other people's posts with content
                    // status "2" are dropped, and the rest are kept. For example, 10 posts of
                    // which 3 are others' with status "2" leave 7 rows.
                    WorkingCircleDynamics communityData = communityList.get(i);
                    if (communityData == null) {
                        continue;
                    }
                    boolean isMine = getImUserId() == communityData.getImUserId();
                    //是自己发的
                    if (isMine) {
                        filterCommunityList.add(communityData);
                    } else {
                        //不是自己发的而且状态为2，过滤掉
                        if (TextUtils.equals(communityData.getContentStatus(), "2")) {
                            continue;
                        }
                        //不是自己发的其他状态
                        if (getImUserId() != communityData.getImUserId()) {
                            filterCommunityList.add(communityData);
                        }
                    }
                }
                // Page 1 replaces the whole list and rewrites the cache, so the cache only ever
                // holds the first page plus later edits.
                if (pageNumber == 1) {
                    refreshLayout.setRefreshing(false);
                    adapter.replaceAll(filterCommunityList);
                    saveData();
                    recyclerView.loadMoreComplete();
                } else {
                    // In the own circle, a releaseTime of 0 on a later page marks the end. Nothing
                    // is appended, and the refresh spinner is also stopped when this happens on
                    // page 2.
                    if (workCircleData.getReleaseTime() == 0 && homeType == 1) {
                        if (pageNumber == 2) { //加载更多的时候，数据一个都没有
                            refreshLayout.setRefreshing(false);
                        }
                        recyclerView.setNoMore(true);
                    } else {
                        // A page that is empty after filtering also ends paging. For example, a
                        // page holding only others' status "2" posts appends nothing and sets
                        // no-more.
                        adapter.addAll(filterCommunityList);
                        recyclerView.loadMoreComplete();
                        //判断读取的数据若不足以支持上拉的读取
                        if (filterCommunityList.size() == 0) { //加载更多的时候，数据一个都没有
                            recyclerView.setNoMore(true);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The empty view is only shown, never hidden again, in the other-person view.
            if (homeType == 2 && adapter.getData().size() == 0) {
                llEmptyView.setVisibility(View.VISIBLE);
            }
        });

        // 更新工作圈数据
        workCircleViewMode.getUpdateWorkingCircleDynamics().observe(this, dynamics -> {
            // The updated post replaces the one at mActionPosition. The false payload sends the
            // rebind through the partial convert, and the cache is rewritten only while pageNumber
            // is 1.
            adapter.getData().set(mActionPosition, dynamics);
            adapter.notifyItemChanged(mActionPosition, false);
            if (pageNumber == 1) {
                //刷新缓存
                saveData();
            }
        });
        // The post at mActionPosition is removed and the whole list rebound, so each row's
        // captured position and the last-row divider are up to date. The cache is not rewritten
        // here.
        workCircleViewMode.getDeleteDynamicSuccess().observe(this, success -> {
            adapter.getData().remove(mActionPosition);
            adapter.notifyDataSetChanged(); // 界面刷新
        });
        workCircleViewMode.getDeleteCommentItem().observe(this, comment -> {
            // Removes the comment object from the comment list of the post at mActionPosition. The
            // deleted object has to match an entry of that list for the row to change.
            WorkingCircleDynamics comments = adapter.getData().get(mActionPosition);
            comments.getComments().remove(comment);
            adapter.notifyItemChanged(mActionPosition);
        });
    }

    @Override
    public void onBaseEvent(Object msg) {
        super.onBaseEvent(msg);
        // A post object arriving on the base event bus goes to the top of the list. The whole
        // range is then rebound, because every row's click lambdas captured a position that has
        // now moved down by one.
        if (msg instanceof WorkingCircleDynamics) {
            adapter.getData().add(0, (WorkingCircleDynamics) msg);
            adapter.notifyItemInserted(0);
            adapter.notifyItemRangeChanged(0, adapter.getDataSize());
        } else if (msg instanceof WorkCircleClearPushMsgCount) {
            //有新消息后刷新状态，进入消息主动清除小红点 界面显示
            if (((WorkCircleClearPushMsgCount) msg).isClearUnreadMsgCount()) {
                // Passing null hides the header's new-message row and divider once the message
                // screen has cleared the unread count.
                initNoticeMsgView(null);
            }
        }
    }

    private long getImUserId() {
        // All ownership checks compare against this id. A zero here would make
        // toProfileCardActivity return without opening anything.
        return MomentManager.getImUserId();
    }

    /**
     * 我的工作圈时，进行数据缓存
     */
    private void saveData() {
        // The whole adapter list, including pages beyond the first, is serialized to JSON under
        // the app account key. Other people's circles are never cached.
        if (homeType == 1) {
            //刷新缓存
            String objToJson = JSON.toJSONString(adapter.getData());
            SPUtils.getInstance().put(MomentManager.getAppAccount(), objToJson);
        }

    }

    /**
     * @description 更新头部的新消息数量和头像
     **/
    private void initNoticeMsgView(List<Long> imUserIds) {
        // The count is capped in the text. For example, 150 ids show "99+条新消息" and 5 ids show
        // "5条新消息". Only the first id's avatar is shown, and null or empty hides the row and the
        // header divider.
        int size = imUserIds != null ? imUserIds.size() : 0;
        if (size > 0) {
            if (size > 99) {
                tvHeadTotalMsg.setText("99+条新消息");
            } else {
                tvHeadTotalMsg.setText(size + "条新消息");
            }
            MomentManager.loadIcon(ivNoticeHead1, imUserIds.get(0));
            llNewMsg.setVisibility(View.VISIBLE);
            headDivider.setVisibility(View.VISIBLE);
        } else {
            llNewMsg.setVisibility(View.GONE);
            headDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Posting is blocked with a warning toast for blacklisted users. Everyone else gets the
     * post-type sheet.
     */
    private void checkBlack() {
        //判断当前用户是否在黑名单列表中
        boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
        if (isInBlackList) {
            ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
        } else {
            showPostDynamicType();
        }
    }

    private void checkDynamicExist(String communityId) {
        // Result goes to the getWorkingCircleDynamicsMutable observer, which opens the detail
        // screen. mActionPosition must already point at the row.
        workCircleViewMode.checkDynamicExist(communityId);
    }

    private void getWorkCircleData() {
        // The own circle pages with the release-time map. Another person's circle pages by number
        // and employee number only.
        if (homeType == 1) {  //获取我的工作圈的数据
            workCircleViewMode.requestMyWorkCircleData(mPageReleaseTimeMap, pageNumber);
        } else {//获取他人的工作圈
            workCircleViewMode.requestOtherWorkCircleData(pageNumber, employNumber);
        }

    }

    private void postPraise(WorkingCircleDynamics dynamics) {
        workCircleViewMode.postPraise(dynamics);
    }

    private void postComment(String communityId, String content, String recommendType, String toEmployeeNumber, String toEmployName, String toDuty) {
        workCircleViewMode.postComment(communityId, content, recommendType, toEmployeeNumber, toEmployName, toDuty);
    }

    private void deleteDynamic() {
        // Reads the post at mActionPosition, which the delete button set just before showing the
        // confirm dialog.
        WorkingCircleDynamics dynamics = adapter.getData(mActionPosition);
        workCircleViewMode.deleteDynamic(dynamics);
    }

    private void deleteComment(WorkingCircleDynamics.CommentsBean bean) {
        workCircleViewMode.deleteComment(bean);
    }

    private void dynamicsItem(RVAdapter.ViewHolder viewHolder, WorkingCircleDynamics item, final int position) {
        // 用户头像，先设置占位图
        MaskImageView ivHead = viewHolder.getView(R.id.iv_head);
        // Rows are recycled, so the default avatar is set first. Otherwise the previous row's
        // avatar would show until the new one loads.
        ivHead.setImageResource(com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default);
        MomentManager.loadIcon(ivHead, item.getImUserId());
        ivHead.setOnClickListener(v -> {
            // Both the avatar and the name open the author's profile card.
            toProfileCardActivity(item.getEmployeeNumber(), item.getImUserId());
            ClickTracker.trackViewOnClick(v);
        });
        // 用户名称
        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setOnClickListener(v -> {
            toProfileCardActivity(item.getEmployeeNumber(), item.getImUserId());
            ClickTracker.trackViewOnClick(v);
        });
        // 内容
        ExpandTextView tvContent = viewHolder.getView(R.id.tv_content);
        // The expand state lives on the item and the listener writes changes back to it, so a
        // recycled view does not lose a post's expanded state.
        tvContent.setExpand(item.isExpand());
        tvContent.setExpandStatusListener(isExpand -> item.setExpand(isExpand));
        tvContent.setText(UrlUtils.formatUrlString(item.getContent()));
        tvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        // A long press on the body opens the copy dialog for the post text. Returning false lets
        // other long-click handling still run.
        tvContent.getContentText().setOnLongClickListener(v -> {
            showCopyDialog(null, item.getContent(), false);
            return false;
        });

        showMediaView(viewHolder, item);
        // 时间
        viewHolder.setText(R.id.tv_time, WorkCircleDateUtil.getFormatTime(item.getPublishTime()));
        // 可见范围按钮
        View tvVisible = viewHolder.getView(R.id.tv_visible);
        // 删除按钮
        TextView tvDelete = viewHolder.getView(R.id.tv_delete);
        // Ownership is checked by comparing the app account with the post's employee number. Only
        // the user's own posts show delete, and also the visibility list when the publish scope is
        // 4.
        if (TextUtils.equals(MomentManager.getAppAccount(), item.getEmployeeNumber())) { // 自己的说说
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(v -> {
                mActionPosition = position;
                showDeleteDynamicDialog();
                ClickTracker.trackViewOnClick(v);
            });
            if (item.getPublishScope() == 4) {// 部分可见
                tvVisible.setVisibility(View.VISIBLE);
                tvVisible.setOnClickListener(v -> {
                    new WorkCircleVisibleListDialog(item.getCommunityId()).show(getSupportFragmentManager());
                    ClickTracker.trackViewOnClick(v);
                });
            } else {
                tvVisible.setVisibility(View.GONE);
            }
        } else { // 他人的说说
            tvDelete.setVisibility(View.GONE);
            tvVisible.setVisibility(View.GONE);
        }
        // The more button and the like/comment block are bound last, and are the same calls the
        // payload convert makes.
        initMore(viewHolder, item, position);
        // 设置内容点赞评论
        computedPraiseCommentLayout(viewHolder, item, position);
    }

    /**
     * 下架后移除说说
     */
    private void removeItem(WorkingCircleDynamics item) {
        // Removal is by object, so a post that is no longer in the list removes nothing. The
        // success toast is shown whatever the outcome.
        if (adapter != null) {
            adapter.remove(item);
            adapter.notifyDataSetChanged();
            if (this.adapter.getData().size() == 0 && llEmptyView != null) {
                llEmptyView.setVisibility(View.VISIBLE);
            }
        }
        ToastUtil.showComplete("下架成功");
    }

    /**
     * 计算Praise/Comment布局 是否显示
     */
    private void computedPraiseCommentLayout(RVAdapter.ViewHolder holder, WorkingCircleDynamics item, final int position) {
        // 点赞评论布局
        LinearLayout praiseCommentLayout = holder.getView(R.id.praise_comment_layout);
        // 点赞评论分隔线 (当 点赞 和 评论 同时展示时，要有分隔线)
        View dividerPraiseComment = holder.getView(R.id.divider_praise_comment);

        // 是否所有点赞已屏蔽（点赞集合为空 或者 集合长度为0 均属于 无法点赞）
        boolean isAllPraiseDisable = item.getThums() == null || item.getThums().isEmpty();
        // 是否所有评论已屏蔽
        boolean isAllCommentDisable = isAllCommentDisable(item, item.getComments() == null || item.getComments().isEmpty());

        // 当点赞和评论都不可用的情况下，隐藏点赞布局
        if (isAllPraiseDisable && isAllCommentDisable) {
            // The like/comment block disappears only when there are no likes and no visible
            // comments. The divider shows only when both are there. showCommentList may change the
            // divider again afterwards.
            praiseCommentLayout.setVisibility(View.GONE);
        } else {
            praiseCommentLayout.setVisibility(View.VISIBLE);
        }

        if (!isAllPraiseDisable && !isAllCommentDisable) {
            dividerPraiseComment.setVisibility(View.VISIBLE);
        } else {
            dividerPraiseComment.setVisibility(View.GONE);
        }

        // 可用的点赞
        showPraiseList(holder, item, position);
        // 可用的评论
        showCommentList(holder, item, position);
    }

    /**
     * 是否所有评论不可用
     */
    private boolean isAllCommentDisable(WorkingCircleDynamics item, boolean isAllCommentDisable) {
        // The second argument arrives as true when the list is null or empty and is then returned
        // unchanged. Otherwise it is recomputed from the comments themselves.
        List<WorkingCircleDynamics.CommentsBean> comments = item.getComments();
        if (!isAllCommentDisable) {
            int size = comments.size();
            String account = MomentManager.getAppAccount();

            // A comment counts as visible if it is the user's own or its isRecommend is not 2. For
            // example, three comments where two are others' with 2 and one is the user's own give
            // a count of 1, so the comments are not all disabled.
            int count = 0;// 计算可用评论数
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(account, comments.get(i).getFromEmployeeNumber())) {
                    count++;
                } else if (comments.get(i).getIsRecommend() != 2) {
                    count++;
                }
            }
            isAllCommentDisable = count == 0;
        }
        return isAllCommentDisable;
    }

    /**
     * 展示媒体文件
     */
    private void showMediaView(RVAdapter.ViewHolder holder, WorkingCircleDynamics item) {
        WorkCircleMediaView nineGridView = holder.getView(R.id.layout_nine_grid_pic);
        if (!TextUtils.isEmpty(item.getVideoContent())) {
            // 视频
            nineGridView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getPicContent())) {
            // 图片
            nineGridView.setVisibility(View.VISIBLE);
            // A comma-separated picture string is split into one URL per cell, and a single URL
            // becomes a one-item list. Videos only make the view visible here.
            if (item.getPicContent().contains(",")) {
                nineGridView.setPictureList(Arrays.asList(item.getPicContent().split(",")));
            } else {
                nineGridView.setPictureList(Collections.singletonList(item.getPicContent()));
            }
        } else {
            // 无媒体
            nineGridView.setVisibility(View.GONE);
        }
        // The click listener is set on every bind, even when the media view is hidden.
        nineGridView.setOnImageClickListener((position, imgList, v, imageViewArr) -> {
            ArrayList<ImageModel> models = new ArrayList<>();
            int count = imgList.size();
            for (int i = 0; i < count; i++) {
                String thumbImgUrl = imgList.get(i);
                // The thumbnail keeps the full URL, and the original drops everything from the
                // first "?". For example, "a.jpg?w=200" becomes "a.jpg".
                String originalImgUrl = imgList.get(i).split("\\?")[0];
                models.add(new ImageModel(originalImgUrl, thumbImgUrl, 0));
            }
            // The preview opens at the tapped index and animates from that cell's image view. Its
            // tool action opens the share sheet for the current image.
            ImagePreviewHelper.with()
                    .setModels(models)
                    .position(position)
                    .view(imageViewArr[position])
                    .setDialogToolsImage((context, model) -> ShowShareDialog.bottomDialog(context, model))
                    .start(this);
        });
    }


    private void showPraiseList(RVAdapter.ViewHolder holder, WorkingCircleDynamics item, final int position) {
        PraiseView praiseView = holder.getView(R.id.praise_view);
        // The like list shows only when there are likes. Tapping its end text records
        // mActionPosition and, after the blacklist check, asks the view model to confirm the post
        // before the detail screen opens.
        if (item.getThums() != null && !item.getThums().isEmpty()) {
            praiseView.setVisibility(View.VISIBLE);
            praiseView.setPraiseData(item.getThums());
            praiseView.setOnEndTextClickListener((model, thums) -> {
                mActionPosition = position;
                //判断当前用户是否在黑名单列表中
                boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
                if (isInBlackList) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    checkDynamicExist(item.getCommunityId());
                }
            });
        } else {
            praiseView.setVisibility(View.GONE);
        }
    }

    private void showCommentList(RVAdapter.ViewHolder holder, WorkingCircleDynamics item, final int position) {
        CommentListView commentList = holder.getView(R.id.comment_view);
        if (item.getComments() != null && !item.getComments().isEmpty()) {
            commentList.setVisibility(View.VISIBLE);
            commentList.setDatas(item.getComments());
            commentList.setOnItemClickListener((model, pos, view) -> {
                mActionPosition = position;
                itemBottomY = getViewY(view) + view.getHeight();
                // A tap on the user's own comment starts a plain comment on the post. A tap on
                // anyone else's starts a reply to that person. Either way the bottom of the tapped
                // comment view is the scroll target.
                if (TextUtils.equals(MomentManager.getAppAccount(), model.getFromEmployeeNumber())) {
                    // 自己的评论
                    showInputDialog(null);
                } else {
                    // 他人的评论
                    showInputDialog(model);
                }
                // The scroll runs after the input panel has been asked to show, so
                // computedRVScroll can measure where it sits.
                computedRVScroll();
            });
            commentList.setOnItemLongClickListener((model, pos, view) -> {
                mActionPosition = position;
                // The delete option is offered only for the user's own comments, judged by the
                // comment's from-employee number.
                showCopyDialog(model, null, TextUtils.equals(MomentManager.getAppAccount(), model.getFromEmployeeNumber()));
            });
            // 评论人（左边名字）
            commentList.setOnCommentNameClickListener((model, pos, view) -> toProfileCardActivity(model.getFromEmployeeNumber(), model.getFromImUserId()));
            // 被评论人（右边名字）
            commentList.setOnBeCommentNameClickListener((model, pos, view) -> {
                // The right-hand name opens the profile of the person who was replied to.
                toProfileCardActivity(model.getToEmployeeNumber(), model.getToImUserId());
            });
            // The more link opens the full detail screen unless the user is blacklisted.
            // mActionPosition is set first so the detail result is written back to this row.
            commentList.setOnMoreClickListener(() -> {
                mActionPosition = position;
                //判断当前用户是否在黑名单列表中
                boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
                if (isInBlackList) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    toDetailActivity(item, validate);
                }
            });
            /**
             * 当全部评论都不可用的情况下，需要隐藏分割线
             */
            View dividerPraiseComment = holder.getView(R.id.divider_praise_comment);
            // The list view's own shield check hides the list; the divider, which overrides the
            // choice made in `computedPraiseCommentLayout`, is decided below.
            if (commentList.isAllShield()) {
                // Hiding happens after setDatas, so isAllShield reflects the comments just bound.
                commentList.setVisibility(View.GONE);
            } else {
                commentList.setVisibility(View.VISIBLE);
            }
            // The praise check runs last: the divider shows only when there are praises and the
            // comment list is not all shielded.
            boolean isAllPraiseDisable = item.getThums() == null || item.getThums().isEmpty();
            // For example, a post with two likes and only shielded comments hides the divider,
            // even though computedPraiseCommentLayout may have shown it.
            if (isAllPraiseDisable || commentList.isAllShield()) {
                dividerPraiseComment.setVisibility(View.GONE);
            } else {
                dividerPraiseComment.setVisibility(View.VISIBLE);
            }
        } else {
            commentList.setVisibility(View.GONE);
        }
    }

    /**
     * 复制、删除评论的弹窗
     *
     * @param content 复制内容
     * @param canDelete 是否可以删除
     */
    private void showCopyDialog(WorkingCircleDynamics.CommentsBean comment, String content, boolean canDelete) {
        // The dialog is shown before the listener is set. Delete calls deleteComment with whatever
        // comment was passed, and its result comes back through the getDeleteCommentItem observer.
        CommentDialog dialog = new CommentDialog(WorkCircleActivity.this, canDelete);
        dialog.show();
        dialog.setOnDeleteClickListener(new CommentDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                deleteComment(comment);
            }

            @Override
            public void onCopyClick() {
                // A non-null comment means a comment was long-pressed and its text is copied.
                // Otherwise the post body passed in content is copied.
                if (comment != null) {
                    // 评论
                    copyContent(comment.getContent());
                } else {
                    // 朋友圈
                    copyContent(content);
                }
            }
        });
    }

    /**
     * 复制文字
     */
    private void copyContent(String content) {
        // 从API11开始android推荐使用android.content.ClipboardManager
        // 为了兼容低版本我们这里使用旧版的android.text.ClipboardManager，虽然提示deprecated，但不影响使用。
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The text replaces the clipboard contents and a short toast confirms it.
        cmb.setText(content);
        showToast("已复制");
    }

    /**
     * 跳转至朋友圈详情
     */
    private void toDetailActivity(WorkingCircleDynamics item, boolean validate) {
        // The item travels as a Serializable, so the detail screen works on its own copy. Changes
        // come back only through onActivityResult under TO_DETAIL_REQUEST.
        Bundle bundle = new Bundle();
        bundle.putSerializable(WorkCircleDetailActivity.INTENT_DATA, item);
        bundle.putBoolean(WorkCircleDetailActivity.KEY_VALIDATE, validate);
        startActivityForResult(WorkCircleDetailActivity.class, bundle, WorkCircleDetailActivity.TO_DETAIL_REQUEST);
    }

    /**
     * 跳转至名片详情
     */
    private void toProfileCardActivity(String employeeNumber, long imUserId) {
        // The user's own profile always uses the current IM id, whatever id the row carries. A
        // zero id is logged and the jump skipped.
        if (TextUtils.equals(employeeNumber, MomentManager.getAppAccount())) {
            imUserId = getImUserId();
        }
        if (imUserId == 0) {
            KyLog.et(TAG, "imUserId is null");
            return;
        }
        MomentManager.jumpProfileCardActivity(this, imUserId);
        // The slide-in animation applies to the profile screen started by jumpProfileCardActivity.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
    }

    /**
     * 弹出工作圈类型
     */
    private void showPostDynamicType() {
        // Every choice closes the sheet after starting its flow. Text posting goes straight to the
        // post screen, while camera and album go through the picture selector first.
        PopupSelectPostType popupSelectPostType = new PopupSelectPostType(WorkCircleActivity.this);
        popupSelectPostType.setOnActionListener(new PopupSelectPostType.OnActionListener() {
            @Override
            public void onSayClick(BottomSheetDialog dialog) {
                Intent intent = new Intent(WorkCircleActivity.this, WorkCirclePostDynamicActivity.class);
                startActivityForResult(intent, POST_DYNAMIC_REQUEST);
                dialog.dismiss();
            }

            @Override
            public void onCameraClick(BottomSheetDialog dialog) {
                recordVideo();
                dialog.dismiss();
            }

            @Override
            public void onAlbumClick(BottomSheetDialog dialog) {
                openAlbum();
                dialog.dismiss();
            }
        });
        popupSelectPostType.show();
    }

    /**
     * 弹出点赞、评论对话框
     */
    private void showPraiseCommentDialog(View clickView, final WorkingCircleDynamics item) {
        // The user is counted as having liked the post if any like carries the current app
        // account. This sets which label the popup shows for the like action.
        boolean hasThumbs = false; // 是否已点赞
        int size = item.getThums() == null ? 0 : item.getThums().size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(item.getThums().get(i).getEmployeeNumber(), MomentManager.getAppAccount())) {
                hasThumbs = true;
                break;
            }
        }
        // Ownership here uses IM user ids, while delete buttons and comments use employee numbers.
        boolean isMine = getImUserId() == item.getImUserId();
        /**
         * 已举报（状态为4）、自己的动态不用显示“举报”
         */
        boolean isTop = TextUtils.equals(item.getContentStatus(), "4"); // 状态为4
        // hasReport is true for the user's own posts and for posts whose status is "4", and it is
        // passed as the popup's report flag. Off-shelf needs the validate permission and someone
        // else's post. Block needs a white-listed, non-blacklisted user and someone else's post.
        // Unblock follows the post's blacklist field being "1".
        boolean hasReport = isTop || isMine; // 是否不显示“举报”
        /**
         * 自己的朋友圈不显示下架功能
         */
        boolean hasOffShelf = validate && getImUserId() != item.getImUserId();
        /**
         * 白名单用户在他人的动态上可以设置屏蔽功能（设置成功，屏蔽该员工）
         */
        boolean hasProhibition = WorkCircleUserStateManager.INSTANCE.isInWhiteList() && getImUserId() != item.getImUserId() && !WorkCircleUserStateManager.INSTANCE.isInBlackList();
        /**
         * item.getBlacklist() == "1" 时可以取消屏蔽（设置成功，取消屏蔽该员工）
         */
        boolean hasEnableBlack = TextUtils.equals(item.getBlacklist(), "1");
        // The popup is built fresh on every tap, so its entries always reflect the flags computed
        // just above.
        PopupWorkCircleComment popupWorkCircleComment = new PopupWorkCircleComment(this, hasThumbs, hasReport, hasOffShelf, hasProhibition, hasEnableBlack);
        popupWorkCircleComment.setOnItemClickListener(new PopupWorkCircleComment.OnItemClickListener() {
            @Override
            public void onPraiseClick(View popupView) {
                //判断当前用户是否在黑名单列表中
                boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
                if (isInBlackList) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    // Like results return through the getUpdateWorkingCircleDynamics observer,
                    // which replaces the row at mActionPosition set when the more button was
                    // tapped.
                    postPraise(item);
                }
            }

            @Override
            public void onCommentClick(View popupView) {
                //判断当前用户是否在黑名单列表中
                boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
                if (isInBlackList) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    // The comment input opens with no reply target, and the list then scrolls the
                    // row above the panel.
                    showInputDialog(null);
                    computedRVScroll();
                }
            }

            /**
             * 举报
             */
            @Override
            public void onReport(View popupView) {
                //判断当前用户是否在黑名单列表中
                boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
                if (isInBlackList) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    KyeAlertDialog alertDialog = new KyeAlertDialog(WorkCircleActivity.this);
                    alertDialog.setText("确认举报这条文章吗？");
                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.setRightBtnTextColor(Color.parseColor("#7972FE"));
                    alertDialog.setOkListener(v -> {
                        alertDialog.dismiss();
                        ReportCommunityReqInfo info = new ReportCommunityReqInfo(item.getCommunityId());
                        WorkCircleApiUtilKt.reportCommunity(info, new OnResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                ToastUtil.showComplete("举报成功，审核中");
                                // After a successful report the popup's report entry is hidden,
                                // and the more button ignores clicks for 2000 ms so the popup
                                // cannot be reopened at once.
                                if (popupView != null) {
                                    popupView.setVisibility(View.GONE);
                                }
                                if (clickView != null) {
                                    clickView.setClickable(false);
                                    clickView.postDelayed(() -> {
                                        if (clickView != null) {
                                            clickView.setClickable(true);
                                        }
                                    }, 2000);
                                }
                                /**
                                 * 修改对应标记状态
                                 */
                                if (adapter != null) {
                                    // A copy of the list is searched and the reported post's
                                    // status set to "4". replaceAll then rebinds, so the next
                                    // popup for that post treats it as reported.
                                    List<WorkingCircleDynamics> data = new ArrayList<>(adapter.getData());
                                    if (!ListUtil.listEmpty(data)) {
                                        int size = data.size();
                                        for (int i = 0; i < size; i++) {
                                            WorkingCircleDynamics communityData = data.get(i);
                                            if (TextUtils.equals(communityData.getCommunityId(), item.getCommunityId())) {
                                                communityData.setContentStatus("4");
                                                break;
                                            }
                                        }
                                    }
                                    adapter.replaceAll(data);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtil.showWarn(msg);
                            }
                        });
                        ClickTracker.trackViewOnClick(v);
                    });
                    alertDialog.show();
                }
            }

            /**
             * 屏蔽
             */
            @Override
            public void onProhibition(View popupView) {
                // The popup view must be a TextView, because its label is switched on success.
                // Block sends status 1 and unblock sends status 0.
                if (!(popupView instanceof TextView)) {
                    return;
                }
                TextView tvProhibition = (TextView) popupView;
                sendProhibitionRequest(tvProhibition, item, 1);
            }

            @Override
            public void onCancelProhibition(View popupView) {
                if (!(popupView instanceof TextView)) {
                    return;
                }
                TextView tvProhibition = (TextView) popupView;
                sendProhibitionRequest(tvProhibition, item, 0);
            }

            @Override
            public void onOffShelf(View popupView) {
                //判断当前用户是否在黑名单列表中
                boolean isInBlackList = WorkCircleUserStateManager.INSTANCE.isInBlackList();
                if (isInBlackList) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    KyeAlertDialog dialog = new KyeAlertDialog(WorkCircleActivity.this);
                    dialog.setText("确认下架这条文章吗？");
                    dialog.setMessageTextColor(ContextCompat.getColor(WorkCircleActivity.this, android.R.color.black));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setRightBtnTextColor(ContextCompat.getColor(WorkCircleActivity.this, R.color.app_color_red));
                    dialog.setRightBtnText("确认");
                    dialog.setOkListener(v -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Off-shelf hides the post on the server. On success the row is removed
                        // locally through removeItem, the same path the EventOffShelf handler
                        // uses.
                        UpdateCommunityHiddenReqInfo info = new UpdateCommunityHiddenReqInfo(item.getCommunityId());
                        WorkCircleApiUtilKt.updateCommunityHidden(info, new OnResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                removeItem(item);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtil.showWarn(msg);
                            }
                        });
                        ClickTracker.trackViewOnClick(v);
                    });
                    dialog.show();
                }
            }

        });
        // Tapping when the popup is showing closes it. Otherwise it opens anchored to the tapped
        // more button.
        if (popupWorkCircleComment.isShowing()) {
            popupWorkCircleComment.dismiss();
        } else {
            popupWorkCircleComment.showPopupWindow(clickView);

        }
    }

    /**
     * 发送屏蔽、取消屏蔽请求
     */
    private void sendProhibitionRequest(TextView tvProhibition, WorkingCircleDynamics item, int status) {
        String prohibition = getResources().getString(R.string.prohibition);
        String cancelProhibition = getResources().getString(R.string.cancel_prohibition);
        UpdateClientReqInfo updateClientReqInfo = new UpdateClientReqInfo();
        updateClientReqInfo.setEmployeeNumber(item.getEmployeeNumber());
        updateClientReqInfo.setEnableStatus(status);
        WorkCircleApiUtilKt.updateClient(updateClientReqInfo, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The new state is read from the label rather than from the status sent. If the
                // label was the block text, it becomes the unblock text and selected is cleared.
                // If not, it turns back to the block text and is selected.
                if (TextUtils.equals(prohibition, tvProhibition.getText())) {
                    tvProhibition.setText(cancelProhibition);
                    tvProhibition.setSelected(false);
                    ToastUtil.showComplete(getResources().getString(R.string.prohibition_success));
                } else {
                    tvProhibition.setText(prohibition);
                    tvProhibition.setSelected(true);
                    ToastUtil.showComplete(getResources().getString(R.string.cancel_prohibition_success));
                }
                // For example, a successful block leaves selected false, so every post by that
                // author gets blacklist "1" and will offer unblock next time.
                updateItemBgProhibition(item, tvProhibition.isSelected());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showWarn(msg);
            }
        });
    }

    /**
     * 修改同一员工所有动态的 blacklist 标记
     * isProhibition：true--设为 "0"
     * isProhibition：false--设为 "1"
     */
    private void updateItemBgProhibition(WorkingCircleDynamics item, boolean isProhibition) {

        /**
         * 修改对应标记状态（该员工发表的所有工作圈状态都改掉）
         */
        if (adapter != null) {
            List<WorkingCircleDynamics> data = adapter.getData();
            if (!ListUtil.listEmpty(data)) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    WorkingCircleDynamics communityData = data.get(i);
                    // Every post with the same openId is updated, covering all of that author's
                    // posts already loaded. Nothing is rebound, because the flag is only read when
                    // the popup opens.
                    if (TextUtils.equals(communityData.getOpenId(), item.getOpenId())) {
                        communityData.setBlacklist(isProhibition ? "0" : "1");
                    }
                }
            }
        }
    }

    /**
     * 弹出输入框
     */
    private void showInputDialog(final WorkingCircleDynamics.CommentsBean comment) {
        if (keyBoardPanelLayout.isShow()) {
            keyBoardPanelLayout.hide();
            return;
        }

        // The hint reads "评论" for a comment on the post, or "回复 " plus the comment's name for a
        // reply. A second call while the panel is open just closes it.
        final String content = comment == null ? "评论" : "回复 " + comment.getCommentName();
        keyBoardPanelLayout.setOnConfirmListener(content1 -> {
            String recommendType;
            String toEmployeeNumber;
            String toEmployName;
            String toDuty;
            // The target post is read from mActionPosition when the user confirms, not when the
            // panel opens.
            WorkingCircleDynamics item = adapter.getData(mActionPosition);

            // A plain comment (type "1") targets the post's author. A reply (type "2") targets the
            // author of the tapped comment.
            if (comment == null) {
                toEmployeeNumber = item.getEmployeeNumber();
                toEmployName = item.getEmployeeName();
                toDuty = item.getEmployeeDuty();
                recommendType = "1";
            } else {
                toEmployeeNumber = comment.getFromEmployeeNumber();
                toEmployName = comment.getFromEmployee();
                toDuty = comment.getFromDuty();
                recommendType = "2";
            }
            // The result comes back through the update observer, which replaces the row at
            // mActionPosition.
            postComment(item.getCommunityId(), content1, recommendType, toEmployeeNumber, toEmployName, toDuty);
            keyBoardPanelLayout.hide();
        });
        keyBoardPanelLayout.show(content);
    }

    /**
     * 让动态项滚动到输入框上
     */
    private void computedRVScroll() {
        // The 300 ms delay gives the input panel time to show before its position is measured.
        recyclerView.postDelayed(() -> {
            if (inputLayoutY == 0) {
                inputLayoutY = getViewY(keyBoardPanelLayout.getInputLayout());
            }
            // A positive difference scrolls the content up. For example, a row bottom at 1500 and
            // an input top at 1100 scroll the list by 400 px, so the row ends just above the
            // input.
            recyclerView.smoothScrollBy(0, itemBottomY - inputLayoutY);
        }, 300);
    }

    /**
     * 显示删除动态的对话框
     */
    private void showDeleteDynamicDialog() {
        final PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("提示");
        dialog.setContent("要删除这条工作圈吗？");
        dialog.setRightBtnText("确定");
        dialog.setRightBtnTextColor(Color.parseColor("#576B95"));
        dialog.setOnBtnClickListener(v -> {
            // deleteDynamic reads mActionPosition, set by the delete button, and the removal
            // happens in the getDeleteDynamicSuccess observer.
            deleteDynamic();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 显示删除评论的对话框
     */
    private void showDeleteDialog(final WorkingCircleDynamics.CommentsBean comment) {
        final PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("提示");
        dialog.setContent("要删除这条评论吗？");
        dialog.setRightBtnText("确定");
        dialog.setRightBtnTextColor(Color.parseColor("#576B95"));
        dialog.setOnBtnClickListener(v -> {
            // This dialog deletes the comment it was built for, through the same path as the copy
            // dialog's delete.
            deleteComment(comment);
            dialog.dismiss();
        });
        dialog.show();
    }

    private int getViewY(View view) {
        int[] location = new int[2];
        // Screen coordinates are used so that the row position and the input panel position, which
        // sit in different parents, can be compared directly.
        view.getLocationOnScreen(location);
        return location[1];
    }

    private void openAlbum() {
        // The gallery allows up to nine images and nine videos, lets them be mixed, and leaves out
        // the camera cell. The chosen files go to openGalleryResult.
        PictureSelector.create(this)
                .openGallery(1)
                .setImageEngine(KyeGlideEngine.Companion.createGlideEngine())
                .isWithSelectVideoImage(true)
                .isOriginalControl(true)
                .isDisplayCamera(false)
                .setMaxSelectNum(9)
                .setMaxVideoSelectNum(9)
                .setSelectorUIStyle(KyeSelectStyleManager.INSTANCE.getNumSelectStyle(this))
                .setSelectLimitTipsListener(new KyeOnSelectLimitTipsListener())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        openGalleryResult(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void recordVideo() {
        // The camera opens with the image mime type. openCameraResult still checks whether the
        // file it gets back is a video.
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                .setCameraInterceptListener(new KyeOnCameraInterceptListener(SelectMimeType.ofImage()))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        openCameraResult(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    private void openCameraResult(ArrayList<LocalMedia> result) {
        // Only the first captured file is used, and a null or empty result starts nothing.
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        String realPath = media.getRealPath();
        Intent intent = new Intent(this, WorkCirclePostDynamicActivity.class);
        // A video file is sent as media_type 2 with its single path. Anything else goes as
        // media_type 3 with a one-item path list.
        if (MediaUtil.isVideoFileType(media.getRealPath())) {
            intent.putExtra("media_type", 2);
            // 视频
            intent.putExtra("media_video_path", realPath);
        } else {
            ArrayList<String> medias = new ArrayList<>();
            medias.add(realPath);
            intent.putStringArrayListExtra("medias", medias);
            intent.putExtra("media_type", 3);
        }
        startActivityForResult(intent, POST_DYNAMIC_REQUEST);
    }


    private void openGalleryResult(ArrayList<LocalMedia> result) {
        // Every selection is sent as media_type 3 with the list of real paths. An empty but
        // non-null result still opens the post screen with an empty list.
        if (result == null) {
            return;
        }
        ArrayList<String> medias = new ArrayList<>();
        for (LocalMedia media : result) {
            medias.add(media.getRealPath());
        }
        Intent intent = new Intent(this, WorkCirclePostDynamicActivity.class);
        intent.putExtra("media_type", 3);
        intent.putStringArrayListExtra("medias", medias);
        startActivityForResult(intent, POST_DYNAMIC_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are ignored, whatever their request code.
        if (data == null) {
            return;
        }

        // The detail screen returns the post under "detail_data" and a deletion flag under
        // "is_delete". Without the post, nothing changes.
        if (requestCode == WorkCircleDetailActivity.TO_DETAIL_REQUEST) {
            WorkingCircleDynamics serializable = (WorkingCircleDynamics) data.getSerializableExtra("detail_data");
            boolean isDelete = data.getBooleanExtra("is_delete", false);
            if (serializable == null) {
                return;
            }
            // A deleted post is removed by object. An edited one replaces the row at
            // mActionPosition, is rebound and scrolled into view, and in both cases the cache is
            // rewritten.
            if (isDelete) {
                adapter.remove(serializable);
                saveData();
            } else {
                adapter.getData().set(mActionPosition, serializable);
                adapter.notifyItemChanged(mActionPosition);
                recyclerView.scrollToPosition(mActionPosition);
                saveData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProhibition(EventProhibition eventProhibition) {
        // Another screen's block or unblock updates the blacklist flag on every loaded post by the
        // same author.
        if (eventProhibition != null) {
            updateItemBgProhibition(eventProhibition.getItem(), eventProhibition.isProhibition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkCircleMessageEvent(WorkCircleMessageEvent message) {
        // A pushed message only refreshes the header notice count, and only in the user's own
        // circle, which is the only view that has the header.
        if (homeType == 1) {
            workCircleViewMode.getNoticeCount();
            KyLog.i(new Object[]{"工作圈", "工作圈列表接收推送！", false});
        }
    }


    /**
     * 刷新我的工作圈列表接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshWorkCircleList(EventRefreshWorkCircleList message) {
        // This resets to page 1 and reloads the list from the start.
        pageNumber = 1;
        mPageReleaseTimeMap.clear();
        // Unlike pull-to-refresh, this path does not show the spinner or reload the header avatar.
        // It does clear the cursor map and the no-more flag.
        getWorkCircleData();
        recyclerView.setNoMore(false);
    }

    /**
     * 下架成功操作接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOffShelf(EventOffShelf message) {
        // An off-shelf done elsewhere removes the same post here and shows the success toast.
        if (message != null) {
            removeItem(message.getItem());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open input panel and only finishes the screen when the panel is
        // already closed.
        if (keyBoardPanelLayout.isShow()) {
            keyBoardPanelLayout.hide();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen closes any input panel that was left open.
        if (keyBoardPanelLayout.isShow()) {
            keyBoardPanelLayout.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering the user-info observer stops it from rebinding this adapter after the
        // activity is gone.
        super.onDestroy();
        //关闭监听用户信息改变
        WorkCircleUserManager.INSTANCE.registerUserChange(userInfoObserver, false);
    }

}
