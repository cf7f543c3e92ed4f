/*
 * Binds the email list screen's layout: an action bar, an empty-state panel with its image, a
 * SmartRefreshLayout with a RecyclerView, two tab frames and a tips text. Inflate creates the
 * layout and passes its root to bind. Bind looks up all eight children by id and throws a
 * NullPointerException naming the first one it cannot find. Only when every lookup succeeds does
 * it cast the root to LinearLayout and build the holder, so callers get either a complete set of
 * final fields or an exception.
 */
package com.sysarix.kuasheng.biz.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.email.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEmailListBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; the children are public final fields.
     */
    private final LinearLayout rootView;
    public final KyeActionBar actionBar;
    public final ImageView ivEmpty;
    public final LinearLayout layoutEmpty;
    /**
     * The refresh container and the list are separate fields, so callers can set up
     * pull-to-refresh and the adapter independently.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rv;
    public final FrameLayout tabEmail;
    public final FrameLayout tabWrite;
    public final TextView tvTips;

    private ActivityEmailListBinding(LinearLayout rootView, KyeActionBar actionBar, ImageView ivEmpty,
            LinearLayout layoutEmpty, SmartRefreshLayout refreshLayout, RecyclerView rv,
            FrameLayout tabEmail, FrameLayout tabWrite, TextView tvTips) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tabEmail = tabEmail;
        this.tabWrite = tabWrite;
        this.tvTips = tvTips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEmailListBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false means no container layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    public static ActivityEmailListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects,
        // not the parent. Attaching happens manually below.
        View root = inflater.inflate(R.layout.activity_email_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so the id checks apply whether or not the view was
        // attached.
        return bind(root);
    }

    public static ActivityEmailListBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id tracks the current lookup so the error below can name the exact missing view.
        missingId: {
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tab_email;
            FrameLayout tabEmail = ViewBindings.findChildViewById(rootView, id);
            if (tabEmail == null) {
                break missingId;
            }

            id = R.id.tab_write;
            FrameLayout tabWrite = ViewBindings.findChildViewById(rootView, id);
            if (tabWrite == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast only after all children are found; a root that is not a
            // LinearLayout throws ClassCastException.
            return new ActivityEmailListBinding((LinearLayout) rootView, actionBar, ivEmpty,
                    layoutEmpty, refreshLayout, rv, tabEmail, tabWrite, tvTips);
        }
        // The resource name, rather than the raw int, goes into the message so the missing view
        // can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
