/*
 * Binds the fragment_webview_x5 layout, pairing the com.tencent.smtt.sdk WebView with the
 * WebProgressBar under one RelativeLayout root. inflate creates the views and passes the root to
 * bind. bind looks each child up by ID in turn and builds the holder only when both are found.
 */
package com.sysarix.kuasheng.common.webivew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.webivew.R;
import com.sysarix.kuasheng.common.webview.ui.WebProgressBar;
import com.tencent.smtt.sdk.WebView;

public final class FragmentWebviewX5Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final WebView webviewDetail;
    public final WebProgressBar webviewProgress;

    private FragmentWebviewX5Binding(RelativeLayout relativeLayout, WebView webView, WebProgressBar webProgressBar) {
        this.rootView = relativeLayout;
        this.webviewDetail = webView;
        this.webviewProgress = webProgressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWebviewX5Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only to size the inflated root. The root is added to viewGroup only when
     * z is true.
     */
    public static FragmentWebviewX5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_webview_x5, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookup runs webview_detail, then webview_progress. i is updated before each find, so when
     * the WebView exists but the progress bar does not, the error message reports
     * webview_progress.
     */
    public static FragmentWebviewX5Binding bind(View view) {
        int i = R.id.webview_detail;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
        if (webView != null) {
            i = R.id.webview_progress;
            WebProgressBar webProgressBar = (WebProgressBar) ViewBindings.findChildViewById(view, i);
            if (webProgressBar != null) {
                return new FragmentWebviewX5Binding((RelativeLayout) view, webView, webProgressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
