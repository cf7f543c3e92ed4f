package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

/**
 * A view binding class for the layout R.layout.wm_layout_webinar_trail_member_tips.
 */
public final class WmLayoutWebinarTrailMemberTipsBinding implements ViewBinding {
    /**
     * The root is cast to RelativeLayout only after all three text views are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvNext;

    @NonNull
    public final AppCompatTextView tvPercentage;

    /**
     * Reached only from bind() once every child is non-null.
     */
    private WmLayoutWebinarTrailMemberTipsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNext,
            @NonNull AppCompatTextView tvPercentage) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNext = tvNext;
        this.tvPercentage = tvPercentage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_layout_webinar_trail_member_tips,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmLayoutWebinarTrailMemberTipsBinding}.
     */
    @NonNull
    public static WmLayoutWebinarTrailMemberTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_layout_webinar_trail_member_tips,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmLayoutWebinarTrailMemberTipsBinding}.
     */
    @NonNull
    public static WmLayoutWebinarTrailMemberTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root; a separate addView attaches it if requested.
        View root = inflater.inflate(R.layout.wm_layout_webinar_trail_member_tips, parent, false);
        // A true value needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmLayoutWebinarTrailMemberTipsBinding}.
     */
    @NonNull
    public static WmLayoutWebinarTrailMemberTipsBinding bind(@NonNull View rootView) {
        // Set before each lookup so a failure can report which view is missing.
        int id;
        // A break from any check skips construction and goes to the throw.
        missingId: {
            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvNext;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Checked last, so it is reported only when tvContent and tvNext were both found.
            id = R.id.tvPercentage;
            AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            return new WmLayoutWebinarTrailMemberTipsBinding((RelativeLayout) rootView, tvContent,
                    tvNext, tvPercentage);
        }
        // Builds the message from the resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
