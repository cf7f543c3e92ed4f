/*
 * Binds the item_calendar_subscribe layout, a LinearLayout root holding ten child views, to typed
 * final fields. The children are a CardView, an ImageView, a LinearLayout container, a
 * RelativeLayout container and six text views. The inflate overloads inflate the layout and pass
 * its root to bind, which resolves the ten ids one after another. The private constructor is
 * called only when every lookup succeeded.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarSubscribeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardHead;

    @NonNull
    public final ImageView imgHead;

    /**
     * Typed as LinearLayout, the same class as the root, but it is a separate view that bind looks
     * up by its own id under the root.
     */
    @NonNull
    public final LinearLayout pendingLayout;

    @NonNull
    public final RelativeLayout resultLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPass;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvResultApproveName;

    @NonNull
    public final TextView tvResultText;

    /**
     * Takes all ten children by position after the root. The argument order must match the field
     * assignments below, because six parameters share the TextView type and a swap would still
     * compile.
     */
    private ItemCalendarSubscribeBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardHead, @NonNull ImageView imgHead,
            @NonNull LinearLayout pendingLayout, @NonNull RelativeLayout resultLayout,
            @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPass,
            @NonNull TextView tvReject, @NonNull TextView tvResultApproveName,
            @NonNull TextView tvResultText) {
        this.rootView = rootView;
        this.cardHead = cardHead;
        this.imgHead = imgHead;
        this.pendingLayout = pendingLayout;
        this.resultLayout = resultLayout;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPass = tvPass;
        this.tvReject = tvReject;
        this.tvResultApproveName = tvResultApproveName;
        this.tvResultText = tvResultText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater does not attach and the root is added afterwards, the returned
        // binding's root is the item view itself, not the parent, in both cases.
        View root = inflater.inflate(R.layout.item_calendar_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarSubscribeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The ten lookups run in field order. The first null breaks out with id set to that view's
        // id and skips the rest.
        missingId: {
            id = R.id.card_head;
            CardView cardHead = ViewBindings.findChildViewById(rootView, id);
            if (cardHead == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.pendingLayout;
            LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
            if (pendingLayout == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            // Example: if card_head, img_head, pendingLayout and resultLayout are found but
            // tv_content is missing, id equals R.id.tv_content at the break. The remaining five
            // text views are never searched, and the exception names tv_content.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pass;
            TextView tvPass = ViewBindings.findChildViewById(rootView, id);
            if (tvPass == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.id.tvResultApproveName;
            TextView tvResultApproveName = ViewBindings.findChildViewById(rootView, id);
            if (tvResultApproveName == null) {
                break missingId;
            }

            id = R.id.tvResultText;
            TextView tvResultText = ViewBindings.findChildViewById(rootView, id);
            if (tvResultText == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all ten checks, so a missing child is reported
            // before a wrong root type would throw ClassCastException.
            return new ItemCalendarSubscribeBinding((LinearLayout) rootView, cardHead, imgHead,
                    pendingLayout, resultLayout, tvContent, tvName, tvPass, tvReject,
                    tvResultApproveName, tvResultText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
