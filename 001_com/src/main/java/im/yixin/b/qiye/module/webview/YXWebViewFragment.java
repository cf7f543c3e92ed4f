/*
 * Hosts a WebView page: it loads a first address, takes calls from page JavaScript, and drives the
 * hosting activity's title bar and back key. Addresses that need a sign-in ticket are sent through
 * mOauth, which calls a listener back with a ticket-bearing address to load. Script calls arrive
 * as messages on jsApiHandler and are turned into JsAction objects, but only "init" runs until a
 * server check reported through onReceiveRemote sets canUselocalMethod. Each new navigation clears
 * that permission and the title state. Subclasses implement init, and in the shown code mOption
 * and mOauth must be set (parseIntentParam, loadData) before any page loads.
 */
package im.yixin.b.qiye.module.webview;

import com.sysarix.kuasheng.biz.h5.manager.WebViewHelper;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torrelia.im.network.network.RequestBuilder;
import com.sysarix.lib.location.LocationSearchAdapter;

import im.yixin.b.qiye.common.location.LocationHelper;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.TrigleLoadingView;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.webview.Validation.IOauth;
import im.yixin.b.qiye.module.webview.Validation.OnGetTicketListener;
import im.yixin.b.qiye.module.webview.Validation.TicketOauth;
import im.yixin.b.qiye.module.webview.action.JsAction;
import im.yixin.b.qiye.module.webview.action.JsActionManager;
import im.yixin.b.qiye.network.http.trans.ValidateJsTrans;
import im.yixin.qiye.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * WebViewFragment 基类
 */

public abstract class YXWebViewFragment extends TFragment {
    /**
     * Log tag passed to LogUtil when starting an outside activity fails.
     */
    public static final String TAG = "YXWebViewFragment";

    /**
     * Argument key under which parseIntentParam reads the serialized Option.
     */
    public static final String EXTRA_PARAM = "EXTRA_PARAM";
    public static final String STYLE = "style";
    public static final String RESULT_EXTRA_JSON_PARAMS = "RESULT_EXTRA_JSON_PARAMS";

    /** ————————————————styles—————————————— */
    public static final int STYLE_NAMORL = 0;

    public static final int STYLE_CONTACT = 2;

    public static final int STYLE_EXCEPT = 3;

    public static final int STYLE_APP = 4;

    /** --------------------View-------------------- */
    protected ProgressBar mProgressBar;
    protected VideoEnabledWebChromeClient chromeClient;
    protected ViewGroup videoContainer;
    protected ViewGroup contentView;
    protected ViewGroup netErrorView;
    protected WebView mWebView;
    protected View mProgressLayer;
    protected TrigleLoadingView trigleLoadingView;

    /** --------------------标题栏交互Handler-------------------- */
    protected WebViewTitle mWebViewTitle;

    /** --------------------相关之业务-------------------- */
    protected Option mOption;

    protected JsApi jsApi;
    protected boolean hasTitle;
    protected boolean hasSetTitle;
    protected boolean isBackLocked;
    protected boolean canUselocalMethod;
    protected IOauth mOauth;
    protected int jsId;

    /**
     * Starts at 2 and is only stored and read back through setWebViewFrontSize and
     * getWebViewFrontSize; nothing here applies it to the WebView.
     */
    protected int mWebViewFrontSize = 2;

    /**
     * Last page markup sent back by InJavaScriptLocalObj.showSource after a page finishes loading,
     * or null before any page finishes.
     */
    private String mWebHtmlContent;

    /**
     * Image addresses used by previewImage to open the gallery at the clicked image; filled by a
     * "getImageUrls" script call.
     */
    private ArrayList<String> images;

    /**
     * Replaces the list's contents with the "imgUrls" array from the message's JSON params. If
     * that key is absent, the previous list is kept as it was, so a later preview can still use
     * it.
     */
    private void getImagesInPage(JSMessage jsMessage) {
        JSONObject jsonObj = JSON.parseObject(jsMessage.params);
        JSONArray imgUrls = jsonObj.getJSONArray("imgUrls");
        if (imgUrls != null) {
            if (images == null) {
                images = new ArrayList<>();
            } else {
                images.clear();
            }
            for (int i = 0; i < imgUrls.size(); i++) {
                images.add(imgUrls.getString(i));
            }
        }
    }

