/*
 * Binds the wm_beauty_list_item_layout layout, rooted at an OrientationSensitiveConstraintLayout,
 * to typed fields for its image, text, dot and progress children. The inflate overloads build the
 * tree and call bind. bind first casts the root, then looks up six children by id, and either
 * builds the binding or throws a NullPointerException naming the first missing id. The root is
 * exposed twice, through getRoot and the clBeautyistLayout field.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.BeautyDownloadCircleProgress;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.OrientationSensitiveConstraintLayout;

public final class WmBeautyListItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes this same object as clBeautyistLayout.
     */
    @NonNull
    private final OrientationSensitiveConstraintLayout rootView;

    /**
     * Not a child: it is the root view itself, so changes made through either reference affect one
     * view.
     */
    @NonNull
    public final OrientationSensitiveConstraintLayout clBeautyistLayout;

    /**
     * Custom BeautyDownloadCircleProgress type; a view of another class under this id makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final BeautyDownloadCircleProgress ivBeautyDownloadingCircle;

    @NonNull
    public final ImageView ivBeautyListPic;

    @NonNull
    public final ImageView ivBeautyNeedDownload;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvBeautyListTxt;

    /**
     * Typed as plain View, so a view of any class under this id is accepted.
     */
    @NonNull
    public final View vSelectedWhiteDot;

    /**
     * Private; only bind constructs it, after every child lookup has returned non-null.
     */
    private WmBeautyListItemLayoutBinding(@NonNull OrientationSensitiveConstraintLayout rootView,
                                          @NonNull OrientationSensitiveConstraintLayout clBeautyistLayout,
                                          @NonNull BeautyDownloadCircleProgress ivBeautyDownloadingCircle,
                                          @NonNull ImageView ivBeautyListPic,
                                          @NonNull ImageView ivBeautyNeedDownload, @NonNull ImageView ivSelected,
                                          @NonNull TextView tvBeautyListTxt, @NonNull View vSelectedWhiteDot) {
        this.rootView = rootView;
        this.clBeautyistLayout = clBeautyistLayout;
        this.ivBeautyDownloadingCircle = ivBeautyDownloadingCircle;
        this.ivBeautyListPic = ivBeautyListPic;
        this.ivBeautyNeedDownload = ivBeautyNeedDownload;
        this.ivSelected = ivSelected;
        this.tvBeautyListTxt = tvBeautyListTxt;
        this.vSelectedWhiteDot = vSelectedWhiteDot;
    }

    @Override
    @NonNull
    public OrientationSensitiveConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmBeautyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws NullPointerException at parent.addView.
     */
    @NonNull
    public static WmBeautyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot false so inflate returns the item root that bind expects; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.wm_beauty_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmBeautyListItemLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id".
        int id;
        missingId:
        {
            // This cast precedes every lookup, so a root of the wrong class throws
            // ClassCastException before any missing-child check runs, unlike the bindings above
            // that cast last.
            OrientationSensitiveConstraintLayout clBeautyistLayout = (OrientationSensitiveConstraintLayout) rootView;

            // Lookups run in this order; if several ids are absent, the earliest one checked is
            // named, so ivBeautyListPic would be reported before vSelectedWhiteDot.
            id = R.id.ivBeautyDownloadingCircle;
            BeautyDownloadCircleProgress ivBeautyDownloadingCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivBeautyDownloadingCircle == null) {
                break missingId;
            }

            id = R.id.ivBeautyListPic;
            ImageView ivBeautyListPic = ViewBindings.findChildViewById(rootView, id);
            if (ivBeautyListPic == null) {
                break missingId;
            }

            id = R.id.ivBeautyNeedDownload;
            ImageView ivBeautyNeedDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivBeautyNeedDownload == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvBeautyListTxt;
            TextView tvBeautyListTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvBeautyListTxt == null) {
                break missingId;
            }

            id = R.id.vSelectedWhiteDot;
            View vSelectedWhiteDot = ViewBindings.findChildViewById(rootView, id);
            if (vSelectedWhiteDot == null) {
                break missingId;
            }

            return new WmBeautyListItemLayoutBinding((OrientationSensitiveConstraintLayout) rootView, clBeautyistLayout,
                    ivBeautyDownloadingCircle, ivBeautyListPic, ivBeautyNeedDownload, ivSelected, tvBeautyListTxt,
                    vSelectedWhiteDot);
        }
        // Reached only by break; getResourceName renders the failed id as package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
