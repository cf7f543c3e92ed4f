package im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.task.UrlTask;
import im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.task.UrlTitleParseTask;
import im.yixin.b.qiye.module.teamsns.util.WebLinkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClipBoardDetectManager {
    /**
     * Example: until detectedUrlCount exceeds 3, a url can be shown 2 times on the feed footer;
     * after that, only 1 time.
     */
    private static final int AT_START_COUNT = 3;//检测次数在此以内时使用 SHOW_TIP_THRESHOLD_AT_START
    private static final int SHOW_TIP_THRESHOLD_NORMAL = 1;
    private static final int SHOW_TIP_THRESHOLD_AT_START = 2;

    private static final int PARSE_TIMEOUT = 3 * 1000;// 解析超时时间

    private UrlTask detectingTask;
    private UrlTask.UrlParseListener detectingListener;
    /**
     * Parse results and show counts are kept in memory only. The counts reset when the url is
     * detected again as a new clip.
     */
    private Map<String, UrlInfo> detectedMap = new HashMap<String, UrlInfo>();
    private Handler mainHandler;//用于解析超时后取消解析
    /**
     * 单例
     */
    private static volatile ClipBoardDetectManager singleton;
    private String lastClipUrl;// 保存内存里上一次检测的链接
    private int detectedUrlCount = 0;
    /**
     * This is the url from the previous run. The feed footer ignores it until another url is seen.
     */
    private String restoreUrl;


    public String getLastClipUrl() {
        return lastClipUrl;
    }

    private ClipBoardDetectManager() {
        detectedMap = new HashMap<>();
        // lastClipUrl starts as the restored url, so a clip that is unchanged since the last run
        // is not counted again as a new detection.
        restoreUrl = FNPreferences.CLIP_DETECT_LAST_URL.getString("");
        lastClipUrl = restoreUrl;
        detectedUrlCount = FNPreferences.DETECTED_URL_COUNT.getInt(0);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ClipBoardDetectManager getInstance() {
        if (singleton == null) {
            synchronized (ClipBoardDetectManager.class) {
                if (singleton == null) {
                    singleton = new ClipBoardDetectManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 在feed 列表页面使用的方法，未达到显示条件时不显示
     *
     * @param isFeedFooterCall 用于判断是否在feed 列表页面调用，仅处理达到显示条件的链接
     * @return 包含有效链接的String，否则为Null
     */
    public String hasUrlInClipboard(boolean isFeedFooterCall) {
        ClipboardManager clipboardManager = (ClipboardManager) AccountHelper.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when the clipboard has no primary clip.
        if (!clipboardManager.hasPrimaryClip())
            return null;
        ClipData data = clipboardManager.getPrimaryClip();
        // 循环遍历剪切板每条数据，返回第一个链接
        for (int i = 0; i < data.getItemCount(); i++) {
            ClipData.Item item = data.getItemAt(i);
            if (item.getText() != null) {
                List<WebLinkUtil.LinkSpec> urls = WebLinkUtil.extractWebUrls(item.getText().toString(), false);
                // Only the first url of the first item that contains one is considered; later
                // items are ignored.
                if (urls != null && urls.size() > 0) {
                    String originClip = urls.get(0).url;
                    String clipUrl = WebLinkUtil.makeUrl(originClip);
                    // For the footer, the restored url is suppressed. Any other call clears it, so
                    // afterwards even the restored url can be shown.
                    if (isFeedFooterCall && clipUrl.equals(restoreUrl)) {
                        return null;
                    }
                    restoreUrl = "";// 去掉可能的上次已点击的link
                    // A new url increments the persisted detection count and resets its show
                    // count, so the lower threshold applies again.
                    if (!clipUrl.equals(lastClipUrl)) {
                        lastClipUrl = clipUrl;
                        // 更新lastClipUrl
                        FNPreferences.CLIP_DETECT_LAST_URL.put(lastClipUrl);
                        // 触发了一次检测
                        detectedUrlCount++;
                        FNPreferences.DETECTED_URL_COUNT.put(detectedUrlCount);
                        // 这条数据检测到了，清空显示计数
                        UrlInfo info = detectedMap.get(lastClipUrl);
                        if (info != null) {
                            info.count = 0;
                        }
                    }
                    int thresholdValue = SHOW_TIP_THRESHOLD_NORMAL;
                    if (detectedUrlCount <= AT_START_COUNT) {
                        thresholdValue = SHOW_TIP_THRESHOLD_AT_START;
                    }
                    UrlInfo info = detectedMap.get(clipUrl);
                    // A url that has never been parsed uses a temporary UrlInfo with count 0, so
                    // it can always be shown the first time.
                    if (info == null) {
                        info = new UrlInfo();
                    }
                    // Calls from outside the footer ignore the threshold and always return the
                    // url.
                    if (!isFeedFooterCall || info.count < thresholdValue) {
                        return clipUrl;
                    }// 这条url 已经显示指定次数了
                }
            }
        }
        return null;
    }

    public void getUrlTitle(String url, String eventId, UrlTask.UrlParseListener listener) {
        UrlInfo htmlInfo = detectedMap.get(url);
        // The cache is used only when both the title and the icon bytes are present. The listener
        // is still called through the main looper so delivery stays asynchronous.
        if (htmlInfo != null && !TextUtils.isEmpty(htmlInfo.getTitle()) && htmlInfo.getIcon() != null) {
            if (listener != null) {
                final UrlInfo finalInfo = htmlInfo;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUrlParsed(url, finalInfo.getTitle(), finalInfo.getDesc(), finalInfo.getIconUrl(), finalInfo.getIcon());
                    }
                });
            }
        } else {
            startUrlTitleParseTask(url, eventId, listener);
        }
    }

    /**
     * 异步获取链接的title、icon
     */
    private void startUrlTitleParseTask(final String url) {
        startUrlTitleParseTask(url, "", null);
    }

    /**
     * A blank url is ignored and the listener is not notified.
     */
    private void startUrlTitleParseTask(final String url, String eventId, UrlTask.UrlParseListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (listener != null) {
            detectingListener = listener;
            detectingListener.onUrlStartParse(url);
            // PARSE_TIMEOUT 毫秒后取消解析，不等了
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (detectingTask != null && url.equals(detectingTask.urlString)) {
                        // 这里只需要停掉就好
                        detectingTask.cancel(true);
                    }
                }
            }, PARSE_TIMEOUT);
        }
        // 不同url 还是会重新解析，只解析最后一个请求的链接
        if (detectingTask != null) {
            // A request for the same url while its task is still running reuses that task and only
            // replaces the listener.
            if (url.equals(detectingTask.urlString) && !detectingTask.isCancelled()) {
                if (listener != null) {
                    detectingListener = listener;
                }
                return;
            } else {
                stopUrlTitleParseTaskIfNeeded();
                detectingListener = listener;
            }
        }

        // This listener forwards to the current detectingListener, so a listener swapped in later
        // receives the result.
        UrlTask.UrlParseListener detectedListener = new UrlTask.UrlParseListener() {
            @Override
            public void onUrlStartParse(String urlString) {
                if (detectingListener != null) {
                    detectingListener.onUrlStartParse(urlString);
                }
            }

            @Override
            public void onUrlParsed(String urlString, String title, String desc, String iconUrl, byte[] icon) {
                UrlInfo htmlInfo = detectedMap.get(urlString);
                if (htmlInfo == null) {
                    htmlInfo = new UrlInfo(title, desc, iconUrl, icon);
                    detectedMap.put(urlString, htmlInfo);
                } else {// 已经有可能存在key:url,但是htmlInfo 是一个空对象的
                    htmlInfo.setHtmlInfo(title, desc, iconUrl, icon);
                }
                if (detectingListener != null) {
                    detectingListener.onUrlParsed(urlString, title, desc, iconUrl, icon);
                }
                // Once a result arrives, the state is cleared so the next request starts a new
                // task.
                detectingTask = null;
                detectingListener = null;
            }
        };

        detectingTask = new UrlTitleParseTask(url, eventId, detectedListener);
        detectingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Cancelling also drops the listener, so a cancelled task's result is not forwarded.
     */
    public void stopUrlTitleParseTaskIfNeeded() {
        if (detectingTask != null) {
            detectingTask.cancel(true);
            detectingListener = null;
            detectingTask = null;
        }
    }

    /**
     * 显示此条url link时++
     *
     * @param url
     */
    public void incShowCount(String url) {
        UrlInfo htmlInfo = detectedMap.get(url);
        if (htmlInfo != null) {
            // Does nothing for a url that has never been parsed, so its show count is not
            // recorded.
            htmlInfo.count = htmlInfo.count + 1;
        }
    }
}