    /**
     * JsActionManager picks the action for the message; a null result means no action matches and
     * the call is dropped without notice.
     */
    protected void handlerJsApi(JSMessage message) {
        JsAction action = JsActionManager.createAction(this, message);
        if (action != null) {
            action.excute();
        }
    }

    /**
     * Runs on the thread whose looper the handler was built on, so script calls reach the views on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    protected Handler jsApiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 carries a JSMessage; any other what is ignored.
            if (msg.what == 0) {
                JSMessage message = (JSMessage) msg.obj;
                // "init" always runs, even before the server check, and its exceptions are not
                // caught here.
                if ("init".equals(message.methodName)) {
                    handlerJsApi(message);
                }
                // Image lists are stored whatever the check says; when canUselocalMethod is true,
                // the same message also goes on to the action path below.
                if ("getImageUrls".equals(message.methodName)) {
                    getImagesInPage(message);
                }
                // Every other method needs the server check first; resetFlag clears it on each
                // navigation, so a new page must pass the check again. Errors thrown by these
                // actions are printed and swallowed.
                if (canUselocalMethod && !"init".equals(message.methodName)) {
                    try {
                        handlerJsApi(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Runs 600 ms after the last progress report of 100 (see handlePageFinish). It hides the
     * app-style loading layer, fills in a title if the page script set none, and tells the title
     * bar that loading finished.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            // Undoes the layer that loadFirstUrl shows for STYLE_APP pages.
            if (mOption != null && mOption.type == STYLE_APP) {
                mProgressLayer.setVisibility(View.GONE);
            }

            // A title set through seTitleByJssdk raises hasSetTitle, so the page's own title does
            // not replace it.
            if (!hasSetTitle) {
                setDefaultTitle();
            }

            if (hasTitle) {
                mWebViewTitle.afterLoaded();
            }
        }
    };

    /**
     * Sends a result to the page callback with the given id; calls made after clear has dropped
     * jsApi are ignored.
     */
    public void jsApiOnCallback(int responseId, JSONObject result) {
        if (jsApi != null) {
            jsApi.onCallback(result, responseId);
        }
    }

    /**
     * Does not call super; every result goes to JsActionManager, which passes it to the action
     * that started the request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsActionManager.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_web_view, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Must run before loadFirstUrl or any navigation, because both use mOauth without a null
     * check.
     */
    protected void loadData() {
        mOauth = new TicketOauth();
    }

    /**
     * When the network is down, the error view is shown instead and nothing loads.
     */
    protected void loadFirstUrl(final String url) {
        if (!isNetAvailableElseToast()) {
            showErrorViews();
            return;
        }

        // STYLE_APP pages get a spinning full layer; the delayed runnable hides it once loading
        // settles.
        if (mOption.type == STYLE_APP) {
            mProgressLayer.setVisibility(View.VISIBLE);
            trigleLoadingView.startSpinning();
        }

        // Ordinary addresses load directly. FN web-app and OAuth addresses first ask for a ticket
        // and load the address with the ticket appended. If the ticket request fails, the bare
        // address loads, so the page opens either way.
        if (!FNUrlUtil.isFnWebAPP(url) && !FNUrlUtil.isOauthUrl(url)) {
            mWebView.loadUrl(url);
            return;
        }

        mOauth.setOnGetTicketListener(new OnGetTicketListener() {
            @Override
            public void onReceiveTicket(String ticket) {
                String tiketUrl = FNUrlUtil.urlAppendsTicket(url, ticket);
                mWebView.loadUrl(tiketUrl);
            }

            @Override
            public void onError() {
                mWebView.loadUrl(url);
            }
        });
        mOauth.requestTicket(url);
    }

