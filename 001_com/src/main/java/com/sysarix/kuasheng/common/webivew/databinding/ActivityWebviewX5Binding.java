/*
 * Wraps the activity_webview_x5 layout. inflate builds the view tree, then bind resolves the
 * KyeActionBar and the webview_container FrameLayout by ID and stores them with the root
 * RelativeLayout. A missing view stops binding with a NullPointerException naming its resource, so
 * any returned object has all three views set.
 */
package com.sysarix.kuasheng.common.webivew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.webivew.R;

public final class ActivityWebviewX5Binding implements ViewBinding {
    public final KyeActionBar actionBar;
    private final RelativeLayout rootView;
    public final FrameLayout webviewContainer;

    private ActivityWebviewX5Binding(RelativeLayout relativeLayout, KyeActionBar kyeActionBar, FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.actionBar = kyeActionBar;
        this.webviewContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebviewX5Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false, as the one-argument inflate passes, the view stays detached and viewGroup may
     * be null. With z true it is added to viewGroup after inflation.
     */
    public static ActivityWebviewX5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_webview_x5, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityWebviewX5Binding bind(View view) {
        int i = R.id.action_bar;
        KyeActionBar kyeActionBar = (KyeActionBar) ViewBindings.findChildViewById(view, i);
        if (kyeActionBar != null) {
            i = R.id.webview_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                // The root is cast to RelativeLayout, so a layout whose root is another type fails
                // here with a ClassCastException.
                return new ActivityWebviewX5Binding((RelativeLayout) view, kyeActionBar, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
