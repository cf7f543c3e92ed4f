/*
 * Wraps the activity_profile_card_score layout so callers reach its fifteen named child views as
 * typed final fields instead of looking them up by id again and again. A caller either inflates
 * the layout through one of the two inflate overloads or passes an already inflated root to bind.
 * Both paths end in bind, which resolves every child first and only then builds the object through
 * the private constructor. A missing child makes bind throw, so a partly filled binding is never
 * returned. The fields are final, so each binding keeps the views it found at bind time.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.widget.CornersWebView;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.scoreview.ScoreViewV1;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityProfileCardScoreBinding implements ViewBinding {
    /**
     * The layout's top view. It is private and reached only through getRoot, and bind fills it by
     * casting the view it receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final ConstraintLayout headContent1;

    @NonNull
    public final MaskImageView headImageView;

    @NonNull
    public final ImageView headShadow;

    @NonNull
    public final ImageView ivScoreRaw;

    @NonNull
    public final LinearLayoutCompat llContainer;

    @NonNull
    public final RelativeLayout llScoreRecyclerContainer;

    @NonNull
    public final ImageView metalHeadFrame;

    @NonNull
    public final RecyclerView rvScoreRecycler;

    @NonNull
    public final ScoreViewV1 scoreView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final KyeActionBar topBar;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final CornersWebView webChart;

    @NonNull
    public final ProgressBar webProgress;

    /**
     * Private, so instances come only from bind, which passes each view after checking it is
     * non-null. The constructor stores the references as they are.
     */
    private ActivityProfileCardScoreBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cardName, @NonNull ConstraintLayout headContent1,
            @NonNull MaskImageView headImageView, @NonNull ImageView headShadow,
            @NonNull ImageView ivScoreRaw, @NonNull LinearLayoutCompat llContainer,
            @NonNull RelativeLayout llScoreRecyclerContainer, @NonNull ImageView metalHeadFrame,
            @NonNull RecyclerView rvScoreRecycler, @NonNull ScoreViewV1 scoreView,
            @NonNull ScrollView scrollView, @NonNull KyeActionBar topBar, @NonNull TextView tvNoData,
            @NonNull CornersWebView webChart, @NonNull ProgressBar webProgress) {
        this.rootView = rootView;
        this.cardName = cardName;
        this.headContent1 = headContent1;
        this.headImageView = headImageView;
        this.headShadow = headShadow;
        this.ivScoreRaw = ivScoreRaw;
        this.llContainer = llContainer;
        this.llScoreRecyclerContainer = llScoreRecyclerContainer;
        this.metalHeadFrame = metalHeadFrame;
        this.rvScoreRecycler = rvScoreRecycler;
        this.scoreView = scoreView;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.tvNoData = tvNoData;
        this.webChart = webChart;
        this.webProgress = webProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileCardScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileCardScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachToRoot is false. With true, inflate would return parent instead of the layout's
        // own root, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.activity_profile_card_score, parent, false);
        // Attaching by hand after inflation keeps root as the layout's own view while still
        // honouring attachToParent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileCardScoreBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // break missingId jumps past the return to the name lookup and throw after the block. So
        // the block exits without throwing only through the return.
        missingId: {
            id = R.id.card_name;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.head_content1;
            ConstraintLayout headContent1 = ViewBindings.findChildViewById(rootView, id);
            if (headContent1 == null) {
                break missingId;
            }

            id = R.id.headImageView;
            MaskImageView headImageView = ViewBindings.findChildViewById(rootView, id);
            if (headImageView == null) {
                break missingId;
            }

            // The order of checks decides which id is reported. If head_shadow and web_progress
            // are both absent, the search stops at head_shadow, the fifth check, and web_progress
            // is never named.
            id = R.id.head_shadow;
            ImageView headShadow = ViewBindings.findChildViewById(rootView, id);
            if (headShadow == null) {
                break missingId;
            }

            id = R.id.iv_score_raw;
            ImageView ivScoreRaw = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreRaw == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_score_recycler_container;
            RelativeLayout llScoreRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
            if (llScoreRecyclerContainer == null) {
                break missingId;
            }

            id = R.id.metalHeadFrame;
            ImageView metalHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (metalHeadFrame == null) {
                break missingId;
            }

            id = R.id.rv_score_recycler;
            RecyclerView rvScoreRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rvScoreRecycler == null) {
                break missingId;
            }

            id = R.id.score_view;
            ScoreViewV1 scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.topBar;
            KyeActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.webChart;
            CornersWebView webChart = ViewBindings.findChildViewById(rootView, id);
            if (webChart == null) {
                break missingId;
            }

            id = R.id.web_progress;
            ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
            if (webProgress == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only once every child is found. A root of another
            // type therefore fails here with ClassCastException, not with the missing-view
            // message.
            return new ActivityProfileCardScoreBinding((RelativeLayout) rootView, cardName,
                    headContent1, headImageView, headShadow, ivScoreRaw, llContainer,
                    llScoreRecyclerContainer, metalHeadFrame, rvScoreRecycler, scoreView,
                    scrollView, topBar, tvNoData, webChart, webProgress);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