    /**
     * Needs getView() to be non-null, so it can only run after onCreateView. The JS bridge is
     * registered before the clients are set, and setChromeClient must come first because
     * onBackPressed uses chromeClient.
     */
    protected void initView() {
        mProgressBar = (ProgressBar) getView().findViewById(R.id.webview_content_progress);
        mProgressLayer = getView().findViewById(R.id.progress_layer);
        trigleLoadingView = (TrigleLoadingView) getView().findViewById(R.id.progress_layer_tri);

        videoContainer = (ViewGroup) getView().findViewById(R.id.fullscreen_view);
        contentView = (ViewGroup) getView().findViewById(R.id.content_view);
        mWebView = (WebView) getView().findViewById(R.id.webview);

        // Settings and third-party cookies are set before any page loads.
        WebViewConfig.setWebSettings(getContext(), mWebView.getSettings());
        WebViewConfig.setAcceptThirdPartyCookies(mWebView);

        // jsApi is shared through getInstance; registering points its messages at this fragment's
        // handler and WebView.
        jsApi = JsApi.getInstance();
        jsApi.registerJsApi(jsApiHandler, mWebView);

        setChromeClient();

        setBaseWebViewClient();

        // The WebView does not download files; any download link opens in the system browser
        // instead.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                if (!TextUtils.isEmpty(url)) {
                    openUrlInSystemBrowser(url);
                }
            }
        });
    }

    /**
     * An empty address falls back to the page now shown; if that is also empty, nothing opens.
     */
    protected void openUrlInSystemBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            url = mWebView.getUrl();
        }

        if (!TextUtils.isEmpty(url)) {
            WebViewHelper.openBrowser(getContext(), url);
        }
    }

    /**
     * Builds the chrome client from the content and full-screen containers and a loading view for
     * video. It also hooks progress, script prompts, dialogs, console output and location prompts.
     */
    protected void setChromeClient() {
        View videoLoadingProgressView = LayoutInflater.from(getContext())
                .inflate(R.layout.round_loading_progress_bar, mWebView, false);
        // The loading view is inflated with mWebView as parent only for layout params (attach is
        // false).
        chromeClient = new VideoEnabledWebChromeClient(contentView, videoContainer,
                videoLoadingProgressView, mWebView) {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                alertGeoDialog(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress value also goes to jsApi.loadReady, including 100.
                super.onProgressChanged(view, newProgress);
                // 加载完毕
                if (newProgress == 100) {
                    // Progress 100 can be reported more than once per page; handlePageFinish
                    // restarts its 600 ms delay each time, so the title update runs once after the
                    // last report.
                    mProgressBar.setVisibility(View.INVISIBLE);
                    // 标题确认
                    handlePageFinish();
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }

                if (jsApi != null) {
                    jsApi.loadReady(getContext(), newProgress);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                // Prompts that jsApi recognises as bridge calls are confirmed and consumed; all
                // other prompts get the default WebView handling.
                if (jsApi != null && jsApi.hijackJsPrompt(message)) {
                    result.confirm();
                    return true;
                }

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsAlert(final WebView view, String url, String message,
                                     final JsResult result) {
                // Page alert and confirm boxes are never shown; cancel returns control to the page
                // at once, and confirm() gets false.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                result.cancel();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Returning true marks each console message as handled, so none is passed on to
                // the default console handling.
                return true;
            }
        };

        mWebView.setWebChromeClient(chromeClient);
    }

    protected void setBaseWebViewClient() {
        // Registers the object page scripts reach as window.local_obj; onPageFinished uses it to
        // send back the page markup.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 回传页面 html 内容至 InJavaScriptLocalObj
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                // After the markup capture, pages that LocationSearchAdapter recognises also get a
                // script built from RequestBuilder's parameters.
                if (LocationSearchAdapter.isTargetUrl(url)) {
                    view.loadUrl(LocationSearchAdapter.buildJsUrl(RequestBuilder.getParams()));
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On a load error the app-style loading layer is hidden. When the device is still
                // online, the default handling runs. When offline, the WebView is given an empty
                // address and the error view is laid over the content.
                mProgressLayer.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    super.onReceivedError(view, request, error);
                } else {
                    // Same offline handling as the request-based overload above, for the older
                    // error callback.
                    loadURL("");
                    showErrorViews();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                mProgressLayer.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                } else {
                    loadURL("");
                    showErrorViews();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A new navigation cancels the pending title update from the previous page.
                jsApiHandler.removeCallbacks(runnable);
                // tel addresses go to a dialer through startViewActivity. If no app handles them,
                // false lets the WebView try to load them itself.
                if (url.startsWith("tel")) {
                    return startViewActivity(url);
                }
                // Image clicks are reported by the page as a fake address and never load.
                if (url.startsWith("qyyx:imageClick:")) {
                    previewImage(url);
                    return true;
                }
                // Title and permission state are cleared before the new page loads, so the
                // script-set title and the check result from the last page do not carry over.
                resetHeader();

                resetFlag();

                // OAuth addresses are held back while a ticket is fetched, then loaded through
                // loadURL with the ticket, or without it on error.
                if (FNUrlUtil.isOauthUrl(url)) {
                    mOauth.setOnGetTicketListener(new OnGetTicketListener() {
                        @Override
                        public void onReceiveTicket(String ticket) {
                            String tiketUrl = FNUrlUtil.urlAppendsTicket(url, ticket);
                            loadURL(tiketUrl);
                        }

                        @Override
                        public void onError() {
                            loadURL(url);
                        }
                    });
                    mOauth.requestTicket(url);
                    return true;
                }
                // false lets the WebView load the address itself.
                return false;
            }
        });
    }


    /**
     * 预览图片
     *
     * @param imageUrl
     */
    private void previewImage(String imageUrl) {
        // "qyyx:imageClick:" is 16 characters long, so substring(16) leaves only the image
        // address. If that address is in the list from getImageUrls, the gallery opens there; for
        // example, with [a, b, c] a click on b opens at index 1. An address not in the list
        // replaces the list with just itself, opening [d] at index 0.
        int index = 0;
        // 去掉 "qyyx:imageClick:" 前缀
        imageUrl = imageUrl.substring(16);
        if (images == null || images.size() <= 0) {
            images = new ArrayList<>();
            images.add(imageUrl);
        } else {
            boolean flag = false;
            for (int i = 0; i < images.size(); i++) {
                if (imageUrl.equals(images.get(i))) {
                    flag = true;
                    index = i;
                    break;
                }
            }
            // The list is replaced rather than cleared, so a list built earlier is not changed in
            // place.
            if (flag == false) {
                images = new ArrayList<>();
                images.add(imageUrl);
            }
        }
        PreviewUrlOrFileActivity.start(getActivity(), images, index);
    }

    /**
     * Removes and reposts the runnable, so only the last report within 600 ms leads to the title
     * update.
     */
    protected void handlePageFinish() {
        jsApiHandler.removeCallbacks(runnable);
        jsApiHandler.postDelayed(runnable, 600);
    }

    /**
     * Returns true when the address cannot be parsed as an intent, which counts that failure as
     * handled. Returns false when no activity resolves it or starting it throws.
     */
    protected boolean startActivityViaUrl(String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (Throwable e) {
            LogUtil.error(TAG, "startActivityViaUrl", e);
            return true;
        }
        if (intent != null) {
            if (getContext().getPackageManager().resolveActivity(intent, 0) != null) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component leaves only the intent's action, data and categories to
                // pick the target app.
                intent.setComponent(null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    return getActivity().startActivityIfNeeded(intent, -1);
                } catch (Throwable e) {
                    LogUtil.error(TAG, "startActivityViaUrl", e);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns false when no activity can handle the address or starting it fails; the caller then
     * leaves the address to the WebView.
     */
    private boolean startViewActivity(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (getContext().getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            return getActivity().startActivityIfNeeded(intent, -1);
        } catch (Throwable e) {
            LogUtil.error(TAG, "startViewActivity", e);
            return false;
        }
    }

    public View getWebView() {
        return mWebView;
    }

    /**
     * No network check; loadWebpageContent is the checked variant.
     */
    protected void loadURL(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * 定位权限确认弹框
     *
     * @param origin
     * @param callback
     */
    protected void alertGeoDialog(final String origin, final GeolocationPermissions.Callback callback) {
        // Leaves the prompt unanswered when the fragment is already gone.
        if (isDestroyed()) {
            return;
        }
        ConfirmDialog.create(getContext(), "", origin + " 请求您的地理位置", true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                // The third argument false means the answer is not kept for later requests from
                // this origin, so each request asks again.
                callback.invoke(origin, true, false);
            }

            @Override
            public void doCancelAction() {
                callback.invoke(origin, false, false);
            }
        }).show();
    }

    /**
     * Called from onActivityCreated. Subclasses are expected to read arguments, set up views and
     * data, and start loading here.
     */
    abstract public void init();

    /**
     * A no-op before the first error view is built; after that it removes the last view that
     * getNetErrorView built.
     */
    protected void removeNetErrorView() {
        if (netErrorView != null) {
            contentView.removeView(netErrorView);
        }
    }

    /**
     * Inflates a new view on each call and keeps it in netErrorView so removeNetErrorView can find
     * it. Its button calls refreshWebview.
     */
    protected View getNetErrorView() {
        netErrorView = (ViewGroup) View.inflate(getContext(), R.layout.webview_no_network, null);
        netErrorView.findViewById(R.id.error_ui_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshWebview();
            }
        });
        return netErrorView;
    }

    /**
     * Does nothing offline. An empty or about: address counts as a broken state: the WebView goes
     * back if it has history, otherwise the Option's starting address loads again.
     */
    public void refreshWebview() {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            return;
        }

        resetHeader();

        resetFlag();

        String currentUrl = mWebView.getUrl();
        if (TextUtils.isEmpty(currentUrl) || currentUrl.startsWith("about:")) { // 校验 about:blank 等异常状况
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                removeNetErrorView();
                return;
            } else {// 不可退格页面 继续重刷
                // Needs mOption, set by parseIntentParam; the first page is reloaded when there is
                // no history to return to.
                currentUrl = mOption.url;
            }
        }

        removeNetErrorView();
        loadWebpageContent(currentUrl);
    }

    /**
     * Same as refreshWebview except that the title bar and permission state are kept.
     */
    public void refreshContent() {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            return;
        }

        String currentUrl = mWebView.getUrl();
        if (TextUtils.isEmpty(currentUrl) || currentUrl.startsWith("about:")) { // 校验 about:blank 等异常状况
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                removeNetErrorView();
                return;
            } else {// 不可退格页面 继续重刷
                currentUrl = mOption.url;
            }
        }

        removeNetErrorView();
        loadWebpageContent(currentUrl);
    }

    /**
     * Offline, shows the error view instead of loading.
     */
    public void loadWebpageContent(String url) {
        if (isNetAvailableElseToast()) {
            mWebView.loadUrl(url);
        } else {
            showErrorViews();
        }
    }

    /**
     * Any earlier error view is removed first, so repeated errors never stack more than one view.
     */
    public void showErrorViews() {
        removeNetErrorView();
        contentView
                .addView(getNetErrorView(), ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * When the network is unavailable, NetworkUtils shows the user a toast message.
     */
    protected boolean isNetAvailableElseToast() {
        return NetworkUtils.isNetworkAvailableWithToast(getContext());
    }

    /**
     * Clears the back-key lock and the script permission; callers run it before each new page.
     */
    protected void resetFlag() {
        isBackLocked = false;
        canUselocalMethod = false;
    }

    /** 启动参数 */
    protected void parseIntentParam() {
        // Reads the Option under EXTRA_PARAM. The title bar is used only when the hosting activity
        // implements WebViewTitle; otherwise hasTitle stays false and every title call becomes a
        // no-op.
        mOption = (Option) getArguments().getSerializable(EXTRA_PARAM);
        FragmentActivity ac = getActivity();
        if (ac instanceof WebViewTitle) {
            hasTitle = true;
            mWebViewTitle = (WebViewTitle) ac;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    /**
     * Detaches both clients and drops the handler and bridge so they stop reaching this fragment.
     * It also stops and releases the shared LocationHelper client, clears its static instance, and
     * blanks the account identifier.
     */
    protected void clear() {
        JsActionManager.getInstance(this).clear();
        mWebView.setWebViewClient(null);
        mWebView.setWebChromeClient(null);
        jsApiHandler = null;
        jsApi = null;

        if (LocationHelper.instance != null) {
            if (LocationHelper.instance.locationClient != null) {
                if (LocationHelper.instance.locationClient.isStarted()) {
                    LocationHelper.instance.locationClient.stopLocation();
                }
                LocationHelper.instance.locationClient.onDestroy();
                LocationHelper.instance.locationClient = null;
                LocationHelper.instance.listener = null;
            }
            LocationHelper.instance = null;
        }

        AccountHelper.setIdentifier("");// 清除信息类标识
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // A remote with what 2000 and action 2016 is passed to JsActionManager as request code 7,
        // carrying the remote under "downPackage".
        if (r.what == 2000 && r.action == 2016) {
            Intent intent = new Intent();
            intent.putExtra("downPackage", r);
            JsActionManager.getInstance(this).onActivityResult(7, Activity.RESULT_OK, intent);
        }
        // Every remote is also offered to mOauth, which picks out ticket replies for the pending
        // listener.
        mOauth.receiveTicket(r);
        // A remote with what 2000 and action 2030 carries the server check for script calls. A
        // reply of "1" sets canUselocalMethod to true; any other number, or a failed request,
        // leaves it false with state 0 or that number. The result then goes to request code 3 as
        // "state".
        if (r.what == 2000
                && r.action == 2030) {// APP方法后台校验结果
            ValidateJsTrans t = (ValidateJsTrans) r.getObject();
            int canUse = 0;

            if (t.isSuccess()) {
                canUse = Integer.parseInt((String) t.getResData());
                if (canUse == 1) {// 可以使用
                    canUselocalMethod = true;
                } else {
                    canUselocalMethod = false;
                }

            } else {
                canUselocalMethod = false;
            }
            Intent data = new Intent();
            data.putExtra("state", canUse);
            JsActionManager.getInstance(this).onActivityResult(3, Activity.RESULT_OK, data);
        }
    }

    /**
     * Returns "" instead of null when the WebView has no address yet.
     */
    public String getCurrentUrl() {
        String currentUrl = mWebView.getUrl();
        if (TextUtils.isEmpty(currentUrl)) {
            return "";
        }
        return currentUrl;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JsActionManager.getInstance(this).onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * When the chrome client's onBackPressed returns true, the activity closes. Otherwise, if the
     * page locked the back key, the press is reported to its callback with code 200 and nothing
     * else happens. Without a lock, the WebView goes back through its history, and closes when
     * there is none.
     */
    public void onBackPressed() {
        boolean back = chromeClient.onBackPressed();

        if (back) {
            close();
        } else {
            if (isBackLocked) {
                JSONObject result = new JSONObject();
                result.put("code", 200);
                jsApiOnCallback(jsId, result);
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    close();
                }
            }
        }
    }

    /** --------------------标题栏-------------------- */
    public void resetHeader() {
        // Clearing hasSetTitle lets the delayed runnable apply the page title again after the next
        // load.
        if (hasTitle) {
            hasSetTitle = false;
            mWebViewTitle.resetTitleUi();
        }
    }

    public void setTitleBgColor(String color) {
        if (hasTitle) {
            mWebViewTitle.setTitleBgColor(color);
        }
    }

    /**
     * Sets hasSetTitle even without a title bar, so the delayed default title never overrides a
     * script title.
     */
    public void seTitleByJssdk(String title) {
        hasSetTitle = true;
        if (hasTitle && mWebViewTitle != null) {
            mWebViewTitle.setTitle(title);
        }
    }

    public void setDefaultTitle() {
        if (mWebViewTitle == null) {
            return;
        }
        String title = mWebView.getTitle();
        if (TextUtils.isEmpty(title)) {
            mWebViewTitle.setTitle(null);
        } else if (title.startsWith("http") || title.startsWith("www.") || title.endsWith("html")
                || title.startsWith("about")) {
            mWebViewTitle.setTitle(null);
        } else {
            mWebViewTitle.setTitle(mWebView.getTitle());
        }
    }

    /**
     * An empty item array with show decides only whether the more menu is visible.
     */
    public void setOptionMenuVisible(boolean show) {
        builtMoreMenu(show, new int[0]);
    }

    public void builtMoreMenu(boolean show, int[] items) {
        if (hasTitle && mWebViewTitle != null) {
            mWebViewTitle.builtMoreMenu(show, items);
        }
    }

    /**
     * Loads an empty address before finishing the activity, so the page is replaced on the way
     * out.
     */
    public void close() {
        if (mWebView != null) {
            mWebView.loadUrl("");
        }
        getActivity().finish();
    }

    /**
     * Keeps the callback id that onBackPressed reports to while the lock is on.
     */
    public void setBackLocked(int jsId, boolean is) {
        this.jsId = jsId;
        isBackLocked = is;
    }

    public void setFistVisible(boolean show, JSONObject result) {
        if (hasTitle && mWebViewTitle != null) {
            mWebViewTitle.setFistVisible(show, result);
        }
    }

    public void setSecondVisible(boolean show, JSONObject result) {
        if (hasTitle && mWebViewTitle != null) {
            mWebViewTitle.setSecondVisible(show, result);
        }
    }

    public void setWebViewFrontSize(int size) {
        mWebViewFrontSize = size;
    }

    public int getWebViewFrontSize() {
        return mWebViewFrontSize;
    }

    public void setWebTextSize(WebSettings.TextSize textSize) {
        mWebView.getSettings().setTextSize(textSize);
    }

    /** Tells the app's screens (as TActionBarActivity.notifyUI does). */
    public void notifyUI(int reason, int pid, Serializable data) {
        // Passes the event straight to EventDispatcher.dispatch with the same reason, id and data.
        EventDispatcher.dispatch(reason, pid, data);
    }

    /**
     * Null until a page finishes loading and its script reports back.
     */
    public String getWebHtmlContent() {
        return mWebHtmlContent;
    }

    /**
     * Exposed to page scripts as local_obj. showSource is called from the WebView's JavaScript
     * thread, not the main thread. It stores the markup that onPageFinished sends, wrapped in head
     * tags.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public final void showSource(String html) {
            mWebHtmlContent = html;
        }
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Launch settings read from the fragment arguments under EXTRA_PARAM. In the shown code only
     * url (the fallback address) and type (checked against STYLE_APP) are read.
     */
    public static final class Option implements Serializable {
        private static final long serialVersionUID = 4839704591974125862L;
        /** 加载地址 */
        public String url;

        /** @param type 页面样式 */
        public int type;

        /** @param clearCookie 是否需要先先清除cookie */
        public boolean clearCookie;

        /** @param track 是否需要埋点统计 */
        public boolean track;

        /**
         * @param needNewWhenLink 跳外链？
         */
        public boolean needNewWhenLink;

        /** @param searchKey 搜索关键字的 KEY值 */
        public String searchKey;

        /** @param appid 应用appid */
        public String appid;

        /** @param newTask 是否为单独的task */
        public boolean newTask;

        /** @param reqCode 期望结果的请求码 */
        public int reqCode;

        /** @param extraJsonParam 扩展的json数据 */
        public JSONObject extraJsonParam;

        public boolean showContactDialog;
    }
}
