/*
 * Builds a link preview by loading the URL in an offscreen WebView and reading results from its
 * JavaScript. onPreExecute creates the WebView on the main thread. When loading reaches 100
 * percent, the task reads window.shareData and takes title, desc and the image URL from that JSON
 * when present; otherwise it injects the script from JsApi.loadParseJS and asks its YXOO.util
 * functions for each value. doInBackground blocks on parseCondition until signal() clears
 * isParsing, then resolves the image URL, downloads it and fills iconData. The inherited
 * onPostExecute reports to the listener, and onTaskEnd destroys the WebView.
 */
package im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.task;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.media.picker.util.BitmapUtil;
import im.yixin.app.qiye.common.util.file.FileNameUtil;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.webview.JsApi;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONTokener;

@TargetApi(Build.VERSION_CODES.KITKAT)
@SuppressWarnings("ALL")
public class WebViewParseTask extends UrlTask {
    private static final String TAG = WebViewParseTask.class.getName();

    private WebView webView;
    /**
     * Guards the progress callback so the shareData query runs only once, even if 100 is reported
     * repeatedly.
     */
    private boolean loadCompleted = false;
    /**
     * The three script callbacks set these flags on the main thread; signalIfNeed waits until all
     * three are true.
     */
    private boolean titleDidLoad = false;
    private boolean descDidLoad = false;
    private boolean imageDidLoad = false;
    /**
     * True from onPreExecute until signal(); doInBackground waits while it holds.
     */
    private AtomicBoolean isParsing = new AtomicBoolean(false);

    /**
     * 使用该锁用于在倒地上下文中直接控制当前UrlTask的启动和结束
     */
    private ReentrantLock parseLock = new ReentrantLock();
    /**
     * Signalled by signal() on the main thread and awaited in doInBackground; both sides hold
     * parseLock while using it.
     */
    final Condition parseCondition = parseLock.newCondition();

    /**
     * Image URL found by either path; downloadFile later copies it into iconUrl.
     */
    private String imageUrl = "";

    public WebViewParseTask(final String url, UrlParseListener listener) {
        super(url, listener);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Set before doInBackground starts, since AsyncTask runs onPreExecute first; if signal()
        // comes before the background thread checks the flag, the wait is skipped.
        isParsing.set(true);
        LogUtil.i(TAG, "loadUrl:" + SystemClock.elapsedRealtime());
        webView = new WebView(AccountHelper.getContext());
        webView.loadUrl(urlString);
        // Image bytes are fetched later by downloadFile, not by the WebView.
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient());

