/*
 * Runs a timed shake-for-a-prize screen: it loads an activity record, shows a countdown before the
 * activity starts, lets the user shake while it runs, and moves on to the next activity when it
 * ends. onResume sets up a new sensor detector, a screen wake lock and, once per instance, a
 * broadcast receiver. onStop and onDestroy run clear(), which cancels the three CountDownTimer2
 * timers, releases the sounds and hides the tree views. updateShakeState picks the not-started,
 * countdown or shakeable view from ShakeCache and the server clock, and starts the matching
 * timers. A shake runs the first gold animation; when it ends, a prize request may be sent or a
 * held result shown. Prize replies arrive asynchronously and are only stored in shakeResponse
 * until the next animation end.
 */
package com.torrelia.im.module.business.shake.ui;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.shake.api.ShakeApi;
import com.torrelia.im.module.business.shake.helper.CountDownTimer2;
import com.torrelia.im.module.business.shake.helper.DateTimeUtils;
import com.torrelia.im.module.business.shake.helper.ElapsedCountdown;
import com.torrelia.im.module.business.shake.helper.ExpandAnimationCallback;
import com.torrelia.im.module.business.shake.helper.GlodAnimationCallback;
import com.torrelia.im.module.business.shake.helper.GlodCountdownTimer;
import com.torrelia.im.module.business.shake.helper.GlodPrizeManager;
import com.torrelia.im.module.business.shake.helper.PendingAlarmRegistry;
import com.torrelia.im.module.business.shake.helper.ServerClock;
import com.torrelia.im.module.business.shake.helper.ShakeCache;
import com.torrelia.im.module.business.shake.helper.ShakeCounter;
import com.torrelia.im.module.business.shake.helper.ShakeResultParser;
import com.torrelia.im.module.business.shake.helper.ShakeSensorDetector;
import com.torrelia.im.module.business.shake.bean.ShakeActivityBean;
import com.torrelia.im.module.business.shake.bean.ShakeResponse;
import com.torrelia.im.module.widget.dialog.BaseType;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogHelper;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.utils.AudioPlayer;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 摇金果
 */
public class ShakeRedPacketActivity extends BaseActivity {

    /**
     * Pattern for parsing and formatting the server's date strings; updateShakeState repeats the
     * same pattern as a local string.
     */
    public static final String TIME_FORMAT_STR = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shakes left before a prize request is sent. It is static, so every instance shares it and it
     * outlives a recreated screen. -1 means counting is off (stopGlodValue); initShakeCount sets 3
     * to 7.
     */
    private static int mShakeingCount = -1;
    /**
     * Log tag, also passed as the wake lock tag in onResume.
     */
    String logTag = "ShakeRedPacketActivity";
    private ImageView mImgAdTop;
    private View topContent;
    private TextView shakeInfoText;
    private TextView shakeInfoText1;
    private TextView checkDetailText;
    private TextView bindPhoneText;
    private ImageView redPacketImage;
    private RelativeLayout bottomContent;
    private RelativeLayout shakeLayout;
    /**
     * One LayoutParams object reused for every view added to bottomContent, so each added view
     * fills the container.
     */
    private RelativeLayout.LayoutParams matchParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View wingDialog;
    /**
     * Ad image options: cached in memory and on disk, with bg_ban shown for an empty URL or a
     * failed load.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().
            cacheInMemory(true).
            cacheOnDisk(true).
            showImageForEmptyUri(R.mipmap.bg_ban).
            showImageOnFail(R.mipmap.bg_ban).
            build();
    /**
     * Current activity record. It comes first from the launching intent and is later replaced by
     * fetch results or by the prefetched next activity; null shows the not-started view.
     */
    private ShakeActivityBean activityBean;
    private Vibrator shakeVibrate;
    private MediaPlayer shakeMusic;
    private MediaPlayer shakeMusicEnd;

    /**
     * Rebuilt on every onResume and paused in clear(), so shakes are only detected between a
     * resume and the next stop.
     */
    private ShakeSensorDetector detector;

    //摇一摇结果
    private ShakeResponse shakeResponse;
    /**
     * 设置摇金树状态下,隐藏的父布局
     */
    private RelativeLayout parentLayout;
    /**
     * 摇金树状态下,包裹金币的布局
     */
    private LinearLayout glodLayout;
    /**
     * 金币上面的img布局
     */
    private FrameLayout glodImgLayout;
    /**
     * 摇晃动画图片,包括晃动,展开的两个
     */
    private LinearLayout animLayout;
    private ImageView glodImage1;
    private ImageView glodImage2;
    private RelativeLayout upperShakeLayout;
    private RelativeLayout lowerShakeLayout;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    /**
     * Counts down to the activity start; its ticks drive the countdown view and the pre-start
     * refetch.
     */
    private CountDownTimer2 activityStartTimer;
    /**
     * Counts down to the activity end; its ticks go to an ActivateEndListener.
     */
    private CountDownTimer2 activityEndTimer;
    /**
     * Random delay before fetching the next activity, started from ActivateEndListener.
     */
    CountDownTimer2 nextActivityTimer;

    /**
     * Holds the activity window and formats the remaining count and times shown in the countdown
     * view.
     */
    private ShakeCounter shakeCounter;
    /**
     * Allows one delayed next-activity fetch to start; cleared when it starts and set again when
     * the activity ends.
     */
    private boolean canGetNextActivityInfo = true;

    /**
     * Formatted prize text last shown by showLostView; ShakeListener ignores shakes while it
     * equals "0".
     */
    private String prizeCount;
    /**
     * Set when ActivateEndListener handles the end; cleared when updateShakeState starts a new end
     * timer.
     */
    private boolean isEndActivity = false;
    /**
     * True while the win dialog is up; updateShakeState then redisplays the result instead of
     * rebuilding the state.
     */
    private boolean isShowResult;

    /**
     * Deferred switch to the next activity, stored when the activity ends during a gold animation
     * and run when the collapse animation ends.
     */
    private OnFinishListener endCountDownListener;
    /**
     * True from startGlodFirstAnimation until ExpandAnimationListener.onAnimationEnd.
     */
    private boolean isGlodAnimRunning;

