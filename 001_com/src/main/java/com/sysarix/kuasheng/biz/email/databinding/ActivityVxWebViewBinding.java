/*
 * Binds the email web-view screen's layout: an action bar, a loading text, the email web view and
 * the root RelativeLayout. Inflate creates the layout and passes its root to bind. Bind checks
 * three children by id and fails with a NullPointerException naming the first absent one. The root
 * itself is exposed twice: once privately through getRoot and once as the public rootView field.
 * Both refer to the same object.
 */
package com.sysarix.kuasheng.biz.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.email.R;
import com.sysarix.kuasheng.biz.email.ui.web.KyeEmailWebView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityVxWebViewBinding implements ViewBinding {

    /**
     * The trailing underscore keeps this name apart from the public rootView field; both hold the
     * same view.
     */
    private final RelativeLayout rootView_;
    public final KyeActionBar actionBar;
    public final TextView loadingView;
    /**
     * Refers to the layout root itself, not a child, so it needs no id lookup in bind.
     */
    public final RelativeLayout rootView;
    public final KyeEmailWebView webView;

    private ActivityVxWebViewBinding(RelativeLayout rootView_, KyeActionBar actionBar,
            TextView loadingView, RelativeLayout rootView, KyeEmailWebView webView) {
        this.rootView_ = rootView_;
        this.actionBar = actionBar;
        this.loadingView = loadingView;
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns rootView_, which is the same object as the public rootView.
        return rootView_;
    }

    public static ActivityVxWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVxWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_vx_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVxWebViewBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.loadingView;
            TextView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root is taken as it is instead of being searched for, so this cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.web_view;
            KyeEmailWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Passing the root twice is what makes both fields point to one view.
            return new ActivityVxWebViewBinding((RelativeLayout) rootView, actionBar, loadingView,
                    rootView2, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