        // WebChromeClient callbacks arrive on the main thread, so the fields below are written
        // there and read by doInBackground after the lock hand-off.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if(newProgress == 100 && false == loadCompleted) {
                    LogUtil.i(TAG, "onProgressChanged 100 " + SystemClock.elapsedRealtime());
                    loadCompleted = true;
                    if(null == webView) {
                        return;
                    }
                    webView.evaluateJavascript("window.shareData", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String shareData) {
                            LogUtil.i(TAG, "evaluateJavascript onReceiveValue:" + shareData + " " + SystemClock.elapsedRealtime());
                            // evaluateJavascript yields the JSON text of the value, so a null or
                            // undefined window.shareData arrives as the string "null".
                            if(null == shareData || shareData.isEmpty() || "null".equals(shareData)) {
                                if(null != webView) {
                                    // Injects the parsing script first; the three queries that
                                    // follow are evaluated after it, and each result sets its flag
                                    // before calling signalIfNeed.
                                    String jsContent = JsApi.loadParseJS(AccountHelper.getContext());
                                    String js = "javascript:" + jsContent;
                                    webView.evaluateJavascript(js, null);
                                    webView.evaluateJavascript("javascript:window.YXOO.util.getDesc()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            try {
                                                // The value arrives JSON-encoded, such as "Hi"
                                                // wrapped in quotes; nextValue unwraps it to Hi, and
                                                // on a parse error the raw text is kept.
                                                s = new JSONTokener(s).nextValue().toString();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            LogUtil.i(TAG, "onReceiveValue YXOO getDesc:" + s);
                                            descDidLoad = true;
                                            if(null == s || s.isEmpty()) {
                                                desc = "";
                                            } else {
                                                desc = s;
                                            }
                                            desc = FileNameUtil.normalize(desc);
                                            signalIfNeed();
                                        }
                                    });
                                    webView.evaluateJavascript("javascript:window.YXOO.util.getTitle()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            try {
                                                s = new JSONTokener(s).nextValue().toString();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            LogUtil.i(TAG, "onReceiveValue YXOO getTitle:" + s);
                                            titleDidLoad = true;
                                            if(null == s || s.isEmpty()) {
                                                title = "";
                                            } else {
                                                title = s;
                                            }
                                            title = FileNameUtil.normalize(title);
                                            signalIfNeed();
                                        }
                                    });
                                    webView.evaluateJavascript("javascript:window.YXOO.util.getImgSrc()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            try {
                                                s = new JSONTokener(s).nextValue().toString();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            LogUtil.i(TAG, "onReceiveValue YXOO getImgSrc:" + s);
                                            imageDidLoad = true;
                                            if(null == s || s.isEmpty()) {
                                                imageUrl = "";
                                            } else {
                                                imageUrl = s;
                                            }
                                            imageUrl = FileNameUtil.normalize(imageUrl);
                                            signalIfNeed();
                                        }
                                    });
                                } else {
                                    // With the WebView already destroyed there is nothing to
                                    // query, so signal() releases doInBackground with the default
                                    // fields.
                                    signal();
                                }
                            } else {
                                // Page-provided shareData skips the script queries entirely;
                                // signal() follows at once, even if the JSON could not be parsed.
                                handleShareData(shareData);
                                signal();
                            }
                        }
                    });
                }

            }
        });
    }

    // 通知doInBackground中的await()返回
    private void signal() {
        // The flag is cleared before signalling; because the waiter rechecks it in a loop, a
        // wakeup while it is still true just waits again.
        isParsing.set(false);
        parseLock.lock();
        try {
            parseCondition.signal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parseLock.unlock();
        }
    }

    public static String decodeUnicode(String s) {
        Pattern pattern = Pattern.compile("\\\\u([\\S]{4})([^\\\\]*)");
        StringBuffer sb = new StringBuffer();
        Matcher m = pattern.matcher(s);
        while (m.find()) {
            // Appending "" and then the groups by hand keeps any $ and backslashes in the text
            // from being read as replacement syntax.
            m.appendReplacement(sb, "");
            char ch = (char) Integer.parseInt(m.group(1), 16);
            Character c = new Character(ch);
            sb.append(c.toString());
            sb.append(m.group(2));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private void signalIfNeed() {
        // Each script callback reports once, so signal() fires when the last of the three arrives,
        // whatever their order.
        if(titleDidLoad && descDidLoad && imageDidLoad) {
            // signal通知doInBackground里的await()返回
            // doInBackground再次获得锁并调用unlock()释放锁
            signal();
        }
    }

    @Override
    protected Void doInBackground(String... strings) {
        // Waits only while parsing is running. The flag is checked again under the lock, so a
        // signal sent before await is reached is not lost.
        if(isParsing.get()) {
            // 等待上面的signal通知，获得锁
            parseLock.lock();
            try {
                while (isParsing.get()) {
                    parseCondition.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                parseLock.unlock();
            }
        }
        // Reached after the wait; the URL is parsed only to supply protocol and host for a
        // root-relative image path.
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return null;
        }
        if (imageUrl.indexOf("://") < 0 && imageUrl.startsWith("/")) {
            imageUrl = url.getProtocol() + "://" + url.getHost() + imageUrl;
        }

        // The cache name is the hash of the image URL plus its extension, the same naming
        // parseHtml uses for icons.
        String fileName = HashUtil.hash(imageUrl);
        String suffix = FileUtil.getFileExtension(imageUrl);
        if(!TextUtils.isEmpty(suffix)) {
            fileName = fileName + "." + suffix;
        }
        AccountHelper.getContext();
        String saveDir = StorageHelper.getWritePath(fileName, StorageFileType.TYPE_IMAGE);
        // downloadFile sets iconUrl to imageUrl, so the listener gets the resolved image URL;
        // iconData is set only after a successful download.
        if (downloadFile(imageUrl, saveDir)) {
            // The file is written to the getWritePath location and read back through getFilePath
            // for the same name and type.
            String path = StorageHelper.getFilePath(fileName, StorageFileType.TYPE_IMAGE);
            if (!TextUtils.isEmpty(path)) {
                iconData = BitmapUtil.toBytes(BitmapFactory.decodeFile(path));
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        onTaskEnd();
    }

    /**
     * Reached from UrlTask.onCancelled(Void) through AsyncTask's default, so a cancelled task both
     * reports to the listener and destroys the WebView.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        onTaskEnd();
    }

    /**
     * Destroys the WebView on the main thread and clears the field, so late callbacks that check
     * webView for null skip their queries.
     */
    private void onTaskEnd() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Fields missing from shareData come back null, which replaces the "" defaults; a missing
     * image is kept as "".
     */
    private void handleShareData(String content) {
        try {
            // A parse failure is logged with the raw content, and any field not yet assigned keeps
            // its previous value.
            JSONObject jsonObject = JSON.parseObject(content);
            title = jsonObject.getString("tTitle");
            desc = jsonObject.getString("tContent");
            imageUrl = jsonObject.getString("tImgUrl");
            if (imageUrl == null) {
                imageUrl = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "handleShareData:" + content);
        }
    }
}
