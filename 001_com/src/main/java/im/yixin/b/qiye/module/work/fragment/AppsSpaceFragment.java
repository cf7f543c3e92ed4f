/*
 * Shows the work tab's banner carousel and a grid of apps, both read from AppHelper's cache for
 * the current account, and routes taps on grid cells to local actions, other installed apps or a
 * web view. Each time the tab becomes current, reload rebuilds the banner and app lists from the
 * cache, refreshes the grid and the empty-list hint, and updates the work circle red dot;
 * onCurrent may then ask the server for the app list. A Remote with action 2025 carries an HTTP
 * transaction result and triggers another reload, and it first sets the status to 1 when the
 * request failed. AppHelper.requestAppStatus is shared state that decides both whether to fetch
 * and which hint text is shown.
 */
package im.yixin.b.qiye.module.work.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import im.yixin.b.qiye.common.banner.Banner;
import im.yixin.b.qiye.common.banner.listener.OnBannerClickListener;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.views.ExpandableHeightGridView;
import im.yixin.b.qiye.common.util.NumberUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.main.fragment.MainTabFragment;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsTimelineActivity;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsMsgCountManager;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.module.work.AppHelper;
import im.yixin.b.qiye.module.work.WorkConfig;
import im.yixin.b.qiye.module.work.adapter.AppsAdapter;
import im.yixin.b.qiye.module.work.email.fragment.EmailContainerFragment;
import im.yixin.b.qiye.module.work.model.AppItem;
import im.yixin.b.qiye.module.work.model.BannerBean;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 工作界面应用面板
 */
public class AppsSpaceFragment extends MainTabFragment implements View.OnClickListener {

    private ExpandableHeightGridView appsGridView;

    private AppsAdapter appsAdapter;

    private TextView noAppHint;
    /**
     * Backing list handed to appsAdapter. getAppsList clears and refills it in place, so the
     * adapter keeps the same instance until reload's null branch replaces it and calls initViews
     * to build a new adapter.
     */
    private List<AppItem> appsDataset;
    /**
     * Filled by getBannerList; refreshBanner's click listener reads it on each tap, so it must
     * match the images the banner was last given.
     */
    private List<BannerBean> bannerBeans;
    private EmailContainerFragment emailFragment;

    private Banner banner;

    @Override
    public void onAttach(Context context) {
        // Both lists are created here, before any view exists, so initViews can hand appsDataset
        // to the adapter and showSpecialView can read its size.
        appsDataset = new ArrayList<>();
        bannerBeans = new ArrayList<>();
        super.onAttach(context);
    }

