/*
 * Startup screen that shows the default background, a cached ad image or a cached ad video, and
 * then sends the user to the main screen or to login. init reads the ad saved by AdCache on an
 * earlier launch and picks the image path or the video path. A background request fetches the
 * current ad list, and its result only refreshes the cache, pre-caching the image or downloading
 * the video, for the next launch. Leaving the screen on a timer always goes through the
 * SPLASH_STATE_VIDEO message on handler, which calls navigateNext. The skip button calls
 * navigateNext directly and sets skipClicked, so a timed message that arrives later does nothing.
 */
package com.torrelia.im.module.business.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.download.FileDownLoadListener;
import com.android.volley.toolbox.download.FileDownloader;
import com.google.gson.reflect.TypeToken;
import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.business.splash.model.AdInfo;
import com.torrelia.im.module.widget.SplashVideoView;
import com.torrelia.im.module.widget.timepicker.util.DateParser;
import com.torrelia.im.utils.UrlUtil;
import com.torrelia.im.utils.StoragePaths;
import com.torrelia.im.utils.AdCache;
import com.sysarix.http.HttpRequest;
import com.sysarix.http.DownloadManager;
import com.sysarix.http.HttpCallback;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.StringUtils;
import com.sysarix.lib.util.TaskRunner;
import com.sysarix.lib.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.manager.LoginSession;
import im.yixin.b.qiye.module.login.helper.AccountUtil;
import im.yixin.b.qiye.module.login.activity.LoginActivity;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.network.http.policy.FNHttpsPolicy;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it outlives this activity within the process; onResume clears it on the first
     * resume, and navigateNext reads it when choosing between the main screen and finishing.
     */
    private static boolean isFirstLaunch = true;

    //Ad
    ImageView splashImage;
    TextView skipView;
    AdInfo adInfo;
    /**
     * Converted to milliseconds when used: 2.5 * 1000 gives a 2500 ms stay once an ad image is
     * actually on screen.
     */
    float adDuration = 2.5f;//广告启动图停留时间 2.5秒
    /**
     * 0.08 * 1000, cast to long, gives about 80 ms; used when no ad image was shown, and as the
     * extra delay added by delayedJumpTask.
     */
    float imageDuration = 0.08f;//无广告图片时的停留时间 0.08秒
    private long startTime = 0;
    /**
     * 图片展示
     */
    private final int SPLASH_STATE_IMAGE = 1;
    /**
     * 跳转下一页的消息
     */
    private final int SPLASH_STATE_VIDEO = 2;
    /**
     * Set before each direct call to navigateNext, so that a timed message still queued cannot
     * navigate a second time.
     */
    private boolean skipClicked = false;
    private boolean jumpBlocked = false;
    /**
     * Only showCachedImage sets this, after a bitmap has really been placed; it decides between
     * the 2.5 s and the 80 ms stay and whether the image stays clickable.
     */
    boolean imageLoaded = false;//广告图片是否加载完成

    private FrameLayout videoBox;
    private SplashVideoView videoView;

    /**
     * Decided synchronously in init, before the block that registers either the video completion
     * listener or the timed image path.
     */
    private boolean videoPlaying = false;//视频是否播放

    /**
     * Set in onStop and never cleared, so every later onResume takes the leave-now branch instead
     * of resuming the video.
     */
    private boolean stopped = false;//是否已经onStop

    /**
     * Does not navigate itself; it queues the jump message about 80 ms later, so skipClicked can
     * still cancel it in handleMessage.
     */
    private Runnable delayedJumpTask = new Runnable() {
        @Override
        public final void run() {
            long stayDuration = (long) (imageDuration * 1000);//停留0.08秒
            handler.sendEmptyMessageDelayed(SPLASH_STATE_VIDEO, stayDuration);
        }
    };
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity, and handleMessage runs there, which lets navigateNext start
     * activities.
     */
    final Handler handler = new Handler() {
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == SPLASH_STATE_VIDEO) {
                // Drops the jump when navigation already happened through skip or an activity
                // result.
                if (skipClicked || jumpBlocked) {
                    return;
                }
                navigateNext();//跳转
            }
        }
    };

    @Override
    protected void preCreate() {
        // requestWindowFeature only works before the content view is set, so these window changes
        // must stay in this early hook.
        super.preCreate();
        //去掉标题栏+全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int setView() {
        return R.layout.activity_video_pic_splash;
    }

    @Override
    protected void findViews() {
        splashImage = (ImageView) findViewById(R.id.im_splash);
        // The default background is shown at once, so the screen has content before any ad
        // decision is made.
        splashImage.setImageResource(R.drawable.background_splash);
        skipView = (TextView) findViewById(R.id.tv_jump_over);
        videoBox = (FrameLayout) findViewById(R.id.app_video_box);
        videoView = (SplashVideoView) findViewById(R.id.video_view);
    }

    @Override
    protected void initEvent() {
        skipView.setOnClickListener(this);
        splashImage.setOnClickListener(this);
        // Clicks on the image stay off until showCachedImage places a real ad bitmap, or until the
        // timed runnable confirms adInfo and imageLoaded.
        splashImage.setEnabled(false);//加载前，禁用点击事件
        videoBox.setOnClickListener(this);
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // This flag is set when an existing task is only brought to the front; finishing and
        // returning here skips the root check, the ad display and the network request.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 防止从桌面，点击应用图标时，重新启动。
            finish();
            return;
        }

        //root检测
        String[] rootPaths = {"/sbin/su", "/system/bin/su",
                "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        boolean hasRoot = false;
        // The bound 8 matches the array's length; the first path that exists sets hasRoot and ends
        // the search.
        for (int i = 0; i < 8; i++) {
            String filePath = rootPaths[i];
            File su = new File(filePath);
            if (su.exists()) {
                hasRoot = true;
                break;
            }
        }

        if (hasRoot) {
            // The result only shows a warning toast; the startup flow goes on the same way.
            ToastUtils.show(SplashActivity.this, "该手机已经被root过,请注意信息安全");
        }

        startTime = System.currentTimeMillis();

        //广告启动页
        AdInfo cachedAdInfo = AdCache.getAdInfo();
        // With no cached ad, only the default background stays, and the timed path later uses the
        // 80 ms stay.
        if (cachedAdInfo != null) {
            adInfo = cachedAdInfo;

            String img = cachedAdInfo.getSmallImg();
            String videoUrl = cachedAdInfo.getVideoUrl();
            String lastModifyTime = cachedAdInfo.getLastModifyDate();

            //无视频，直接显示图片;
            if (!StringUtils.isEmpty(img) && StringUtils.isEmpty(videoUrl)) {
                showCachedImage(cachedAdInfo.getSmallImg());//显示图片
            } else {
                //有视频，看缓存是否是最新；
                if (!StringUtils.isEmpty(videoUrl) && cachedAdInfo.getClassid() == 14 && DateParser.isWithinPeriod(cachedAdInfo.getStartDate(), cachedAdInfo.getEndDate())) {

                    try {
                        String cachedVideoUrl = AdCache.getVideoUrl();
                        String cachedLastModifyTime = AdCache.getLastModifyDate();

                        //缓存的视频是最新的才播放
                        if (!videoUrl.equals(cachedVideoUrl) || !lastModifyTime.equals(cachedLastModifyTime)) {
                            loadAdImage(cachedAdInfo.getSmallImg());
                        } else {
                            String videoPath = AdCache.getVideoPath();
                            if (StringUtils.isEmpty(videoPath) || !fileIsExists(videoPath)) {
                                loadAdImage(cachedAdInfo.getSmallImg());//重新加载
                            } else {
                                // videoPlaying being true makes the code after the request
                                // register a completion listener instead of the timed image path.
                                videoBox.setVisibility(View.VISIBLE);
                                skipView.setVisibility(View.VISIBLE);
                                videoPlaying = true;
                                videoView.setVideoPath(videoPath);
                                // Returning true marks the error as handled, so MediaPlayer will
                                // not also call the completion listener; the jump is scheduled
                                // here instead.
                                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int i, int i1) {
                                        if (handler.hasMessages(SPLASH_STATE_VIDEO)) {
                                            handler.removeCallbacks(delayedJumpTask);
                                        }
                                        scheduleJump();
                                        return true;
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            //禁用点击事件
            disableSplashImage();
        }

        //请求广告数据
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpRequest adReq = new HttpRequest("", new HttpCallback() {

                    @Override
                    public void onSuccess(Object object, String initialUrl) {
                        // A null or empty result leaves advertInfo null, which falls through to
                        // clearing the cached ad.
                        if (object == null) return;

                        List<AdInfo> advertList = (List<AdInfo>) object;
                        if (advertList == null) {
                            return;
                        }

                        AdInfo advertInfo = null;
                        if (advertList != null && advertList.size() > 0) {
                            // Ascending order by getSort, then the loop keeps the first ad with
                            // class id 14 that is inside its date window and stops there.
                            Collections.sort(advertList, new AdSortComparator());

                            List<AdInfo> timeAdList = new ArrayList<>();
                            for (AdInfo ad : advertList) {
                                if (ad.getClassid() == 14 && DateParser.isWithinPeriod(ad.getStartDate(), ad.getEndDate())) {
                                    timeAdList.add(ad);
                                    break;
                                }
                            }
                            if (timeAdList.size() > 1) {
                                Collections.sort(timeAdList, new DateParser.AdTimeComparator());
                            }

                            if (timeAdList != null && timeAdList.size() > 0) {
                                // The saved ad is what init reads through AdCache.getAdInfo on the
                                // next launch.
                                AdCache.saveAdInfo(timeAdList.get(0));
                                advertInfo = timeAdList.get(0);
                            }

                        }

                        //没有广告时清除缓存
                        if (advertInfo == null) {
                            // Clearing means the next launch shows only the default background,
                            // even if an older ad is still cached.
                            AdCache.clearAdInfo();
                            return;
                        }

                        String smallImg = advertInfo.getSmallImg();
                        String videoUrl = advertInfo.getVideoUrl();
                        String lastModifyDate = advertInfo.getLastModifyDate();

                        //无视频，预先缓存图片
                        if (!StringUtils.isEmpty(smallImg) && StringUtils.isEmpty(videoUrl)) {
                            // Fills the ImageLoader disk cache only when the file is missing,
                            // because showCachedImage reads from that cache alone.
                            File oldFile = DiskCacheUtils.findInCache(smallImg, ImageLoader.getInstance().getDiskCache());
                            boolean isCached = oldFile != null && oldFile.exists();
                            if (!isCached) {
                                ImageLoader.getInstance().loadImage(smallImg, null);
                            }
                        } else if (!StringUtils.isEmpty(videoUrl)) {
                            //有视频，下载视频
                            downVideo(videoUrl, lastModifyDate);
                        }
                    }

                    @Override
                    public void onError(VolleyError error, String initialUrl) {

                    }
                });
                // The type id 14 matches the class id that both init and the filter above require.
                adReq.addParam("adInfoTypeId", "14");
                adReq.addParam("adInfoKeyword", "");
                adReq.addParam("pageSize", "100");
                adReq.addParam("pageNum", "1");
                adReq.addParam("loginUser", "");
                // The response is parsed into List<AdInfo>, which is the type onSuccess casts the
                // result to.
                adReq.responseType = (new TypeToken<List<AdInfo>>() {
                }).getType();
                adReq.method = 2;
                DownloadManager.getInstance().addRequest(adReq);
            }
        }, 5);


        if (videoPlaying) {
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Only schedules a jump if none is queued, so an error path and completion do
                    // not both add one.
                    if (!handler.hasMessages(SPLASH_STATE_VIDEO)) {
                        scheduleJump();
                    }
                }
            });
        } else {
            // A zero delay still defers the work until after init returns; ad timing starts then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (adInfo != null && imageLoaded) {
                        splashImage.setEnabled(true);//可点击
                    } else {
                        splashImage.setEnabled(false);//不可点击
                    }
                    //image显示完毕后，skip展示，并进入下一站;
                    skipView.setVisibility(View.VISIBLE);
                    skipView.setEnabled(true);
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(SplashActivity.this.getResources().getInteger(R.integer.slide_animation_duration));
                    skipView.startAnimation(animation);
                    long stayTime = 0;
                    // Example: a cached ad image was shown, so the message is sent 2500 ms later;
                    // otherwise it is sent after about 80 ms.
                    if (adInfo != null && imageLoaded) {
                        stayTime = (long) (adDuration * 1000);//广告停留时间2.5秒下一站
                    } else {
                        stayTime = (long) (imageDuration * 1000);//图片停留0.08，有延迟下一站
                    }
                    handler.sendEmptyMessageDelayed(SPLASH_STATE_VIDEO, stayTime);
                }
            }, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLaunch) {
            isFirstLaunch = false;
        }
        // Before any stop, the video resumes, seeking first to pendingSeek when it is positive.
        if (!stopped) {
            if (videoView != null && videoBox.getVisibility() == View.VISIBLE) {
                videoView.resume();
                //从上次暂停的位置继续播放
                if (videoView.pendingSeek > 0) {
                    videoView.seekTo(videoView.pendingSeek);
                    videoView.start();
                    Log.d("SplashVideoView", "--------------------->onResume=" + videoView.pendingSeek);
                    return;
                }
                videoView.start();
            }
        } else if (videoView != null && videoBox.getVisibility() == View.VISIBLE && !handler.hasMessages(SPLASH_STATE_VIDEO)) {
            scheduleJump();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        if (videoView != null && videoBox.getVisibility() == View.VISIBLE && videoView.playbackState != -1) {
            //记录播放位置
            videoView.pendingSeek = videoView.getCurrentPosition();
            Log.d("SplashVideoView", "--------------------->onPause=" + videoView.pendingSeek);
            videoView.pause();
            videoView.suspend();
            // The default start-up image covers the suspended video surface.
            videoView.setBackgroundResource(R.drawable.icon_start_up_page_default);
            skipView.setVisibility(View.GONE);
            return;
        }
        // Reached when the video box is hidden or playbackState is -1: playback is stopped
        // outright and nothing is kept.
        videoView.stopPlayback();
        skipView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases playback only when the video box was actually used.
        if (videoView != null && videoBox.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    /**
     * 禁用广告启动图的点击事件
     */
    private void disableSplashImage() {
        splashImage.setEnabled(false);//不可点击
    }

    /**
     * Left empty, so Back cannot interrupt the startup flow.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 根据条件跳向登录或者主界面
     */
    private void navigateNext() {
        String savedAccount = FNPreferences.ACCOUNT.getString(null);
        String savedToken = FNPreferences.NIMTOKEN.getString(null);
        String savedSdkToken = AppConfig.getToken();
        im.yixin.b.qiye.common.util.log.LogUtil.debug("get local sdk token exists =" + !TextUtils.isEmpty(savedToken));
        // Counts as logged in only when the saved account, the saved token and the SDK token are
        // all non-empty; the debug log above reports only the saved token.
        boolean hasLogin = !TextUtils.isEmpty(savedAccount) && !TextUtils.isEmpty(savedToken) && !TextUtils.isEmpty(savedSdkToken);

        if (hasLogin) {
            FNHttpsPolicy.getKey2();
            im.yixin.b.qiye.common.util.log.LogUtil.info("welcomeactivity::onIntent");

            String loginSessionId = AccountHelper.getSessionId();
            // With a session id, the main screen opens; when the launch intent carries
            // notification content, a list with exactly one entry is forwarded as that single
            // item, and any other list opens the main screen with no extra.
            if (!TextUtils.isEmpty(loginSessionId)) {
                Intent intent = getIntent();
                if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    ArrayList messages = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                    if (messages == null || messages.size() != 1) {
                        goToMain(null);
                    } else {
                        Intent parseIntent = new Intent();
                        parseIntent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0));
                        goToMain(parseIntent);
                    }
                } else if (isFirstLaunch || intent != null) {
                    goToMain(null);
                } else {
                    finish();
                }
            } else {
                // Without a session id, login opens only when VersionUtil.check returns false, and
                // the activity finishes either way.
                if (!VersionUtil.check()) {
                    // 登录
                    goToLogin();
                }
                finish();
            }
        } else {
            goToLogin();
        }
        // Runs after every branch; goToMain and goToLogin also finish.
        finish();
    }


    //有缓存则显示图片，否则先下载图片
    private void loadAdImage(final String kpImgUrl) {
        // A cached file is shown now; otherwise the image is loaded with no listener, which only
        // fills the disk cache, so this launch keeps the default background and the 80 ms stay.
        File oldFile = DiskCacheUtils.findInCache(kpImgUrl, ImageLoader.getInstance().getDiskCache());
        boolean isCached = oldFile != null && oldFile.exists();
        if (isCached) {
            showCachedImage(kpImgUrl);//显示图片
        } else {
            disableSplashImage();
            ImageLoader.getInstance().loadImage(kpImgUrl, null);
        }
    }

    /**
     * 显示缓存的图片
     */
    private void showCachedImage(final String kpImgUrl) {
        // Each failure here, whether an empty URL, a missing cache file or a null bitmap, keeps
        // the image unclickable and imageLoaded false.
        if (StringUtils.isEmpty(kpImgUrl)) {
            disableSplashImage();
            return;
        }
        File oldFile = DiskCacheUtils.findInCache(kpImgUrl, ImageLoader.getInstance().getDiskCache());
        boolean isCached = oldFile != null && oldFile.exists();
        if (!isCached) {
            disableSplashImage();
        } else {
            try {
                ImageSize targetSize = new ImageSize(1080, 2280);
                // Decodes synchronously on the calling thread, scaled for the 1080 by 2280 target
                // size.
                Bitmap myBitmap = ImageLoader.getInstance().loadImageSync(kpImgUrl, targetSize);
                if (myBitmap == null) {
                    disableSplashImage();
                    return;
                }
                splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                splashImage.setEnabled(true);//可点击
                splashImage.setVisibility(View.VISIBLE);
                splashImage.setImageBitmap(myBitmap);
                imageLoaded = true;
            } catch (Exception ex) {
                LogUtil.logException(ex);
            }
        }
    }

    final void scheduleJump() {
        // A zero delay; the message is sent about 80 ms later by delayedJumpTask.
        handler.postDelayed(delayedJumpTask, Long.parseLong("0"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for request code 1 navigates at once, with skipClicked set so a queued timed
        // message does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            skipClicked = true;
            navigateNext();//协议同意后
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jump_over://跳过，直接进入
                // Skip leaves at once; setting skipClicked makes any message still queued a no-op.
                skipClicked = true;
                navigateNext();
                break;
            case R.id.im_splash:
                if (adInfo == null) {
                    break;
                }
                break;
            case R.id.app_video_box:
                if (adInfo == null) {
                    break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns false both for a missing file and for any exception; a null path makes the File
     * constructor throw a NullPointerException, which is caught here.
     */
    public static boolean fileIsExists(String filePath) {
        File file;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 缓存的视频不是最新的时候下载视频
     */
    private void downVideo(final String url, final String lastModifyDate) {
        try {
            if (StringUtils.isEmpty(url)) {
                return;
            }
            String cacheUrl = AdCache.getVideoUrl();
            String path = AdCache.getVideoPath();
            String lastModifyTime = AdCache.getLastModifyDate();
            // All three must match what the last successful download saved; then the local video
            // is current and nothing is fetched.
            if (url.equals(cacheUrl) && fileIsExists(path) && lastModifyDate.equals(lastModifyTime)) {
                return;
            }
            DownloadManager downloadManager = DownloadManager.getInstance();
            String fileName = UrlUtil.toFileName(url);
            // The local file name comes from the URL, so a new URL gets its own file in the
            // download directory.
            final File videoFile = new File(StoragePaths.getDownloadDir(), fileName + "");
            // Returns the existing download task for this file and URL, if there is one.
            FileDownloader.DownloadController controller = downloadManager.getController(videoFile, url);
            FileDownLoadListener<Void> listener = new FileDownLoadListener<Void>() {
                @Override
                public final void onSuccess(Void result) {
                    super.onSuccess(result);
                    try {
                        // URL, path and modify date are saved together only on success; init
                        // compares exactly these three before it plays a video.
                        AdCache.saveVideoUrl(url);
                        AdCache.saveVideoPath(videoFile.getAbsolutePath());
                        LogUtil.debug("Splash3Activity3", "---------------videoPath=" + videoFile.getAbsolutePath() + "");
                        AdCache.saveLastModifyDate(lastModifyDate);
                        LogUtil.debug("Splash3Activity", "FileDownLoad Success!");
                    } catch (Exception ex) {
                        LogUtil.logException(ex);
                    }
                }

                @Override
                public final void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public final void onFinish() {
                    super.onFinish();
                }

                @Override
                public final void onError(VolleyError error) {
                    super.onError(error);
                    try {
                        // Blanking the saved URL makes init's URL comparison fail, so the next
                        // launch uses the image fallback.
                        AdCache.saveVideoUrl("");
                        LogUtil.debug("Splash3Activity", "FileDownLoad Error!" + "---->" + error.toString());
                    } catch (Exception ex) {
                        LogUtil.logException(ex);
                    }
                }

                @Override
                public final void onCancel() {
                    super.onCancel();
                }

                @Override
                public final void onProgressChange(long totalSize, long downloadedSize) {
                    super.onProgressChange(totalSize, downloadedSize);
                }

                @Override
                public final void onRetry() {
                    super.onRetry();
                }
            };
            // A paused task gets this listener set into its private mListener field by reflection,
            // so its completion updates the cache; it is then resumed. A task already downloading
            // keeps its old listener.
            if (controller != null) {
                if (!controller.isDownloading()) {
                    //给已有的下载任务换上新的监听再继续下载
                    try {
                        Field listenerField = controller.getClass().getDeclaredField("mListener");
                        if (listenerField != null) {
                            listenerField.setAccessible(true);
                            listenerField.set(controller, listener);
                        }
                    } catch (Exception ex) {
                        // A reflection failure is only logged; the task is still resumed.
                        LogUtil.error("UpdateActivity", ex.getMessage());
                    }
                    controller.resume();
                }
            } else {
                DownloadManager.getInstance().download(videoFile, url, listener, false);
            }
        } catch (Exception ex) {
            LogUtil.debug("Splash2Activity", ex.getMessage());
        }
    }


    /**
     * Orders ads by ascending getSort value, by subtracting the two values.
     */
    static final class AdSortComparator implements Comparator {
        public final int compare(Object obj1, Object obj2) {
            AdInfo advertInfo1 = (AdInfo) obj1;
            AdInfo advertInfo2 = (AdInfo) obj2;
            return advertInfo1.getSort() - advertInfo2.getSort();
        }
    }

    private void goToLogin() {
        // Clears the stored key and the login session before any login screen opens.
        FNHttpsPolicy.setKey2("");
        LoginSession.getInstance().clear();
        // A saved app account with no auth needed opens plain login; any other case opens the
        // login-with-auth screen.
        if (!TextUtils.isEmpty(FNPreferences.APPACCOUNT.getString(null)) && !AccountUtil.needsAuth()) {
            // 登录
            LoginActivity.startLogin(this, null, true);
        } else {
            // 登录
            LoginActivity.startLoginAuth(this, null);
        }
        finish();
    }

    private void goToMain(Intent intent) {
        // The intent may be null, or may carry a single notification item from navigateNext.
        MainActivity.start(SplashActivity.this, intent);
        finish();
    }

}
