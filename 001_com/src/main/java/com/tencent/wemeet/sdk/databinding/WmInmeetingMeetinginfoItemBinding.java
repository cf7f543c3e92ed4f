/*
 * Binds a layout of twenty required child views and exposes each one as a final public field.
 * inflate adds the layout's views straight into a parent that must be non-null and binds that
 * parent, so the parent is the root. bind fetches each child by id in the alphabetical order of
 * the fields and stops at the first one that is missing, throwing with that id's resource name.
 * Otherwise it passes all twenty, in the same order, to the private constructor. The binding only
 * holds references and does no further work after construction.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.CopyTextViewGroup;

import java.util.Objects;

public final class WmInmeetingMeetinginfoItemBinding implements ViewBinding {
    /**
     * Stays a plain View, since neither inflate nor bind casts the root to a layout class.
     */
    @NonNull
    private final View rootView;

    /**
     * The two copy icons are plain ImageViews, but their wrappers differ in type:
     * copyMeetingCodeGroup is a LinearLayout and copyMeetingUrlGroup a CopyTextViewGroup. The
     * layout has to use exactly those classes under these ids.
     */
    @NonNull
    public final ImageView copyMeetingCode;

    @NonNull
    public final LinearLayout copyMeetingCodeGroup;

    @NonNull
    public final ImageView copyMeetingUrl;

    @NonNull
    public final CopyTextViewGroup copyMeetingUrlGroup;

    /**
     * Five sets follow, each made of a value TextView, a RelativeLayout group and a title
     * TextView: creatorNickname, meetingCode, meetingPassword, meetingPstnPassword and meetingUrl.
     * meetingInternalTips is a lone TextView among them.
     */
    @NonNull
    public final TextView creatorNickname;

    @NonNull
    public final RelativeLayout creatorNicknameGroup;

    @NonNull
    public final TextView creatorNicknameTitle;

    @NonNull
    public final TextView meetingCode;

    @NonNull
    public final RelativeLayout meetingCodeGroup;

    @NonNull
    public final TextView meetingCodeTitle;

    @NonNull
    public final TextView meetingInternalTips;

    @NonNull
    public final TextView meetingPassword;

    @NonNull
    public final RelativeLayout meetingPasswordGroup;

    @NonNull
    public final TextView meetingPasswordTitle;

    @NonNull
    public final TextView meetingPstnPassword;

    @NonNull
    public final RelativeLayout meetingPstnPasswordGroup;

    @NonNull
    public final TextView meetingPstnPasswordTitle;

    @NonNull
    public final TextView meetingUrl;

    @NonNull
    public final RelativeLayout meetingUrlGroup;

    @NonNull
    public final TextView meetingUrlTitle;

    /**
     * Parameters run in the same alphabetical order as the lookups in bind. Many share a type, so
     * swapping two same-typed arguments in the call would still compile yet put a view in the
     * wrong field.
     */
    private WmInmeetingMeetinginfoItemBinding(@NonNull View rootView,
                                              @NonNull ImageView copyMeetingCode,
                                              @NonNull LinearLayout copyMeetingCodeGroup,
                                              @NonNull ImageView copyMeetingUrl,
                                              @NonNull CopyTextViewGroup copyMeetingUrlGroup,
                                              @NonNull TextView creatorNickname,
                                              @NonNull RelativeLayout creatorNicknameGroup,
                                              @NonNull TextView creatorNicknameTitle,
                                              @NonNull TextView meetingCode,
                                              @NonNull RelativeLayout meetingCodeGroup,
                                              @NonNull TextView meetingCodeTitle,
                                              @NonNull TextView meetingInternalTips,
                                              @NonNull TextView meetingPassword,
                                              @NonNull RelativeLayout meetingPasswordGroup,
                                              @NonNull TextView meetingPasswordTitle,
                                              @NonNull TextView meetingPstnPassword,
                                              @NonNull RelativeLayout meetingPstnPasswordGroup,
                                              @NonNull TextView meetingPstnPasswordTitle,
                                              @NonNull TextView meetingUrl,
                                              @NonNull RelativeLayout meetingUrlGroup,
                                              @NonNull TextView meetingUrlTitle) {
        this.rootView = rootView;
        this.copyMeetingCode = copyMeetingCode;
        this.copyMeetingCodeGroup = copyMeetingCodeGroup;
        this.copyMeetingUrl = copyMeetingUrl;
        this.copyMeetingUrlGroup = copyMeetingUrlGroup;
        this.creatorNickname = creatorNickname;
        this.creatorNicknameGroup = creatorNicknameGroup;
        this.creatorNicknameTitle = creatorNicknameTitle;
        this.meetingCode = meetingCode;
        this.meetingCodeGroup = meetingCodeGroup;
        this.meetingCodeTitle = meetingCodeTitle;
        this.meetingInternalTips = meetingInternalTips;
        this.meetingPassword = meetingPassword;
        this.meetingPasswordGroup = meetingPasswordGroup;
        this.meetingPasswordTitle = meetingPasswordTitle;
        this.meetingPstnPassword = meetingPstnPassword;
        this.meetingPstnPasswordGroup = meetingPstnPasswordGroup;
        this.meetingPstnPasswordTitle = meetingPstnPasswordTitle;
        this.meetingUrl = meetingUrl;
        this.meetingUrlGroup = meetingUrlGroup;
        this.meetingUrlTitle = meetingUrlTitle;
    }

    /**
     * When inflate was used, this is the parent it was given, not a view created from the layout
     * itself.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmInmeetingMeetinginfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent) {
        // A null parent fails here with the message "parent" before inflation. The parent is
        // required because the views are added into it and it then serves as the root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.wm_inmeeting_meetinginfo_item, parent);
        return bind(parent);
    }

    @NonNull
    public static WmInmeetingMeetinginfoItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block with id still holding the missing view's id,
        // so the lines after the block are reached only on failure.
        missingId: {
            // Being first, this check decides the message when several views are missing. If both
            // copyMeetingCode and meetingUrl were absent, the exception names copyMeetingCode and
            // meetingUrl is never looked up.
            id = R.id.copyMeetingCode;
            ImageView copyMeetingCode = ViewBindings.findChildViewById(rootView, id);
            if (copyMeetingCode == null) {
                break missingId;
            }

            id = R.id.copyMeetingCodeGroup;
            LinearLayout copyMeetingCodeGroup = ViewBindings.findChildViewById(rootView, id);
            if (copyMeetingCodeGroup == null) {
                break missingId;
            }

            id = R.id.copyMeetingUrl;
            ImageView copyMeetingUrl = ViewBindings.findChildViewById(rootView, id);
            if (copyMeetingUrl == null) {
                break missingId;
            }

            id = R.id.copyMeetingUrlGroup;
            // The lookup is generic, so the assignment casts to CopyTextViewGroup. A view of
            // another class under this id throws ClassCastException here instead of reaching the
            // null check.
            CopyTextViewGroup copyMeetingUrlGroup = ViewBindings.findChildViewById(rootView, id);
            if (copyMeetingUrlGroup == null) {
                break missingId;
            }

            id = R.id.creatorNickname;
            TextView creatorNickname = ViewBindings.findChildViewById(rootView, id);
            if (creatorNickname == null) {
                break missingId;
            }

            id = R.id.creatorNicknameGroup;
            RelativeLayout creatorNicknameGroup = ViewBindings.findChildViewById(rootView, id);
            if (creatorNicknameGroup == null) {
                break missingId;
            }

            id = R.id.creatorNicknameTitle;
            TextView creatorNicknameTitle = ViewBindings.findChildViewById(rootView, id);
            if (creatorNicknameTitle == null) {
                break missingId;
            }

            id = R.id.meetingCode;
            TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
            if (meetingCode == null) {
                break missingId;
            }

            id = R.id.meetingCodeGroup;
            RelativeLayout meetingCodeGroup = ViewBindings.findChildViewById(rootView, id);
            if (meetingCodeGroup == null) {
                break missingId;
            }

            id = R.id.meetingCodeTitle;
            TextView meetingCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingCodeTitle == null) {
                break missingId;
            }

            // meetingInternalTips is as required as the grouped views; a layout without it fails
            // bind entirely rather than leaving the field null.
            id = R.id.meetingInternalTips;
            TextView meetingInternalTips = ViewBindings.findChildViewById(rootView, id);
            if (meetingInternalTips == null) {
                break missingId;
            }

            id = R.id.meetingPassword;
            TextView meetingPassword = ViewBindings.findChildViewById(rootView, id);
            if (meetingPassword == null) {
                break missingId;
            }

            id = R.id.meetingPasswordGroup;
            RelativeLayout meetingPasswordGroup = ViewBindings.findChildViewById(rootView, id);
            if (meetingPasswordGroup == null) {
                break missingId;
            }

            id = R.id.meetingPasswordTitle;
            TextView meetingPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingPasswordTitle == null) {
                break missingId;
            }

            id = R.id.meetingPstnPassword;
            TextView meetingPstnPassword = ViewBindings.findChildViewById(rootView, id);
            if (meetingPstnPassword == null) {
                break missingId;
            }

            id = R.id.meetingPstnPasswordGroup;
            RelativeLayout meetingPstnPasswordGroup = ViewBindings.findChildViewById(rootView, id);
            if (meetingPstnPasswordGroup == null) {
                break missingId;
            }

            id = R.id.meetingPstnPasswordTitle;
            TextView meetingPstnPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingPstnPasswordTitle == null) {
                break missingId;
            }

            id = R.id.meetingUrl;
            TextView meetingUrl = ViewBindings.findChildViewById(rootView, id);
            if (meetingUrl == null) {
                break missingId;
            }

            id = R.id.meetingUrlGroup;
            RelativeLayout meetingUrlGroup = ViewBindings.findChildViewById(rootView, id);
            if (meetingUrlGroup == null) {
                break missingId;
            }

            id = R.id.meetingUrlTitle;
            TextView meetingUrlTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingUrlTitle == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed, so no field of the new binding is
            // null; the arguments must stay in the constructor's order.
            return new WmInmeetingMeetinginfoItemBinding(rootView, copyMeetingCode, copyMeetingCodeGroup,
                copyMeetingUrl, copyMeetingUrlGroup, creatorNickname, creatorNicknameGroup,
                creatorNicknameTitle, meetingCode, meetingCodeGroup, meetingCodeTitle,
                meetingInternalTips, meetingPassword, meetingPasswordGroup, meetingPasswordTitle,
                meetingPstnPassword, meetingPstnPasswordGroup, meetingPstnPasswordTitle, meetingUrl,
                meetingUrlGroup, meetingUrlTitle);
        }
        // Runs only after a break, when id holds the first id that was not found; getResourceName
        // turns it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