    /**
     * Needs getView() to be non-null, so it runs from onInit or from reload. It binds the grid to
     * the current appsDataset instance and sets the hint from the list's size.
     */
    private void initViews() {
        banner = (Banner) getView().findViewById(R.id.op_banner);
        appsGridView = (ExpandableHeightGridView) getView().findViewById(R.id.op_apps);
        noAppHint = (TextView) getView().findViewById(R.id.op_noapps_hint);

        appsAdapter = new AppsAdapter(appsDataset, getActivity());
        appsGridView.setAdapter(appsAdapter);

        appsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemAgent(position);
            }
        });
        showSpecialView();
    }

    /**
     * Routes a tapped cell by its URL. The exact workgroup action opens the team timeline, and an
     * enterExtApp action launches the package named by its aos query parameter. Any other URL with
     * that custom scheme opens a fixed page, and every other URL opens in the web view with the
     * app id. For example, ...enterExtApp?aos=com.example.app launches com.example.app if it is
     * installed.
     */
    private void onItemAgent(int pos) {
        AppItem item = appsDataset.get(pos);
        String appId = item.getAppId();

        // Cells with no app id or no URL do nothing when tapped.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(item.getUrl())) {
            return;
        }
        if (item.getUrl().startsWith("yixinwork")) {
            if ("yixinwork://local_actions/workgroup".equals(item.getUrl())) {
                openWorkCircle();
            } else if (item.getUrl().startsWith("yixinwork://local_actions/enterExtApp")) {
                enterExtApp(Uri.parse(item.getUrl()).getQueryParameter("aos"));
            } else {
                WebViewActivity.startApp(getActivity(), "https://qiye.yixin.im/clientUpdate", true, appId);
            }
        } else if ("IMP_NOTICE_APPID".equals(appId)) {
            WebViewActivity.startApp(getActivity(), item.getUrl(), true, appId);
        } else {
            WebViewActivity.startApp(getActivity(), item.getUrl(), true, appId);
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity, and the tap is then ignored.
     */
    private void enterExtApp(String packageName) {
        Intent intent = AccountHelper.getContext().getPackageManager().
                getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onInit() {
        initViews();
    }

    /**
     * Rebuilds the carousel from bannerBeans, with one image URL per bean or a single bundled
     * drawable when there are none, then restarts the banner at index 0.
     */
    private void refreshBanner() {
        getBannerList();
        List<String> stringList = new ArrayList<>();

        if (bannerBeans != null && bannerBeans.size() > 0) {
            for (BannerBean bean : bannerBeans) {
                stringList.add(bean.getUrl());
            }
        } else {
            String uri = "drawable://2130838699";
            stringList.add(uri);
        }

        banner.images = stringList;
        banner.index = 0;
        banner.bannerClickListener = new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int index) {
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    // The index is reduced by one before reading bannerBeans, so an index of 1
                    // opens the first bean's link. When only the fallback image is shown,
                    // bannerBeans is empty and taps do nothing.
                    String url = bannerBeans.get(index - 1).getLink();
                    WebViewActivity.start(getContext(), url);
                }

            }
        };
        banner.show();
    }

    /**
     * Replaces the contents of bannerBeans with the current account's cached banners, leaving the
     * list empty when the cache has none.
     */
    private void getBannerList() {
        bannerBeans.clear();
        List<BannerBean> bannerBeanList = AppHelper.getBanners(AccountHelper.getAccountId());
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            bannerBeans.addAll(bannerBeanList);
        }
        List<String> stringList = new ArrayList<>();
        for (BannerBean bean : bannerBeans) {
            String url = bean.getUrl();
            stringList.add(url);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Refills appsDataset from the cache and keeps only items whose visible flag equals 1. It then
     * drops the contact app, sorts the rest and pads them to an even count.
     */
    private void getAppsList() {
        appsDataset.clear();
        List<AppItem> workAppItems = AppHelper.getAppItems(AccountHelper.getAccountId());
        if (workAppItems != null)
            appsDataset.addAll(workAppItems);

        /*
        去除不显示的应用和通讯录应用
         */
        Iterator iterator = appsDataset.iterator();
        while (iterator.hasNext()) {
            AppItem appItem = (AppItem) iterator.next();
            if (appItem.getVisible() != 1) {
                iterator.remove();
            } else {
                // Matches when the app id is a suffix of "contact", for example "contact" itself.
                if ("contact".endsWith(appItem.getAppId())) {
                    iterator.remove();
                }
            }
        }

        sortApps();
        // An empty list gets no filler, so showSpecialView can still show its hint. An odd count
        // gets one blank AppItem, so 5 apps become 6 cells.
        if (appsDataset.size() <= 0) return;
        if (appsDataset.size() % 2 != 0) {
            appsDataset.add(getEmptyCell());
        }
    }

    /**
     * Orders by parsed sort number, highest first, and items whose number parses to null come
     * before all others. For example, sort numbers 5, null and 10 end up as null, 10, 5.
     */
    private void sortApps() {
        Collections.sort(appsDataset, new Comparator<AppItem>() {
            @Override
            public int compare(AppItem lhs, AppItem rhs) {
                Integer ls = NumberUtil.parseInteger(lhs.getSortNum());
                Integer rs = NumberUtil.parseInteger(rhs.getSortNum());
                if (ls == null) {
                    return rs == null ? 0 : -1;
                }
                if (rs == null) {
                    return 1;
                }
                return rs.intValue() - ls.intValue();
            }
        });
    }

    private AppItem getEmptyCell() {
        return new AppItem();
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        reload();
        if (AppHelper.requestAppStatus == 1) {
            FNHttpClient.getAppList(AccountHelper.getCorpId());
        } else if (AppHelper.requestAppStatus == 0 && AppHelper.shouldLoadBanner()) {
            FNHttpClient.getAppList(AccountHelper.getCorpId());
        }
        if (emailFragment != null) {
            emailFragment.refresh();
        }
    }

    @Override
    public void onLeave() {
        super.onLeave();
    }

    /**
     * Does nothing unless the tab is current. The banner and list are rebuilt before
     * notifyDataSetChanged and showSpecialView, because both read the refreshed appsDataset.
     */
    private void reload() {
        if (isCurrent()) {
            if (appsDataset != null) {//现在有数据 刷新Ui
                refreshBanner();
                getAppsList();
                appsAdapter.notifyDataSetChanged();
                showSpecialView();
            } else {
                // The null branch recreates both lists and calls initViews, so a new adapter is
                // bound to the new list instance.
                appsDataset = new ArrayList<>();
                bannerBeans = new ArrayList<>();
                refreshBanner();
                getAppsList();
                initViews();//重新加载所有应用
            }
            setCircleRedDot();
        }
    }

    /**
     * Hides the hint when the grid has cells. Otherwise it picks the op_non_app, op_error_app or
     * op_loading_app text for status 0, 1 or 2, and any other status leaves the hint as it was.
     */
    private void showSpecialView() {
        if (appsDataset.size() > 0) {
            noAppHint.setVisibility(View.GONE);
        } else {
            if (AppHelper.requestAppStatus == 0) {
                noAppHint.setVisibility(View.VISIBLE);
                noAppHint.setText(R.string.op_non_app);
            } else if (AppHelper.requestAppStatus == 1) {
                noAppHint.setVisibility(View.VISIBLE);
                noAppHint.setText(R.string.op_error_app);
            } else if (AppHelper.requestAppStatus == 2) {
                noAppHint.setVisibility(View.VISIBLE);
                noAppHint.setText(R.string.op_loading_app);
            }
        }
    }

    /**
     * The comment count takes precedence over the feed count. With 3 unread comments and 5 unread
     * feeds, the work circle gets a numbered dot showing 3; with only feeds it gets a plain dot,
     * and otherwise none. The adapter is then refreshed so the cell redraws.
     */
    private void setCircleRedDot() {
        int feedCount = TeamsnsMsgCountManager.getInstance().getFeedUnreadCount();
        int commentCount = TeamsnsMsgCountManager.getInstance().getMsgUnreadCount();
        if (commentCount > 0) {
            AppHelper.setRedDot("workcircle", WorkConfig.RedDotType.NUMB_RED_DOT, commentCount);
        } else if (feedCount > 0) {
            AppHelper.setRedDot("workcircle", WorkConfig.RedDotType.SIGLE_RED_DOT, 0);
        } else {
            AppHelper.setRedDot("workcircle", WorkConfig.RedDotType.NO_RED_DOT, 0);
        }
        if (appsAdapter != null)
            appsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Events are ignored until the fragment reports itself initialised, because the handlers
        // below use the adapter and the hint view.
        if (!inited()) {
            return;
        }
        // For what 7000 only action 7008 is handled; any other what is dispatched by its action
        // alone.
        if (remote.what == 7000) {
            switch (remote.action) {
                case 7008:
                    setCircleRedDot();
                    break;
            }
        } else {
            switch (remote.action) {
                case 2025:
                    FNHttpsTrans trans = (FNHttpsTrans) remote.getObject();
                    if (trans.isSuccess()) {
                        reload();//刷新
                    } else {
                        // Marks the request as failed before reloading, so showSpecialView shows
                        // the error text and the next onCurrent retries the fetch.
                        AppHelper.requestAppStatus = 1;
                        reload();
                    }
                    break;
                case 2040:
                    setCircleRedDot();
                    break;
                case 3005:
                    // A numbered work circle dot is kept as it is, and any other dot type is
                    // cleared.
                    if (AppHelper.getAppItem(AccountHelper.getAccountId(), "workcircle")
                            .getType() == WorkConfig.RedDotType.NUMB_RED_DOT) {

                    } else {
                        AppHelper.setRedDot("workcircle", WorkConfig.RedDotType.NO_RED_DOT, 0);
                        if (appsAdapter != null) {
                            appsAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3004:
                    AppHelper.setRedDot("workcircle", WorkConfig.RedDotType.NO_RED_DOT, 0);
                    if (appsAdapter != null) {
                        appsAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 查询未读消息数
     */
    public void queryUnreadMsgCount() {
        TeamsnsProtocol.getInstance().getCount(1, true, true);
    }

    private void openWorkCircle() {
        TeamSnsTimelineActivity.launch(getActivity(), 1);
    }
}
