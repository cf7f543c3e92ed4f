/*
 * Wraps the file preview layout and hands out typed references to its sixteen named child views
 * plus the root. A caller inflates through either inflate overload, which both end in bind, or
 * calls bind on a view it already has. bind looks up each view by id in a fixed order and builds
 * the object only if every lookup succeeds. Otherwise it throws naming the first missing id. Once
 * built, the fields never change, so callers can hold the binding for the life of the view.
 */
package com.sysarix.kuasheng.biz.filepreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.filepreview.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.RoundProgress;

public final class ActivityFilePreview1Binding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout
     * to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KyeActionBar actionBar;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final FrameLayout frv;

    @NonNull
    public final ImageView imagePreview;

    @NonNull
    public final ImageView ivDownloadCancel;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutDownloadProgress;

    @NonNull
    public final RelativeLayout layoutTipsBar;

    @NonNull
    public final RoundProgress rpDownloadProgress;

    @NonNull
    public final TextView tvExpiryFail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNetworkFailStopDownload;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTips;

    /**
     * Private so that every instance comes from bind, which has already checked each view for
     * null.
     */
    private ActivityFilePreview1Binding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar,
            @NonNull TextView btnConfirm, @NonNull FrameLayout frv, @NonNull ImageView imagePreview,
            @NonNull ImageView ivDownloadCancel, @NonNull ImageView ivIcon,
            @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutDownloadProgress,
            @NonNull RelativeLayout layoutTipsBar, @NonNull RoundProgress rpDownloadProgress,
            @NonNull TextView tvExpiryFail, @NonNull TextView tvName,
            @NonNull TextView tvNetworkFailStopDownload, @NonNull TextView tvProgress,
            @NonNull TextView tvSize, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnConfirm = btnConfirm;
        this.frv = frv;
        this.imagePreview = imagePreview;
        this.ivDownloadCancel = ivDownloadCancel;
        this.ivIcon = ivIcon;
        this.layoutContent = layoutContent;
        this.layoutDownloadProgress = layoutDownloadProgress;
        this.layoutTipsBar = layoutTipsBar;
        this.rpDownloadProgress = rpDownloadProgress;
        this.tvExpiryFail = tvExpiryFail;
        this.tvName = tvName;
        this.tvNetworkFailStopDownload = tvNetworkFailStopDownload;
        this.tvProgress = tvProgress;
        this.tvSize = tvSize;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilePreview1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilePreview1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the view is added at most once, by the branch
        // below, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_file_preview1, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilePreview1Binding bind(@NonNull View rootView) {
        // Each lookup stores its id so the missing one can be reported
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried. The only way out on success is the return inside, so the code after the block
        // runs only when a view is missing. Example: if iv_icon is absent, the first five lookups
        // pass, id is set to R.id.iv_icon, the null check breaks, and that name is reported.
        missingId: {
            // Lookups run in field order, and the first null stops the search, so at most one
            // missing id is reported even if several are absent.
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.frv;
            FrameLayout frv = ViewBindings.findChildViewById(rootView, id);
            if (frv == null) {
                break missingId;
            }

            id = R.id.image_preview;
            ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            id = R.id.iv_download_cancel;
            ImageView ivDownloadCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadCancel == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_download_progress;
            RelativeLayout layoutDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownloadProgress == null) {
                break missingId;
            }

            id = R.id.layout_tips_bar;
            RelativeLayout layoutTipsBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTipsBar == null) {
                break missingId;
            }

            id = R.id.rp_download_progress;
            // Lookup is generic, so the result is typed by the variable, here the custom
            // RoundProgress widget.
            RoundProgress rpDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (rpDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_expiry_fail;
            TextView tvExpiryFail = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryFail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_network_fail_stop_download;
            TextView tvNetworkFailStopDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkFailStopDownload == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view; the cast needs rootView to be a
            // LinearLayout, else ClassCastException.
            return new ActivityFilePreview1Binding((LinearLayout) rootView, actionBar, btnConfirm,
                    frv, imagePreview, ivDownloadCancel, ivIcon, layoutContent,
                    layoutDownloadProgress, layoutTipsBar, rpDownloadProgress, tvExpiryFail, tvName,
                    tvNetworkFailStopDownload, tvProgress, tvSize, tvTips);
        }
        // Turns the numeric id into its full resource name so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails right away here rather than later as a null field, since every
        // field is marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
