/*
 * Binds a meeting-info panel of seven views: a copy icon, plus title and content text pairs for
 * meeting code, subject and time. inflate adds the layout into the given parent and binds against
 * that parent, so the binding's root is the parent rather than a new view. bind resolves every
 * view in a fixed order. It either returns a full binding or throws an exception naming the first
 * ID it could not find.
 */
package com.tencent.wemeet.module.warmupmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.warmupmedia.R;

public final class WmLayoutWarmUpInfoViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Each field is final and set once, and bind refuses to build a binding with any of them null.
     */
    @NonNull
    public final ImageView ivCopyMeetingCode;

    @NonNull
    public final AppCompatTextView tvMeetingCodeContent;

    @NonNull
    public final AppCompatTextView tvMeetingCodeTitle;

    @NonNull
    public final AppCompatTextView tvMeetingSubjectContent;

    @NonNull
    public final AppCompatTextView tvMeetingSubjectTitle;

    @NonNull
    public final AppCompatTextView tvMeetingTimeContent;

    @NonNull
    public final AppCompatTextView tvMeetingTimeTitle;

    private WmLayoutWarmUpInfoViewBinding(@NonNull View rootView, @NonNull ImageView ivCopyMeetingCode,
            @NonNull AppCompatTextView tvMeetingCodeContent, @NonNull AppCompatTextView tvMeetingCodeTitle,
            @NonNull AppCompatTextView tvMeetingSubjectContent,
            @NonNull AppCompatTextView tvMeetingSubjectTitle,
            @NonNull AppCompatTextView tvMeetingTimeContent,
            @NonNull AppCompatTextView tvMeetingTimeTitle) {
        this.rootView = rootView;
        this.ivCopyMeetingCode = ivCopyMeetingCode;
        this.tvMeetingCodeContent = tvMeetingCodeContent;
        this.tvMeetingCodeTitle = tvMeetingCodeTitle;
        this.tvMeetingSubjectContent = tvMeetingSubjectContent;
        this.tvMeetingSubjectTitle = tvMeetingSubjectTitle;
        this.tvMeetingTimeContent = tvMeetingTimeContent;
        this.tvMeetingTimeTitle = tvMeetingTimeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmLayoutWarmUpInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout's views are added directly into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored: the views now live inside parent, which is why bind
        // receives parent itself.
        inflater.inflate(R.layout.wm_layout_warm_up_info_view, parent);
        return bind(parent);
    }

    @NonNull
    public static WmLayoutWarmUpInfoViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and can be
        // reported below.
        int id;
        missingId: {
            id = R.id.ivCopyMeetingCode;
            // Lookups run top to bottom; if several views are missing, only the first in this
            // order is named in the exception.
            ImageView ivCopyMeetingCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyMeetingCode == null) {
                break missingId;
            }

            id = R.id.tvMeetingCodeContent;
            AppCompatTextView tvMeetingCodeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingCodeContent == null) {
                break missingId;
            }

            id = R.id.tvMeetingCodeTitle;
            AppCompatTextView tvMeetingCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingCodeTitle == null) {
                break missingId;
            }

            id = R.id.tvMeetingSubjectContent;
            // A view found under this ID but of a class other than AppCompatTextView fails the
            // implicit cast here with ClassCastException, not the missing-view error.
            AppCompatTextView tvMeetingSubjectContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingSubjectContent == null) {
                break missingId;
            }

            id = R.id.tvMeetingSubjectTitle;
            AppCompatTextView tvMeetingSubjectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingSubjectTitle == null) {
                break missingId;
            }

            id = R.id.tvMeetingTimeContent;
            AppCompatTextView tvMeetingTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingTimeContent == null) {
                break missingId;
            }

            id = R.id.tvMeetingTimeTitle;
            AppCompatTextView tvMeetingTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetingTimeTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed.
            return new WmLayoutWarmUpInfoViewBinding(rootView, ivCopyMeetingCode, tvMeetingCodeContent,
                    tvMeetingCodeTitle, tvMeetingSubjectContent, tvMeetingSubjectTitle, tvMeetingTimeContent,
                    tvMeetingTimeTitle);
        }
        // Example: with the copy icon found but tvMeetingCodeContent missing, id equals
        // R.id.tvMeetingCodeContent, and the thrown NullPointerException text ends with that name
        // from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
