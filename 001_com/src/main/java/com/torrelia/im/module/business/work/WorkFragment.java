/*
 * Hosts the work tab. On init it loads the employee record, then swaps a child fragment into the
 * container and fetches the shake red-packet activity in the background. Handler messages 1, 2 and
 * 3 map the request's progress to the loading, retry and loaded view states. The red-packet path
 * runs startRedPacket, then fetchActivityDetail, then openRedPacket; these share the request
 * round-trip time in elapsedTime and the countdown, cache and server-clock singletons. Alongside
 * this it keeps a filtered, sorted app list for the ERP child, rebuilt when the tab becomes
 * current or an app-list result arrives, and the floating red-packet button is shown and hidden
 * with the tab.
 */
package com.torrelia.im.module.business.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.data.AppModelLookup;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.event.ActivityLifecycleHelper.RefreshEvent;
import com.torrelia.im.module.business.dev.DevLoginActivity;
import com.torrelia.im.module.business.dev.DevMainActivity;
import com.torrelia.im.module.business.shake.api.ShakeApi;
import com.torrelia.im.module.business.shake.helper.ShakeCountdownManager;
import com.torrelia.im.module.business.shake.helper.ServerClock;
import com.torrelia.im.module.business.shake.helper.ShakeCache;
import com.torrelia.im.module.business.shake.helper.DateTimeUtils;
import com.torrelia.im.module.business.shake.bean.ShakeActivityBean;
import com.torrelia.im.module.business.shake.ui.ShakeRedPacketActivity;
import com.torrelia.im.module.business.work.fragment.NewErpFragment;
import com.torrelia.im.module.business.work.fragment.YunCangFragment;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.module.widget.dialog.LoadingDialog;
import com.torrelia.im.module.widget.dialog.BaseType;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogHelper;
import com.torrelia.im.module.widget.floatmenu.FloatMenuManager;
import com.torrelia.im.module.widget.floatmenu.FloatMenuView;
import com.torrelia.im.module.widget.timepicker.util.DateParser;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.utils.AdCache;
import com.torrelia.im.utils.UserInfoLoader;
import com.sysarix.lib.util.ClickGuard;
import com.sysarix.lib.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.util.NumberUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.search.GlobalSearchActivity;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.im.utils.PopupMenuHelper;
import im.yixin.b.qiye.module.main.fragment.MainTabFragment;
import im.yixin.b.qiye.module.work.AppHelper;
import im.yixin.b.qiye.module.work.model.AppItem;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class WorkFragment extends MainTabFragment implements View.OnClickListener {
    /**
     * Floating red-packet button, built lazily on the first activity response that carries a begin
     * time; it stays null until then, and again after onDestroy.
     */
    private FloatMenuManager                      floatMenu;
    /**
     * Shared with NewErpFragment through registerAppItems. rebuildAppList clears and refills it in
     * place, so the registered reference keeps seeing the latest items.
     */
    private List<AppItem> appItems;
    private Animation                             swingAnimation;
    private ImageView                             rightImage;
    private ImageView                             searchImage;
    private TextView                              titleText;
    private Button                                loginButton;
    private ProgressBar                           progressBar;
    private TextView                              hintText;
    private View                                  restView;
    private ImageView                             redPacketButton;
    private NewErpFragment erpFragment;
    private YunCangFragment                       yunCangFragment;
    /**
     * Milliseconds taken by the last activity-detail request, from just before the call to the
     * response. openRedPacket reads it to correct the server time.
     */
    private long                                  elapsedTime = 0;

    /**
     * Every UI change from the employee request is routed through this handler. Both callbacks
     * only send a message number, and the view work runs in handleMessage.
     */
    private Handler                               handler     = new Handler(new Handler.Callback() {

                                                                  @Override
                                                                  public boolean handleMessage(Message msg) {
                                                                      switch (msg.what) {
                                                                          case 1: {
                                                                              // Message 1 is sent at the start of loadEmployeeInfo
                                                                              // and shows the progress bar.
                                                                              updateViewState(1);
                                                                              break;
                                                                          }
                                                                          case 2: {
                                                                              // Message 2 comes from a failed employee request; it
                                                                              // shows the rest view, and tapping that view retries
                                                                              // the load.
                                                                              updateViewState(2);
                                                                              break;
                                                                          }
                                                                          case 3: {
                                                                              // Message 3 follows a successful employee load: it
                                                                              // hides both the progress bar and the rest view,
                                                                              // then attaches the matching child fragment.
                                                                              updateViewState(3);

                                                                              FragmentManager fragmentManager = getFragmentManager();
                                                                              FragmentTransaction transaction = fragmentManager.beginTransaction();

                                                                              // The child depends on the user record just saved by
                                                                              // the employee callback, so this choice must run
                                                                              // after that save.
                                                                              if (AdCache.isYunCangUser()) {
                                                                                  yunCangFragment = new YunCangFragment();
                                                                                  transaction
                                                                                          .replace(R.id.container, yunCangFragment);
                                                                              } else {
                                                                                  // Refreshed again before the ERP child is created,
                                                                                  // so that child is built against the model lookup
                                                                                  // for the newly loaded user.
                                                                                  AppModelLookup.refresh();

                                                                                  erpFragment = new NewErpFragment();
                                                                                  transaction.replace(R.id.container, erpFragment);

                                                                                  // Hands the current app list to the new ERP child.
                                                                                  // Later calls to rebuildAppList register the list
                                                                                  // again whenever erpFragment is set.
                                                                                  NewErpFragment.registerAppItems(appItems);
                                                                              }

                                                                              // commitAllowingStateLoss lets the replace go
                                                                              // through even when the network reply lands after
                                                                              // the host activity has saved its state, where a
                                                                              // plain commit would throw.
                                                                              transaction.commitAllowingStateLoss();

                                                                              // A quiet fetch with all set to false shows no
                                                                              // loading dialog and no failure toast. If the begin
                                                                              // date is today, nothing opens. If there is no begin
                                                                              // time, nothing opens either. Only a begin date on
                                                                              // another day still raises the dialog.
                                                                              fetchActivityDetail(false);
                                                                              break;
                                                                          }
                                                                      }
                                                                      // Returning false lets the Handler fall through to
                                                                      // its own handleMessage after this callback.
                                                                      return false;
                                                                  }
                                                              });

    @Override
    protected void onInit() {
        swingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.swing_anim);
        loginButton = findView(R.id.btn_login);
        titleText = findView(R.id.tv_title);
        redPacketButton = findView(R.id.btn_red_packet);
        rightImage = findView(R.id.right);
        searchImage = findView(R.id.search);
        progressBar = findView(R.id.progressBar);
        restView = findView(R.id.fl_rest_view);
        hintText = findView(R.id.mEmployeeGetHintText);

        rightImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        restView.setOnClickListener(this);
        redPacketButton.setOnClickListener(this);

        // The employee request is started at once, so the first screen the user sees is the
        // progress state from message 1.
        loadEmployeeInfo();
    }

    /**
     * 加载员工信息
     */
    private void loadEmployeeInfo() {
        // The progress state is set before the request goes out, so a retry from the rest view
        // also hides that view right away.
        handler.sendEmptyMessage(1);
        String employeeNumber = AccountHelper.getJobNo();
        RequestBuilder.create()
                .method("hr.remoteEmployee.get")
                .post()
                .withToken(true)
                .param("employeeNumber", employeeNumber)
                .parseData(true)
                .resultType(ResponseType.RESULT_JAVA_BEAN, UserInfoV2.class)
                .request(new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object data, int responseCode, String message) {
                        // The server message is shown in the hint text on both success and
                        // failure. Appending an empty string prints a null message as the word
                        // null instead of throwing.
                        hintText.setText(message + "");

                        // The loaded flag is set before the record is stored and message 3 is
                        // sent. The failure branch clears it again.
                        UserInfoLoader.getInstance().employeeInfoLoaded = true;

                        UserInfoV2 userInfo = (UserInfoV2) data;
                        // The record is stored both on the application object and in AdCache.
                        // Message 3 then reads AdCache.isYunCangUser to pick the child fragment.
                        KyeApplication.getInstance().setUserInfoV2(userInfo);
                        AdCache.saveUserInfoV2(userInfo);

                        AppModelLookup.refresh();

                        handler.sendEmptyMessage(3);
                    }

                    @Override
                    public void onFailure(int responseCode, String message) {
                        hintText.setText(message + "");
                        UserInfoLoader.getInstance().employeeInfoLoaded = false;

                        handler.sendEmptyMessage(2);
                    }
                });
    }


    @Override
    public void onReceiveRemote(Remote remote) {
        // Remote events that arrive before the fragment is initialised are dropped.
        if (!inited()) return;

        switch (remote.what) {
            case 7000: {
                switch (remote.action) {
                    // Under group 7000, only action 7008 is handled, and it just broadcasts a
                    // RefreshEvent.
                    case 7008:
                        postRefreshEvent();
                        break;
                }
                break;
            }
            default: {
                switch (remote.action) {
                    // Action 2025 carries the app-list transaction result. On failure,
                    // requestAppStatus is set to 1 so that the next onCurrent requests the list
                    // again. Both outcomes redraw from whatever AppHelper already holds.
                    case 2025: {
                        FNHttpsTrans trans = (FNHttpsTrans) remote.getObject();
                        if (trans.isSuccess())
                            refreshAppList();
                        else {
                            AppHelper.requestAppStatus = 1;
                            refreshAppList();
                        }
                        break;
                    }
                    // Action 2040 is handled under any other group and also broadcasts a
                    // RefreshEvent.
                    case 2040:
                        postRefreshEvent();
                        break;
                }
                break;
            }
        }
    }

    /**
     * Posts a fresh RefreshEvent on the default EventBus for its subscribers.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(
                new RefreshEvent());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                // The more-menu is anchored to the right icon and shifted 8 dp left and 2 dp down.
                PopupMenuHelper.INSTANCE.expandMoreMenus(getActivity(), rightImage, -KyDisplayUtil.dp2px(8f), KyDisplayUtil.dp2px(2f));
                break;
            case R.id.btn_login:
                startActivity(new Intent(getActivity(), DevLoginActivity.class));
                break;
            case R.id.tv_title:
                startActivity(new Intent(getContext(), DevMainActivity.class));

                break;
            case R.id.search:
                GlobalSearchActivity.start(getActivity());
                break;

            case R.id.fl_rest_view:
                // The rest view is only visible after a failed load (state 2), so this tap acts as
                // the retry.
                loadEmployeeInfo();
                break;
            case R.id.btn_red_packet:
                // Rapid repeat taps are ignored before the swing animation starts, so a burst of
                // taps cannot open several screens.
                if (ClickGuard.isFastClick()) return;
                v.startAnimation(swingAnimation);

                startRedPacket();
                break;
        }
    }

    /**
     * 拼手气
     */
    public void startRedPacket() {
        // When a cached activity bean exists, the screen opens with it directly and no request is
        // made. Otherwise a full fetch with dialog and toast is made, and openRedPacket runs from
        // its response.
        if (ShakeCache.getInstance().cachedBean != null) {
            LogUtil.d("ShakeRedPacketActivity", "有缓存活动详情对象 现在使用缓存对象");
            LogUtil.d("ShakeRedPacketActivity", "服务器时间：" + ShakeCache.getInstance().cachedBean.getServiceDateTime());
            Intent intent = new Intent(getContext(), ShakeRedPacketActivity.class);
            intent.putExtra("data", ShakeCache.getInstance().cachedBean);
            startActivity(intent);
        } else {
            fetchActivityDetail(true);
            LogUtil.d("ShakeRedPacketActivity", "无缓存活动详情对象 现在获取活动详情");
        }
    }

    /**
     * The all flag separates a user-started fetch (true: loading dialog, failure toast, open on
     * success) from the background fetch after login (false).
     */
    private void fetchActivityDetail(final boolean all) {

        // The countdown manager is given this activity before it starts. Both the success and
        // failure callbacks stop it again.
        ShakeCountdownManager.getInstance().activity = getActivity();
        ShakeCountdownManager.getInstance().startCountdown();

        // 记录获取接口花费的时间
        final long startTime = SystemClock.elapsedRealtime();
        // The loading dialog appears only for user-started fetches, but both callbacks dismiss it
        // regardless.
        if (all) {
            LoadingDialog.show(getActivity(), getResources().getString(R.string.loading));
        }
        ShakeApi.requestActivity(new ResponseCallback<ShakeActivityBean>() {
            @Override
            public void onResponse(final ShakeActivityBean data, int responseCode, String message) {
                LoadingDialog.dismiss();
                ShakeCountdownManager.getInstance().stopCountdown();
                // 获取接口所花费的时间
                elapsedTime = SystemClock.elapsedRealtime() - startTime;

                // An activity with no begin time skips the date check and the float button, and
                // only a user-started fetch opens it.
                if (!TextUtils.isEmpty(data.getActivityBeginTime())) {
                    //有活动时间
                    if (floatMenu == null) {
                        // The button is built once and reused. Its click goes through the same
                        // fast-click guard and startRedPacket as the header button.
                        FloatMenuManager.Builder builder = new FloatMenuManager.Builder();
                        builder.activity(getActivity()).logo(BitmapFactory.decodeResource(getResources(), R.mipmap
                                .icon_red_packet_logo)).draggable(true).color(-1776671).background(getResources().getDrawable(R.color.transparent)).defaultLocation(1).showMenu(false)
                                .listener(new FloatMenuView.FloatMenuClickListener() {
                                    @Override
                                    public void onClick() {

                                        if (ClickGuard.isFastClick()) return;

                                        startRedPacket();
                                    }
                                });
                        floatMenu = builder.build();
                    }

                    // 活动开始日期是否为今天
                    long spTime = DateParser.parse(data.getActivityBeginTime());
                    Calendar calService = Calendar.getInstance();
                    calService.setTimeInMillis(spTime);
                    int spYear = calService.get(Calendar.YEAR);
                    int spMonth = calService.get(Calendar.MONTH);
                    int spDay = calService.get(Calendar.DAY_OF_MONTH);
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
                    boolean openRedPacket;
                    if (spYear == currentYear && spMonth == currentMonth && spDay == currentDay) {
                        openRedPacket = true;
                    } else {
                        openRedPacket = false;
                    }
                    // For a begin date of today, the screen opens only on a user-started fetch. A
                    // background fetch just leaves the float button in place.
                    if (openRedPacket) {
                        if (all) {
                            openRedPacket(data);
                        }
                    } else {
                        String connectContent = "" + data.getActivityBeginTime() + "";
                        // For a begin date on another day the dialog is shown even on a background
                        // fetch. Choosing NO stops the countdown, and any other choice opens the
                        // activity anyway.
                        DialogHelper.show(getActivity(), "", connectContent, "", "", new DialogClickListener() {
                            @Override
                            public void onClick(BaseType type) {
                                if (type == BaseType.NO) {
                                    //关闭
                                    ShakeCountdownManager.getInstance().stopCountdown();
                                    return;
                                } else {
                                    openRedPacket(data);
                                }
                            }
                        });
                    }
                } else {
                    if (all) {
                        openRedPacket(data);
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String message) {
                LoadingDialog.dismiss();
                // Failures of the background fetch are silent; only a user-started fetch shows the
                // server message as a toast.
                if (all) {
                    ToastUtil.show(getContext(), message);
                }
                ShakeCountdownManager.getInstance().stopCountdown();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // The list is created before super.onAttach so it already exists when message 3 registers
        // it with the ERP child.
        appItems = new ArrayList<>();
        super.onAttach(context);
    }

    /**
     * 打开红包
     */
    public void openRedPacket(final ShakeActivityBean data) {
        // 关闭倒计时
        LogUtil.d("ShakeRedPacketActivity", "请求活动详情成功!");
        // The countdown is stopped here as well, because the date dialog can reach this method
        // without going through the response callback.
        ShakeCountdownManager.getInstance().stopCountdown();

        // An empty openid sends the user down the binding prompt instead of into the shake screen.
        if (TextUtils.isEmpty(data.getOpenid())) {

            final String connectContent = "" + KyeApplication.getInstance().getUserInfoV2().getPrivateMobile()
                    + "";
            final String determineContent = getResources().getString(R.string.cancel);

            // The dialog is posted 100 ms later on a new main-thread Handler, not shown at once
            // from the callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogHelper.show(getActivity(), "", connectContent, determineContent, "", new DialogClickListener() {
                        @Override
                        public void onClick(BaseType type) {
                            if (type == BaseType.OK) {
                                // 进入微信
                                try {
                                    // Launches the app whose package is named here. If the launch
                                    // fails, the error is caught and a toast is shown instead of
                                    // crashing.
                                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage
                                            ("com.tencent.mm");
                                    getActivity().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.show(getContext(), "");
                                }
                            }
                        }
                    });
                }
            }, 100);
        } else {
            // 网络延时时间 服务器时间
            long a = DateTimeUtils.parse(data.getServiceDateTime(), "yyyy-MM-dd HH:mm:ss");
            LogUtil.d("ShakeRedPacketActivity", "");
            // 如果延时大于2s, 服务器时间自动添加延时时间的一半
            if (elapsedTime > 2000) {
                long a_b = elapsedTime / 2;
                ServerClock.getInstance().setServerTime(a_b + a);
            } else {
                ServerClock.getInstance().setServerTime(a);
            }
            Intent intent = new Intent(getContext(), ShakeRedPacketActivity.class);
            // The shake screen receives ShakeCache's cached bean as its data extra, not the bean
            // passed into this method.
            intent.putExtra("data", ShakeCache.getInstance().cachedBean);
            startActivity(intent);
        }
    }

    /**
     * State 1 means loading, state 2 means failed with retry, and state 3 means loaded. Any other
     * value leaves the views unchanged.
     */
    public void updateViewState(int state) {
        switch (state) {
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                restView.setVisibility(View.GONE);
                break;

            case 2:
                progressBar.setVisibility(View.GONE);
                restView.setVisibility(View.VISIBLE);
                break;

            case 3:
                progressBar.setVisibility(View.GONE);
                restView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onCurrent() {
        super.onCurrent();

        if (floatMenu != null) {
            // The float button exists only once an activity with a begin time has been fetched, so
            // before that this is skipped.
            floatMenu.show();
        }

        refreshAppList();

        // Status 1 follows a failed app-list request and always fetches again. Status 0 fetches
        // again only when AppHelper.shouldLoadBanner allows it, after the cached list has been
        // drawn above. Each result comes back as remote action 2025.
        if (AppHelper.requestAppStatus == 1) {
            //重新获取一次门户系统数据
            String accountId = AccountHelper.getAccountId();
            FNHttpClient.getAppList(accountId);
        } else if (AppHelper.requestAppStatus == 0 && AppHelper.shouldLoadBanner()) {
            //先展示缓存数据，在重新获取一次门户系统数据
            String accountId = AccountHelper.getAccountId();
            FNHttpClient.getAppList(accountId);
        }
    }


    /**
     * 刷新门户系统的模块
     */
    private void refreshAppList() {
        // The list is redrawn only while this tab is current. onCurrent calls this again when the
        // user returns to the tab.
        if (!isCurrent()) {
            return;
        }

        // The existing list object is kept when present, so the reference held by the ERP child
        // stays valid.
        if (appItems != null) {
            rebuildAppList();
            return;
        }

        appItems = new ArrayList<>();
        rebuildAppList();
    }

    /**
     * 重新整理并设置门户系统数据
     */
    private void rebuildAppList() {
        appItems.clear();

        String accountId = AccountHelper.getCurrentAccountId();
        List<AppItem> temp = AppHelper.getAppItems(accountId);
        if (temp != null) {
            appItems.addAll(temp);
        }

        final Iterator<AppItem> it = appItems.iterator();
        while (it.hasNext()) {
            final AppItem item = it.next();
            // An item is kept only if getVisible returns 1 and the string contact does not end
            // with its app id. An empty app id therefore matches and is removed.
            if (!(item.getVisible() == 1 && !"contact".endsWith(item.getAppId()))) {
                it.remove();
            }
        }

        // Items are sorted by sortNum in descending order: sortNum values 3 and 7 put 7 first. An
        // unparseable left value returns -1 and is placed first.
        Collections.sort(appItems, new Comparator<AppItem>() {
            @Override
            public int compare(AppItem itemLeft, AppItem itemRight) {
                Integer left = NumberUtil.parseInteger(itemLeft.getSortNum());
                Integer right = NumberUtil.parseInteger(itemRight.getSortNum());
                if (left == null) return -1;
                if (right == null) return 1;
                return right - left;
            }
        });

        if (appItems.size() > 0) {
            // An odd count is padded with an empty AppItem: 5 items become 6. An empty list is
            // left empty.
            if (appItems.size() % 2 != 0) {
                appItems.add(new AppItem());
            }
        }

        // The list is registered only once an ERP child exists. Before message 3, the items simply
        // wait in appItems.
        if (erpFragment != null) {
            NewErpFragment.registerAppItems(appItems);
        }
    }

    @Override
    public void onLeave() {
        // The float button is hidden when the user leaves this tab and shown again by onCurrent.
        if (floatMenu != null) {
            floatMenu.hide();
        }

        super.onLeave();
    }

    @Override
    public void onDestroy() {

        swingAnimation = null;
        if (floatMenu != null) {
            floatMenu.hide();
        }
        // Clearing the field means the next activity response builds a new float button for the
        // current activity.
        floatMenu = null;
        super.onDestroy();
    }
}
