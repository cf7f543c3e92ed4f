/*
 * Wraps the fragment_special_account_card layout, exposing its FrameLayout root and ten child
 * views as final typed fields. Callers either inflate the layout or bind an existing root; both
 * paths check all ten children in order before the private constructor runs. bind throws on the
 * first child it cannot find, so a returned binding never holds a null view. Ids such as
 * btn_enter, card_name and headImageView are the same R constants used by other bindings here, but
 * each search stays inside the given root's tree.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class FragmentSpecialAccountCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final KyeActionBar actionBar;

    @NonNull
    public final TextView btnEnter;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView divider;

    @NonNull
    public final MaskImageView headImageView;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final ImageView itemTitleIcon;

    /**
     * viewStatus and waterMarkLayout are both typed as plain View, so bind accepts any view class
     * under those ids.
     */
    @NonNull
    public final View viewStatus;

    @NonNull
    public final View waterMarkLayout;

    /**
     * Private, so instances come only from bind, which passes only views it has confirmed are
     * non-null.
     */
    private FragmentSpecialAccountCardBinding(@NonNull FrameLayout rootView,
            @NonNull KyeActionBar actionBar, @NonNull TextView btnEnter,
            @NonNull TextView cardName, @NonNull TextView divider,
            @NonNull MaskImageView headImageView, @NonNull TextView itemDesc,
            @NonNull TextView itemTitle, @NonNull ImageView itemTitleIcon,
            @NonNull View viewStatus, @NonNull View waterMarkLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnEnter = btnEnter;
        this.cardName = cardName;
        this.divider = divider;
        this.headImageView = headImageView;
        this.itemDesc = itemDesc;
        this.itemTitle = itemTitle;
        this.itemTitleIcon = itemTitleIcon;
        this.viewStatus = viewStatus;
        this.waterMarkLayout = waterMarkLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpecialAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpecialAccountCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent;
        // attachment is then done by hand.
        View root = inflater.inflate(R.layout.fragment_special_account_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpecialAccountCardBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // break missingId leaves the block past the return, so execution reaches the throw below
        // only when a child is missing.
        missingId: {
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            // This lookup stays within this rootView's tree, so a card_name view in another layout
            // is never picked up here.
            id = R.id.card_name;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.divider;
            TextView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.headImageView;
            MaskImageView headImageView = ViewBindings.findChildViewById(rootView, id);
            if (headImageView == null) {
                break missingId;
            }

            id = R.id.item_desc;
            TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_title_icon;
            ImageView itemTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleIcon == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = R.id.waterMarkLayout;
            View waterMarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (waterMarkLayout == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after every child is found, so a root of another type
            // fails with ClassCastException, not with the missing-view message.
            return new FragmentSpecialAccountCardBinding((FrameLayout) rootView, actionBar,
                    btnEnter, cardName, divider, headImageView, itemDesc, itemTitle, itemTitleIcon,
                    viewStatus, waterMarkLayout);
        }
        // The numeric id is turned into its package:type/entry resource name so the message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