    /**
     * Next activity fetched ahead of time by doGetNextActivityInfo; switchToNextActivity moves it
     * into activityBean.
     */
    ShakeActivityBean nextShakeActivityBean;
    /**
     * Marks that a next-activity fetch, direct or delayed, has already been started for the
     * current activity.
     */
    private boolean isNextActivityEnd = false;
    private MyAlerBroadcast myAlerBroadcast;
    private IntentFilter filter;
    /**
     * Retry counter for doGetNextActivityInfo, which only sends while it is at most 2; success and
     * clear() set it to 2.
     */
    int nextRequestCount = 0;
    private int resumeCount = 0;
    /**
     * Arms ShakeListener. It is cleared before each animation and set again when the tree is shown
     * or a lost round's collapse ends.
     */
    private boolean shakeReady = false;
    //随机延迟的秒数, -1 表示尚未生成
    int radomTime = -1;
    /**
     * Pre-start refetch flags for isTimeToGetActivityInfo. Whichever branch runs first sets both,
     * so at most one of the two fetch paths fires per countdown.
     */
    boolean minuteFetchDone = false;
    boolean randomFetchScheduled = false;
    /**
     * Stops the start countdown's zero handling from running twice, since either of two clocks can
     * report zero.
     */
    boolean countdownFinished;

    private GlodFirstAnimationListener glodFirstAnimationListener;
    private ExpandAnimationListener endAnimationListener;

    @Override
    protected void preCreate() {
        super.preCreate();
        // The launching intent carries the first activity record under the key "data"; without it
        // activityBean stays null and onResume fetches the record.
        activityBean = (ShakeActivityBean) getIntent().getSerializableExtra("data");

    }

    @Override
    protected void findViews() {
        topContent = findViewById(R.id.top_content);
        mImgAdTop = (ImageView) findViewById(R.id.iv_ad_top);
        redPacketImage = (ImageView) findViewById(R.id.iv_hb);

        shakeInfoText = (TextView) findViewById(R.id.tv_shake_info);
        shakeInfoText1 = (TextView) findViewById(R.id.tv_shake_info1);

        checkDetailText = (TextView) findViewById(R.id.tv_check_detail);
        bindPhoneText = (TextView) findViewById(R.id.tv_bind_phone);

        bottomContent = (RelativeLayout) findViewById(R.id.bottom_content);

        shakeLayout = (RelativeLayout) findViewById(R.id.id_shake_layout);
        wingDialog = findViewById(R.id.wing_dialog);

        parentLayout = (RelativeLayout) findViewById(R.id.id_parent_layout);
        glodLayout = (LinearLayout) findViewById(R.id.id_layout);
        glodImgLayout = (FrameLayout) findViewById(R.id.id_img_layout);
        animLayout = (LinearLayout) findViewById(R.id.id_anim_layout);
        glodImage1 = (ImageView) findViewById(R.id.id_img1);
        glodImage2 = (ImageView) findViewById(R.id.id_img2);
        upperShakeLayout = (RelativeLayout) findViewById(R.id.shakeImgUp);
        lowerShakeLayout = (RelativeLayout) findViewById(R.id.shakeImgDown);

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("");
        // An empty placeholder fills bottomContent until a state view replaces it.
        bottomContent.removeAllViews();
        bottomContent.addView(new View(ShakeRedPacketActivity.this), matchParams);

        //初始化所有
        shakeCounter = new ShakeCounter();

    }

    @Override
    protected int setView() {
        return R.layout.activity_shake_red_packet;
    }


    @Override
    protected void loadData() {
        // Shows the bound mobile number, the same value sent with the prize and next-activity
        // requests.
        bindPhoneText.setText("绑定手机号：" + KyeApplication.getInstance()
                .getUserInfoV2().getPrivateMobile());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播
        registerBroadcast();

        //未经 onStop 再次 onResume 时,先注销上一个摇晃监听
        if (detector != null) {
            detector.onPause();
        }
        // Each resume builds a fresh detector whose ShakeListener checks shakeReady; the receiver
        // registration above happens only once per instance.
        detector = new ShakeSensorDetector(this);
        detector.listener = new ShakeListener();

        //注册摇晃机制
        detector.init();

        /**
         * 获取当前手机电源服务
         */
        powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        //未经 onStop 再次 onResume 时,先释放上一个唤醒锁
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        /**
         * 保持屏幕高亮
         */
        wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                logTag);
        // The lock keeps the screen on at full brightness while this screen is shown;
        // ON_AFTER_RELEASE keeps it lit briefly after clear() releases it.
        wakeLock.acquire();


        // resumeCount starts at 0 and only grows, so this runs on every resume. The record's
        // server time is refreshed from ServerClock; a still-valid record is redrawn directly,
        // while a missing or invalid one is fetched again with the failure dialog enabled.
        if (resumeCount >= 0) {

            if (activityBean != null) {
                activityBean.setServiceDateTime(ServerClock.getInstance().now());
            }

            if (!ShakeCache.getInstance().isInvalid(activityBean)) {
                LogUtil.d(logTag, "屏幕解锁 有活动信息");
                updateShakeState();
            } else {
                LogUtil.d(logTag, "屏幕解锁 无活动信息");
                getShakeActivityInfo(true, true);
            }

        }

        resumeCount++;

    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping tears down the sensor, wake lock, sounds and timers; the next onResume rebuilds
        // them and redraws through updateShakeState.
        clear();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() runs here a second time after onStop; the try blocks inside it absorb the
        // repeated wake lock release.
        clear();

        unRegsinterBroadCast();
        // Cancels every alarm recorded in PendingAlarmRegistry, empties the map and drops the
        // registry instance.
        PendingAlarmRegistry.ensureInit();
        if (PendingAlarmRegistry.pendingIntents != null) {
            if (PendingAlarmRegistry.pendingIntents.size() > 0) {
                for (Map.Entry<Integer, PendingIntent> entry : PendingAlarmRegistry.pendingIntents.entrySet()) {
                    PendingIntent pend = entry.getValue();
                    // 取消定时
                    PendingAlarmRegistry.alarmManager.cancel(pend);

                }

                PendingAlarmRegistry.pendingIntents.clear();
            }
        }

