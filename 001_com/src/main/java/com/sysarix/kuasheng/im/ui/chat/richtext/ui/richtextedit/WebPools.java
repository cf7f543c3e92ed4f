/*
 * Keeps a process-wide queue of RichWebView instances so they can be reused across activities.
 * Every view is created on a MutableContextWrapper. acquireWebView points that wrapper at the
 * calling activity, and recycle points it back at the application context before queuing the view,
 * so a pooled view holds no activity. Views are handed out without calling init or loading a page.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit;

import android.app.Activity;
import android.content.MutableContextWrapper;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public class WebPools {
    private static WebPools mWebPools;
    /**
     * Only one WebPools can win the compare-and-set; mWebPools caches the winner for the fast
     * path.
     */
    private static final AtomicReference<WebPools> mAtomicReference = new AtomicReference<>();
    private Object lock = new Object();

    private final Queue<RichWebView> mWebViews = new LinkedBlockingQueue<>();

    private WebPools() {
    }

    public static WebPools getInstance() {
        // 重复检查直到实例已创建或本线程创建成功
        for (;;) {
            if (mWebPools != null) {
                return mWebPools;
            }

            // A thread that loses the race discards its new WebPools and loops until it sees the
            // winner's instance in mWebPools.
            if (mAtomicReference.compareAndSet(null, new WebPools())) {
                mWebPools = mAtomicReference.get();

                return mWebPools;
            }
        }
    }


    /**
     * 回收
     */
    public void recycle(RichWebView webView) {
        recycleInternal(webView);
    }


    /**
     * 获取webView
     */
    public RichWebView acquireWebView(Activity activity) {
        return acquireWebViewInternal(activity);
    }


    /**
     * 获取webView
     */
    private RichWebView acquireWebViewInternal(Activity activity) {

        // A pooled view is tried first; a new view is created only when the queue is empty.
        RichWebView webView = mWebViews.poll();

        // The cast in the else branch holds because recycle queues only views whose context is a
        // MutableContextWrapper.
        if (webView == null) {
            synchronized (lock) {
                MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(activity);
                webView = new RichWebView(mutableContextWrapper);
            }
        } else {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(activity);
        }


        return webView;
    }


    /**
     * 回收
     */
    private void recycleInternal(RichWebView webView) {

        if (webView == null) {
            return;
        }


        try {
            // Views built on any other context are not pooled and are simply dropped.
            if (webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) webView.getContext();

                // 将基础上下文替换为应用上下文
                mutableContextWrapper.setBaseContext(mutableContextWrapper.getApplicationContext());

                mWebViews.offer(webView);
            }

            // A view whose own context is an Activity would keep that activity alive, so this case
            // throws; the catch below only prints the exception.
            if (webView.getContext() instanceof Activity) {
                throw new RuntimeException("leaked");
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so recycle never throws to its caller.
            e.printStackTrace();
        }

    }
}