        PendingAlarmRegistry.instance = null;
        // The record is saved last so a reopened screen can reuse it if ShakeCache still accepts
        // it.
        saveShakeActivityBean();

    }

    /**
     * Returns the screen to idle. It disarms shaking, drops any pending random fetch, sets the
     * next-activity retry counter to its last allowed value, and releases the detector, wake lock
     * and sounds. It then cancels all three timers, resets the prize counter, turns off shake
     * counting and hides the tree layouts.
     */
    public void clear() {
        shakeReady = false;
        radomTime = -1;

        nextRequestCount = 2;
        //取消摇晃机制
        detector.onPause();

        //释放唤醒锁
        if (wakeLock != null) {
            // release() throws on a lock that is no longer held, as on the second clear() from
            // onDestroy; the catch logs the error and continues.
            try {
                wakeLock.release();
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        //释放声音资源
        try {
            // The players are released and nulled so the sound methods create new ones after the
            // next resume.
            if (shakeMusic != null) {
                shakeMusic.release();
                shakeMusic = null;
            }

            if (shakeMusicEnd != null) {
                shakeMusicEnd.release();
                shakeMusicEnd = null;
            }
        } catch (Exception exception) {
            LogUtil.e(exception);
        }


        // Each timer is cancelled and nulled so nothing keeps ticking into a stopped screen.
        if (activityStartTimer != null) {
            activityStartTimer.cancel();
            activityStartTimer = null;
        }


        if (activityEndTimer != null) {
            activityEndTimer.cancel();
            activityEndTimer = null;
        }

        if (nextActivityTimer != null) {
            nextActivityTimer.cancel();
            nextActivityTimer = null;
        }

        // Hiding the tree layouts through updateGlodView also clears their animations.
        GlodPrizeManager.getInstance().reset();
        stopGlodValue();

        updateGlodView(false, false, false);

    }

    //注册广播
    public void registerBroadcast() {
        // The receiver is created and registered only once, because the field is never reset.
        // Later calls do nothing.
        if (myAlerBroadcast == null) {
            myAlerBroadcast = new MyAlerBroadcast();
            filter = new IntentFilter("action_is_time_to_countdown");
            registerReceiver(myAlerBroadcast, filter);
        }

    }

    //注销广播
    public void unRegsinterBroadCast() {
        // Unregisters the receiver if one was created; called from onDestroy.
        if (myAlerBroadcast != null)
            unregisterReceiver(myAlerBroadcast);
    }


    /**
     * Keeps the current record in ShakeCache only when it is both cacheable and not invalid.
     * Otherwise, including when the record is null, the cache is emptied.
     */
    public void saveShakeActivityBean() {
        if (activityBean != null && ShakeCache.getInstance().isCacheable(activityBean)) {
            if (!ShakeCache.getInstance().isInvalid(activityBean)) {
                ShakeCache.getInstance().cachedBean = activityBean;
                LogUtil.d(logTag, "摇红包界面退出 保存当前时间 服务器时间：");
                return;
            }
        }
        ShakeCache.getInstance().cachedBean = null;
        LogUtil.d(logTag, "摇红包界面退出 不满足缓存条件 清空缓存!");


    }


    /**
     * Decides the round when the first gold animation ends. A result already held in shakeResponse
     * is shown at once. Otherwise, if the record has a prize and the count has reached 0, a prize
     * request goes out and the lost view plays anyway. The reply waits in shakeResponse for the
     * next shake. With a count of 3, ends 1 to 3 lower it to 0; end 4 sends the request and lowers
     * it to -1, which stops further requests.
     */
    final class GlodFirstAnimationListener implements ShakeCache.AnimationStateListener {
        @Override
        public void onAnimationStart() {
            LogUtil.d(logTag, "StartGlodFirstAnimationStateListenner : start");
        }

        @Override
        public void onAnimationEnd() {
            // Swaps the gold layout for the split images that the expand animation opens, keeps
            // shaking disarmed and loads a new random ad image.
            LogUtil.d(logTag, "StartGlodFirstAnimationStateListenner : end");
//        咻,是金果状态,展开树动画
            updateGlodView(true, false, true);
            shakeReady = false;
            loadRandomImage();


            /**
             * 无论什么时候拿着结果去展开
             */
            if (shakeResponse != null) {

                parseShakeResponse();
                return;
            }

            if (null != activityBean && activityBean.getHasPrize() == 1 && mShakeingCount == 0) {
                requestShake();
            }

            showLostView();
            startExpandAnimation(false);

            LogUtil.d(logTag, "StartGlodFirstAnimationStateListenner onAnimationEnd");
            // -1 means counting is off, so it is not lowered further.
            if (mShakeingCount != -1) {
                mShakeingCount--;
            }
            LogUtil.d(logTag, mShakeingCount + "");

        }
    }

    /**
     * Stops the end countdown and drops it; used when the activity ends and before a new end timer
     * is created.
     */
    private void cancelEndTimer() {
        if (activityEndTimer != null) {
            activityEndTimer.cancel();
            activityEndTimer = null;
        }
    }

    final void cancelStartTimer() {
        if (activityStartTimer != null) {
            activityStartTimer.cancel();
            activityStartTimer = null;
        }
    }


    /**
     * Asks the server for this round's prize result. The reply is only stored, trimmed to at most
     * two decimals, and GlodFirstAnimationListener shows it on the next animation end. A failed
     * request is only logged. Without a record, the lost view and collapse run at once and
     * counting stops.
     */
    public void requestShake() {
        if (activityBean != null) {
            String activitySn = StringUtils.safeString(activityBean.getActivitySn());

            // The request time is sent as epoch milliseconds in string form.
            String mDatetime = System.currentTimeMillis() + "";

            ResponseCallback centerAwardCallback = new ResponseCallback() {
                @Override
                public void onResponse(Object data, int code, String message) {

                    try {

                        //数据响应
                        LogUtil.d(logTag, data.toString());
                        shakeResponse = (ShakeResponse) data;
                        ShakeResultParser utilParser = new ShakeResultParser();
                        String money = shakeResponse.getMoney();
                        //处理返回值,最多保留两位小数
                        if (money.contains(".")) {
                            // Truncates to two decimals without rounding. For "12.345", i = 3 and
                            // the fraction "345" has length 3, so money becomes substring(0, 5) =
                            // "12.34". "12.3" has a one-digit fraction and stays as is.
                            int i = money.indexOf(".") + 1;
                            int i1 = money.length();
                            String substring = money.substring(i, i1);
                            if (substring.length() >= 2) {
                                money = money.substring(0, i + 2);
                            }
                        }
                        shakeResponse.setMoney(money);
                    } catch (Exception exception) {
                        // Any exception while reading the reply is logged; by then shakeResponse
                        // may already hold the reply.
                        LogUtil.e(exception);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    LogUtil.d(logTag, "连接中奖接口失败" + StringUtils.safeString(message));
                    LogUtil.i(logTag, "中奖请求失败");
                }
            };

            HashMap<String, Object> parmas = new HashMap<>();
            parmas.put("mobile", KyeApplication.getInstance().getUserInfoV2().getPrivateMobile());
            parmas.put("datetime", mDatetime);
            parmas.put("activitySn", activitySn);

            RequestBuilder requestBuilder = RequestBuilder.create();
            // Server method for the prize result; the reply is mapped to ShakeResponse.
            requestBuilder.apiMethod = "activity.inner.red_innerActivityPrizeResult";

            RequestBuilder builder = requestBuilder.withDefaults().params(parmas);
            builder.responseType = ResponseType.RESULT_JAVA_BEAN;
            builder.resultClass = ShakeResponse.class;
            builder.async = true;
            builder.execute(centerAwardCallback);
        } else {
            showLostView();
            startExpandAnimation(false);
            stopGlodValue();
        }

    }

    /**
     * 处理摇一摇结果
     */
    public void parseShakeResponse() {
        // An empty or "0" amount is a loss: counting stops, the lost view shows, the tree
        // collapses and the held result is dropped. Any other amount is a win.
        String money = shakeResponse.getMoney();
        if (StringUtils.isEmpty(money) || money.equals("0")) {
            stopGlodValue();
            showLostView();
            startExpandAnimation(false);
            shakeResponse = null;
        } else {
            //shakeResponse中的hastime为false时,本场次结束
            boolean hasTime = shakeResponse.getIsHasTime();
            if (!hasTime) {
                // hasPrize 0 stops GlodFirstAnimationListener from sending more prize requests for
                // this record. When time remains, a new shake count of 3 to 7 starts instead.
                activityBean.setHasPrize(0);
                stopGlodValue();
            } else {
                initGlodValue();
            }

            // Shaking stays off until the continue button on the win dialog is tapped.
            shakeReady = false;

            showResult(shakeResponse);
            startExpandAnimation(true);


        }
    }


    /**
     * 显示中奖布局
     *
     * @param response
     */
    private void showResult(ShakeResponse response) {
        // isShowResult makes updateShakeState show this dialog again rather than rebuild the
        // state, for example after a resume.
        isShowResult = true;
        bottomContent.removeAllViews();
        wingDialog.setVisibility(View.VISIBLE);
        TextView tvNameText = (TextView) wingDialog.findViewById(R.id.tv_company_name);

        TextView tvMoney = (TextView) wingDialog.findViewById(R.id.tv_money);
        ImageView continueImage = (ImageView) wingDialog.findViewById(R.id.iv_contiue_img);

//        设置按钮的底部参数,配合左右居中,达到水平中心的效果

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) continueImage.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // The bottom margin is 18% of the screen height in pixels: a 1920 px tall display gives
        // (int) 345.6 = 345.
        int value = (int) (height * 0.18f);
        lp.bottomMargin = value;
        continueImage.setLayoutParams(lp);
        continueImage.requestLayout();


        // With a null response, the amount text keeps whatever it showed before.
        if (response != null) {
            tvMoney.setText(response.getMoney() + "");
        }
        // Continue clears the result and hides the dialog, then updateShakeState rebuilds the
        // state and decides whether shaking is armed again.
        continueImage.findViewById(R.id.iv_contiue_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isShowResult = false;
                shakeReady = true;
                shakeResponse = null;
                wingDialog.setVisibility(View.GONE);

                updateShakeState();

            }
        });
    }

    //ALM CountDownTimer 同时启动
    public class MyAlerBroadcast extends BroadcastReceiver {

        /**
         * The action matches the filter from registerBroadcast. On receipt the record is fetched
         * again, with the failure dialog and a full state update.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_is_time_to_countdown")) {
                getShakeActivityInfo(true, true);
            }
        }
    }

    private interface OnFinishListener {

        void onFinish();

    }

    /**
     * Tick handler for the activity end countdown. It checks two clocks: the components passed by
     * CountDownTimer2, and an ElapsedCountdown started from elapsedRealtime with the same total.
     * Either clock reaching zero counts as the end. Before the end, it starts one early fetch of
     * the next activity per activity.
     */
    public final class ActivateEndListener implements CountDownTimer2.TickListener {

        private int totalSeconds;

        private ElapsedCountdown timer;

        public ActivateEndListener(int remainTime) {
            this.totalSeconds = remainTime;
            // elapsedRealtime keeps counting through deep sleep, which gives a clock separate from
            // the timer's own ticks.
            this.timer = new ElapsedCountdown(SystemClock.elapsedRealtime(), totalSeconds);

        }

        @Override
        public void onTick(int days, int hours, int minutes, int seconds) {
            LogUtil.d(logTag, "本次活动结束计时器：" + "minutes: " + minutes + " second: " + seconds);

            int h = timer.hoursLeft();
            int m = timer.minutesLeft();
            int s = timer.secondsLeft();
            LogUtil.d(logTag, "本次活动结束算法：" + "minutes: " + m + " second: " + s);

            // && binds tighter than ||, so isEndActivity only guards the elapsed-clock test. A
            // zero from the timer's own tick enters this branch even after the end was handled.
            if (!isEndActivity && h == 0 && m == 0 && s == 0 || (hours == 0 && minutes == 0 && seconds == 0)) {

                //记录活动结束
                isEndActivity = true;


                //清理业务倒计时
                cancelEndTimer();
                // Allows a delayed next-activity fetch again for the activity that takes over.
                canGetNextActivityInfo = true;

                /**
                 * 无论什么时候,只要当前整棵树展开完毕,就更换下一个界面,如果整棵树还未展开完毕,则需要在下一棵树展开完毕,设置回调设置为下一棵树的展开
                 */
                if (isGlodAnimRunning) {
                    // A running shake animation defers the switch: ExpandAnimationListener runs
                    // this listener when the collapse ends, and the listener then clears itself.
                    endCountDownListener = new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            switchToNextActivity();
                            endCountDownListener = null;
                        }
                    };
                } else {
                    switchToNextActivity();
                }
            } else {
                // Near the end (zero minutes left on the elapsed clock) with no next record yet,
                // the next activity is fetched at once with a fresh retry counter.
                if (!isNextActivityEnd && nextShakeActivityBean == null && m == 0 && s <= 59) {
                    isNextActivityEnd = true;
                    nextRequestCount = 0;
                    doGetNextActivityInfo();

                    LogUtil.d(logTag, "活动开始时间 - 服务器时间 <= 1分钟 正在提取下一次活动详情");

                } else if (nextShakeActivityBean == null) {
                    // Otherwise ShakeCache supplies a random delay from the record. A zero delay
                    // does nothing on this tick, so the check repeats on later ticks until the
                    // delay is nonzero or the branch above fires.
                    if (!isNextActivityEnd) {
                        ShakeCache.getInstance();
                        int radom = ShakeCache.randomCountdown(activityBean);
                        if (radom != 0) {
                            isNextActivityEnd = true;
                            //随机延迟后获取下一次活动详情
                            if (canGetNextActivityInfo) {
                                // Only one delayed fetch may start per activity; any older timer
                                // is cancelled first.
                                canGetNextActivityInfo = false;
                                if (nextActivityTimer != null) {
                                    nextActivityTimer.cancel();
                                    nextActivityTimer = null;
                                }
                                nextActivityTimer = new CountDownTimer2(radom, "获取下一个活动计时器");
                                nextActivityTimer.tickListener = new CountDownTimer2.TickListener() {
                                    @Override
                                    public void onTick(int days, int hours, int minutes, int seconds) {
                                        LogUtil.d(logTag, "mNextActivityRadomCountDownHelper " +
                                                "   minutes : " + minutes + "second : " + seconds);

                                        // When the random delay runs out, the next activity is
                                        // fetched once and this timer stops.
                                        if (hours == 0 && minutes == 0 && seconds == 0) {
                                            nextRequestCount = 0;

                                            doGetNextActivityInfo();
                                            nextActivityTimer.cancel();
                                        }

                                    }
                                };

                                nextActivityTimer.start();
                            }

                            LogUtil.d(logTag, "活动开始时间 - 服务器时间  > 1分钟 && 活动开始时间 - 服务器时间  < 5分钟 radom:" + radom + "正在随机提取下一次活动详情");
                        }
                    }

                }


            }

        }


    }

    //切换到下一个活动,没有则清空
    private void switchToNextActivity() {
        // Promotes the prefetched record, or clears the current one if none was fetched.
        // updateShakeState then shows the next countdown or the not-started view.
        if (nextShakeActivityBean != null) {
            activityBean = nextShakeActivityBean;
            nextShakeActivityBean = null;
        } else {
            activityBean = null;
            LogUtil.d(logTag, "mNextShakeActivityBean == null 已清空缓存");
        }
        updateShakeState();
    }

    /**
     * Fetches the next activity record, but only while nextRequestCount is at most 2; success sets
     * it to 2. On failure, the next attempt is sent before the counter is raised.
     */
    private void doGetNextActivityInfo() {
        if (nextRequestCount <= 2) {

            ResponseCallback requestCallback = new ResponseCallback() {
                @Override
                public void onResponse(Object data, int code, String message) {
                    nextShakeActivityBean = (ShakeActivityBean) data;
                    //赋值
                    nextRequestCount = 2;
                    LogUtil.i(logTag, "请求下次最新活动成功");
                    LogUtil.d(logTag, "doGetNextActivityInfo 有新活动mNextShakeActivityBean" + nextShakeActivityBean.toString());

                }

                @Override
                public void onFailure(int code, String message) {
                    //请求失败
                    LogUtil.d(logTag, "doGetNextActivityInfo 无新活动 " + (nextRequestCount + 1) + "");
                    nextShakeActivityBean = null;

                    doGetNextActivityInfo();
                    nextRequestCount++;
                }
            };

            HashMap<String, Object> parmas = new HashMap<>();
            // The next-activity request identifies the user by mobile number alone.
            parmas.put("phone", KyeApplication.getInstance().getUserInfoV2().getPrivateMobile());
            RequestBuilder requestBuilder = RequestBuilder.create();
            requestBuilder.apiMethod = "activity.inner.red_nextInnerActivity";

            RequestBuilder builder = requestBuilder.withDefaults().params(parmas);
            builder.responseType = ResponseType.RESULT_JAVA_BEAN;
            builder.resultClass = ShakeActivityBean.class;
            builder.async = true;
            builder.execute(requestCallback);
        }

    }

    /**
     * 获取红包信息
     */
    public void getShakeActivityInfo(final boolean isShowHint, final boolean isSetInfo) {

        // Fetches the current activity record. isShowHint decides whether a failure opens the
        // retry dialog. isSetInfo decides whether the reply is applied through updateShakeState or
        // only stored and cached, as the pre-start refetch does.
        final long start = SystemClock.elapsedRealtime();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object data, int code, String message) {

                //结果处理
                long now = SystemClock.elapsedRealtime();
                long sub = now - start;

                activityBean = (ShakeActivityBean) data;
                //请求耗时较长时,按一半耗时校正服务器时间
                if (sub > 2000) {
                    long diffTime = sub / 2;
                    long serviceTimeLong = DateTimeUtils.parse(activityBean.getServiceDateTime(), TIME_FORMAT_STR);
                    serviceTimeLong += diffTime;
                    String serviceDateTime = DateTimeUtils.format(serviceTimeLong, TIME_FORMAT_STR);
                    activityBean.setServiceDateTime(serviceDateTime);
                }
                // Only records that ShakeCache accepts are cached; any other reply leaves the
                // cache as it was.
                if (ShakeCache.getInstance().isCacheable(activityBean)) {

                    ShakeCache.getInstance().cachedBean = activityBean;
                }
                if (isSetInfo) {

                    updateShakeState();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                //结果处理
                if (isShowHint) {
                    showRequestFaileHint();
                }
                LogUtil.d(logTag, "请求活动信息失败!");
            }
        };

        ShakeApi.requestActivity(callback);
    }




    /**
     * Shows a cancel/confirm dialog with an empty title and message. Cancel closes the screen;
     * confirm retries with the dialog enabled, so each failure offers another retry.
     */
    public void showRequestFaileHint() {
        //dialog
        String confirmStr = getResources().getString(R.string.confirm);



        DialogHelper.show(this,
                "",
                "",
                getResources().getString(R.string.cancel),
                confirmStr,
                new DialogClickListener() {
                    @Override
                    public void onClick(BaseType type) {

                        if (type == BaseType.NO) {
                            finish();
                        } else {
                            getShakeActivityInfo(true, true);
                        }


                    }
                });
    }




    //初始化不同的控件显示状态
    public void updateGlodView(boolean parentVisible, boolean glodLayoutVisible, boolean amimLayoutVisible) {

        // Each flag shows or hides one layout on its own. Hiding clears animations first: the
        // expand animation keeps its end position through fill-after, and clearing returns the
        // split images to their start for the next round.
        if (glodLayoutVisible) {
            glodLayout.setVisibility(View.VISIBLE);
        } else {
            glodImgLayout.clearAnimation();
            glodImage2.clearAnimation();
            glodLayout.setVisibility(View.GONE);
        }


        if (amimLayoutVisible) {
            animLayout.setVisibility(View.VISIBLE);
        } else {
            upperShakeLayout.clearAnimation();
            lowerShakeLayout.clearAnimation();
            animLayout.setVisibility(View.GONE);
        }
        if (parentVisible) {
            parentLayout.setVisibility(View.VISIBLE);
        } else {
            parentLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 初始化金果值
     */
    public void initGlodValue() {
        initShakeCount();
    }

    /**
     * 重置摇晃次数
     */
    public void stopGlodValue() {
        // -1 turns off the shake count that leads to a prize request in
        // GlodFirstAnimationListener.
        mShakeingCount = -1;
    }

    /**
     * Listener for the split animation. isExpand is true after a win and false after a loss. It is
     * set on the one shared instance before each run, so it reflects the latest
     * startExpandAnimation call.
     */
    private class ExpandAnimationListener implements ShakeCache.AnimationStateListener {

        boolean isExpand;

        @Override
        public void onAnimationStart() {

            // A win plays shake_voice through the shared AudioPlayer; a loss plays the shake_match
            // sound.
            if (isExpand) {
                startPlayerMusic(R.raw.shake_voice);
            } else {
                playVibratoStopMusic();
            }

            LogUtil.d(logTag, "StartExpandAnimationListener : start");
        }

        @Override
        public void onAnimationEnd() {
            LogUtil.d(logTag, "StartExpandAnimationListener : end");
            updateGlodView(false, false, false);

            // After a loss, shaking is armed again if ShakeCache still allows it; after a win it
            // stays off until continue is tapped.
            if (!isExpand && activityBean != null) {
                if (ShakeCache.getInstance().canShake(activityBean)) {
                    shakeReady = true;
                    LogUtil.d(logTag, "StartExpandAnimationListener : end  可以摇 ");
                } else {
                    LogUtil.d(logTag, "StartExpandAnimationListener : end  不可以摇 ");

                }
            } else {
                LogUtil.d(logTag, "StartExpandAnimationListener : end  不可以摇 ");
            }
            // The running flag is cleared before the deferred end switch runs, so an activity that
            // ended mid-animation moves on now.
            isGlodAnimRunning = false;
            if (endCountDownListener != null) {
                endCountDownListener.onFinish();
            }
        }

    }

    private void showNotStart() {
        // Replaces the bottom area with the not-started layout.
        bottomContent.removeAllViews();
        View notStartView = View.inflate(this, R.layout.shake_activity_not_start, null);
        bottomContent.addView(notStartView, matchParams);
    }

    private void showLostView() {

        // Builds the lost-round view: a random ad title after three leading spaces, then a prompt
        // to shake again, plus the formatted current prize. With no record or no titles, the title
        // part is empty.
        bottomContent.removeAllViews();
        View lostView = View.inflate(this, R.layout.shake_activity_lost, null);
        TextView countText = (TextView) lostView.findViewById(R.id.tv_shake_info1);

        StringBuilder builder = new StringBuilder("   ");

        String text;
        if (activityBean != null) {
            String[] adTitle = activityBean.getAdTitle();
            if (adTitle != null && adTitle.length > 0) {
                Random random = new Random();
                int i = random.nextInt(adTitle.length);
                text = adTitle[i];
            } else {
                text = "";
            }
        } else {
            text = "";
        }

        countText.setText(builder.append(text).append("\n换个姿势，再摇一次").toString());
        TextView countText1 = (TextView) lostView.findViewById(R.id.tv_shake_info2);

        // The formatted prize is kept in prizeCount, and a value of "0" blocks ShakeListener.
        String countStr = "" + ShakeCounter.formatCount(GlodPrizeManager.getInstance().currentPrize);
        prizeCount = countStr;
        StringBuilder builder1 = new StringBuilder();
        countText1.setText(builder1.append("").append(countStr).append("").toString());

        bottomContent.addView(lostView, matchParams);
    }

    /**
     * true shows the gold tree, starts a shake count of 3 to 7 and arms shaking. false disarms
     * shaking, hides every tree layout and turns counting off.
     */
    public void setGlodTreeState(boolean state) {
        if (state) {
            updateGlodView(true, true, false);
            initGlodValue();
            shakeReady = true;
        } else {
            shakeReady = false;

            updateGlodView(false, false, false);
            stopGlodValue();
        }
    }


    public void startShake() {
        startGlodFirstAnimation();
    }

    public void startGlodFirstAnimation() {
        // Marks the animation as running so an activity end during it is deferred; the listener is
        // created once and reused.
        isGlodAnimRunning = true;
        if (glodFirstAnimationListener == null) {

            glodFirstAnimationListener = new GlodFirstAnimationListener();
        }

        ShakeCache cache = ShakeCache.getInstance();
        FrameLayout layout = glodImgLayout;
        ImageView imageView = this.glodImage2;
        GlodFirstAnimationListener glodFirstAnimationListener1 = this.glodFirstAnimationListener;
        cache.runAnimation(layout, 1, new GlodAnimationCallback(cache, imageView, layout, glodFirstAnimationListener1));
    }


    /**
     * 开启两个摇晃动画,向上向下
     *
     * @param expend
     */
    public void startExpandAnimation(boolean expend) {
        // The listener instance is shared across calls, so each call overwrites its isExpand.
        if (endAnimationListener == null) {
            endAnimationListener = new ExpandAnimationListener();
        }
        endAnimationListener.isExpand = expend;

        ShakeCache cache = ShakeCache.getInstance();
        RelativeLayout up = upperShakeLayout;
        RelativeLayout down = lowerShakeLayout;
        ExpandAnimationListener addAnimationListener = endAnimationListener;
        LogUtil.d(logTag, "展开动画开始");
        LogUtil.i(logTag, "展开动画开始");

        // The upper half slides up by its own height and the lower half slides down by its own
        // height over 500 ms. Fill-after holds them there until updateGlodView clears the
        // animations.
        AnimationSet animationSet1 = new AnimationSet(true);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        //Animation.RELATIVE_TO_SELF 控件本身
        //-1.0 向上位移本身
        translateAnimation1.setDuration(500); //设置动画持续时间
        animationSet1.addAnimation(translateAnimation1);
        translateAnimation1.setFillAfter(true);

        up.startAnimation(animationSet1);


        AnimationSet animationSet2 = new AnimationSet(true);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation2.setDuration(500); //设置动画持续时间
        animationSet2.addAnimation(translateAnimation2);
        translateAnimation2.setFillAfter(true);
        down.startAnimation(animationSet2);
        // Only the lower animation carries the callback; both last 500 ms, so its end stands for
        // both.
        translateAnimation2.setAnimationListener(new ExpandAnimationCallback(cache, addAnimationListener, up, down));


        LogUtil.d(logTag, "startExpandAnimation");

    }



    public void initShakeCount() {
        //生成3-7次晃动
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so the count is 3 to 7.
        mShakeingCount = random.nextInt(5) + 3;
    }


    public void updateOnActivityCountDownUI(int daysLeft, int h, int m, int s, long serviceTime, TextView tvDay,
            TextView tvHour, TextView tvMinutes, TextView tvSecond, TextView tvShakeInfo2) {
        // The info line combines the counter's remaining count with a time built from serviceTime
        // plus the seconds value.
        long countDownStatus = serviceTime + s;
        long l = shakeCounter.remaining();
        // Values below 10 get a leading zero: 7 shows "07" and 12 shows "12". Zero seconds shows
        // "00".
        tvDay.setText(daysLeft < 10 ? "0" + daysLeft : String.valueOf(daysLeft));
        tvHour.setText(h < 10 ? "0" + h : String.valueOf(h));
        tvMinutes.setText(m < 10 ? "0" + m : String.valueOf(m));
        if (s != 0) {

            tvSecond.setText(s < 10 ? "0" + s : String.valueOf(s));
        } else {
            tvSecond.setText("0" + s);
        }

        tvShakeInfo2.setText("" + ShakeCounter.formatCount(l) + "" + shakeCounter.formatTime(countDownStatus) + "");
    }

    /**
     * Called on each tick of the start countdown with the timer's own minute and second values.
     * With zero minutes and at most 30 seconds left, it refetches the record once, without a
     * dialog or redraw. Otherwise, with 5 minutes or less left, it draws a random delay from the
     * remaining seconds; 4 min 10 s passes 250.
     */
    public void isTimeToGetActivityInfo(int minutes, int seconds) {
        if (!minuteFetchDone && minutes == 0 && seconds <= 30) {
            minuteFetchDone = true;
            randomFetchScheduled = true;
            // With isSetInfo false, the reply only replaces activityBean and the cache; the
            // countdown keeps running.
            getShakeActivityInfo(false, false);
            LogUtil.d(logTag, "currentMinutes != minutes && minutes == 0 && second < 30 " +
                    "没有缓存活动  请求活动详情中");


        } else if (!randomFetchScheduled && minutes <= 5 && radomTime == -1) {
            ShakeCache.getInstance();
            radomTime = ShakeCache.randomCountdown(minutes * 60 + seconds);

            randomFetchScheduled = true;
            minuteFetchDone = true;
            LogUtil.d(logTag, "minutes <= 5 && currentMinutes != minutes 生成随机数 radomTime : " + radomTime);
        }
        //随机延迟倒数到 0 时请求一次活动详情
        if (radomTime != -1) {


            // The delay drops by one per tick, starting on the tick it was drawn. A delay of 3
            // becomes 2 at once, then 1, then 0, and the fetch runs on the fourth tick; the delay
            // then returns to -1.
            if (radomTime == 0) {
                getShakeActivityInfo(false, false);
                LogUtil.d(logTag, "currentMinutes != minutes && minutes <= 5 radomTime = " + radomTime
                        + " 没有缓存活动  请求活动详情中");
                radomTime = -1;
            } else {
                radomTime--;
            }
            LogUtil.d(logTag, "本次活动获取随机数 radomTime : " + radomTime);
        }
    }

    /**
     * Rebuilds the screen from activityBean and the server clock, in this order: keep an open win
     * dialog, reset the tree, handle a missing or invalid record, start the end countdown, then
     * show either the shakeable tree or the pre-start countdown.
     */
    final void updateShakeState() {

        if (isShowResult) {

            shakeReady = false;
            showResult(shakeResponse);
            return;
        }

        // Disarms and hides the tree first so no earlier round stays active while the new state is
        // chosen.
        setGlodTreeState(false);

        if (activityBean == null) {
            ShakeCache.getInstance().cachedBean = null;
            showNotStart();
            LogUtil.d(logTag, "setShakeActivityInfo()  mShakeActivityBean == null");
            return;
        }
        String pattern = "yyyy-MM-dd HH:mm:ss";
        long activityBegin = DateTimeUtils.parse(activityBean.getActivityBeginTime(), pattern);
        long activityEnd = DateTimeUtils.parse(activityBean.getActivityEndTime(), pattern);

        // The counter gets this activity's window and record before any countdown text is
        // formatted.
        shakeCounter.setWindow(activityBegin, activityEnd);
        shakeCounter.configure(activityBean);

        loadRandomImage();

        // The server time is refreshed from ServerClock before the validity check, so the check
        // and the remaining time use the current estimate.
        activityBean.setServiceDateTime(ServerClock.getInstance().now());
        if (ShakeCache.getInstance().isInvalid(activityBean)) {
            showNotStart();
            //时效之外的返回缓存
            ShakeCache.getInstance().cachedBean = null;
            LogUtil.d(logTag, "");
            return;
        }
        // The remaining time is whole seconds, truncated: an end 90,500 ms after the server time
        // gives 90.
        long serviceTime = DateTimeUtils.parse(activityBean.getServiceDateTime(), pattern);

        //当前距离本次结束活动的时间
        int remainTime = (int) ((activityEnd - serviceTime) / 1000);

        // A positive remainder starts a fresh end countdown with the end and next-activity flags
        // reset; an end already passed starts none.
        if (remainTime > 0) {
            isNextActivityEnd = false;

            isEndActivity = false;
            cancelEndTimer();
            nextRequestCount = 0;
            activityEndTimer = new CountDownTimer2(remainTime, "本次活动结束计时器");
            activityEndTimer.tickListener = new ActivateEndListener(remainTime);

            LogUtil.d(logTag, "活动结束倒计时" + remainTime + "");
            activityEndTimer.start();

        }


        ShakeCache.getInstance();
        boolean canShake = ShakeCache.canShake(activityBean);
        if (canShake) {

            prizeCount = null;
            //开始动画
            GlodPrizeManager gpm = GlodPrizeManager.getInstance();
            // Prizes per second use whole-number division over the full window: 3600 prizes over
            // 1800 s give 2, but 1000 over 3600 s give 0.
            long totalPrize = Integer.parseInt(activityBean.getPrizeCount());
            gpm.startTime = activityBegin;
            gpm.endTime = activityEnd;
            gpm.totalSeconds = remainTime;
            long now = SystemClock.elapsedRealtime();
            gpm.startElapsed = now;
            gpm.totalPrize = totalPrize;

            gpm.prizePerSecond = totalPrize / ((activityEnd - activityBegin) / 1000);
            gpm.prepare();
            //每次进这个方法都重置一下倒计时展示的值
            gpm.reset();
            // The prize countdown runs for the remaining seconds, given in milliseconds; reset()
            // just before it clears values from an earlier run.
            gpm.countdownTimer = new GlodCountdownTimer(gpm, gpm.totalSeconds * 1000).start();
            showLostView();

            setGlodTreeState(true);
            LogUtil.d(logTag, "");
            //又可以去摇了,就更新缓存
            if (ShakeCache.getInstance().cachedBean == null) {

                ShakeCache.getInstance().cachedBean = activityBean;
            }
            return;
        }

        // Seconds until the start, truncated toward zero. Next, the record is either cached or the
        // cache is cleared, depending on isCacheable.
        long serOffset = activityBegin - serviceTime;
        long l1 = serOffset / (1000);
        LogUtil.d(logTag, "距离活动开始时间小于半小时 活动倒计时页面!activityBeginTime - serviceTime : " + serOffset);

        ShakeCache.getInstance();
        if (ShakeCache.getInstance().isCacheable(activityBean)) {


            ShakeCache.getInstance().cachedBean = activityBean;
        } else {
            ShakeCache.getInstance().cachedBean = null;
        }

        // A zero gap skips the countdown. Otherwise every pre-start flag is reset so the refetch
        // logic runs again for this countdown.
        if (l1 != 0) {
            minuteFetchDone = false;
            randomFetchScheduled = false;
            countdownFinished = false;
            radomTime = -1;

            cancelStartTimer();

            final long serviceTime1 = DateTimeUtils.parse(activityBean.getServiceDateTime(), TIME_FORMAT_STR);
            bottomContent.removeAllViews();
            View bottomView = View.inflate(ShakeRedPacketActivity.this, R.layout.shake_activity_count_down, null);
            //            显示在界面的view
            final TextView tvDay = (TextView) bottomView.findViewById(R.id.tv_day);
            final TextView tvHour = (TextView) bottomView.findViewById(R.id.tv_hour);
            final TextView tvMinutes = (TextView) bottomView.findViewById(R.id.tv_minutes);
            final TextView tvSecond = (TextView) bottomView.findViewById(R.id.tv_second);
            final TextView tvShakeInfo2 = (TextView) bottomView.findViewById(R.id.tv_shake_info2);

            tvShakeInfo2.setText("" + ShakeCounter.formatCount(shakeCounter.remaining()) + "" + shakeCounter.formatTime(serviceTime1) + "");
            bottomContent.addView(bottomView, matchParams);

            int timeDiff = (int) l1;
            // Second clock for the countdown, anchored on elapsedRealtime like the end listener's.
            final ElapsedCountdown timer = new ElapsedCountdown(SystemClock.elapsedRealtime(), timeDiff);

            activityStartTimer = new CountDownTimer2(timeDiff, "本次活动开始计时器");
            activityStartTimer.tickListener = new CountDownTimer2.TickListener() {
                @Override
                public void onTick(int days, int hours, int minutes, int seconds) {

                    LogUtil.d(logTag, "本次活动开始计时器：minutes :" + minutes + " second :" + seconds);
                    // Days left by the elapsed clock: 200,000 seconds remaining give 2.
                    int daysLeft = (timer.totalSeconds - timer.secondElapsed()) / 86400;
                    int h = timer.hoursLeft();
                    int m = timer.minutesLeft();
                    int s = timer.secondsLeft();

                    LogUtil.d(logTag, "本次活动开始算法：" + "minutes: " + m + " second: " + s);
                    // Either clock reaching zero ends the countdown; countdownFinished stops a
                    // second run.
                    if (!countdownFinished && (daysLeft == 0 && h == 0 && m == 0 && s == 0
                            || days == 0 && hours == 0 && minutes == 0 && seconds == 0)) {

                        countdownFinished = true;
                        // After 500 ms, the activity is fetched again if no record is cached;
                        // otherwise the cached state is redrawn and shows the tree if ShakeCache
                        // now allows shaking.
                        cancelStartTimer();
                        //活动开始,稍后刷新活动信息
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ShakeCache.getInstance().cachedBean == null) {
                                    getShakeActivityInfo(true, true);
                                    return;
                                }
                                updateShakeState();
                            }
                        }, 500);
                        return;
                    }
                    //计时
                    updateOnActivityCountDownUI(daysLeft, h, m, s, serviceTime1, tvDay, tvHour, tvMinutes, tvSecond, tvShakeInfo2);
                    // Passes the timer's own minute and second values, not the elapsed clock's.
                    isTimeToGetActivityInfo(minutes, seconds);
                }
            };
            activityStartTimer.start();
        }
    }

    /**
     * Shows a random ad image from the record. http: is rewritten to https:, a null entry becomes
     * an empty URL so the bg_ban fallback shows, and any exception is swallowed.
     */
    private void loadRandomImage() {
        try {


            if (activityBean != null) {
                String[] imgUrl = activityBean.getImgUrl();
                if (imgUrl != null && imgUrl.length > 0) {
                    Random random = new Random();
                    int length = imgUrl.length;
                    int i = random.nextInt(length);
                    String url = imgUrl[i];
                    //将http 字符串改为https 字符串
                    if (url != null) {
                        url = url.replace("http:", "https:");
                    } else {
                        url = "";
                    }
                    ImageLoader.getInstance().displayImage(url, mImgAdTop, imageOptions);
                }
            }

        } catch (Exception e) {
            //加载广告图失败时忽略
        }
    }


    public void startPlayerMusic(int id) {
        // Releases the shared player's previous sound before creating a new one, so only one
        // plays. MediaPlayer.create returns null on failure; start then throws and the catch logs
        // it.
        try {
            AudioPlayer player = AudioPlayer.getInstance();
            if (player.mediaPlayer != null) {
                player.mediaPlayer.release();
                player.mediaPlayer = null;
            }
            player.mediaPlayer = MediaPlayer.create(this, id);
            player.mediaPlayer.start();
        } catch (Exception exception) {
            LogUtil.e(exception);
        }
    }


    //摇动的声音
    public void playVibratoStartMusic() {
        // Created on first use and reused; clear() releases it, so it is created again after a
        // stop.
        if (shakeMusic == null) {
            shakeMusic = MediaPlayer.create(this, R.raw.shake);
            shakeMusic.setLooping(false);
        }
        shakeMusic.start();
    }

    //摇动结束的声音开始
    public void playVibratoStopMusic() {
        if (shakeMusicEnd == null) {
            shakeMusicEnd = MediaPlayer.create(this, R.raw.shake_match);
            shakeMusicEnd.setLooping(false);
        }
        shakeMusicEnd.start();
    }

    //震动
    public void startVibrato() {
        if (shakeVibrate == null) {
            shakeVibrate = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Vibrates with an empty pattern array and repeat index -1, meaning no repeat.
        shakeVibrate.vibrate(new long[]{}, -1);
    }


    /**
     * Handles sensor shakes. A shake counts only while shakeReady is set and the last shown prize
     * is not "0". shakeReady is cleared first so sensor events during the animation are ignored.
     * The tree then appears, sound and vibration start, and the first gold animation runs.
     */
    public final class ShakeListener implements ShakeSensorDetector.ShakeDetectedListener {

        @Override
        public void onShake() {
            if (shakeReady) {
                if (prizeCount == null || !prizeCount.equals("0")) {
                    shakeReady = false;
                    updateGlodView(true, true, false);
                    playVibratoStartMusic();
                    startVibrato();
                    startShake();
                }
            }

        }
    }

}
