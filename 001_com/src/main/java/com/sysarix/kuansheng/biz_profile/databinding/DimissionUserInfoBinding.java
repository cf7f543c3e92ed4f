/*
 * Wraps the dimission_user_info layout, exposing its FrameLayout root and ten child views as final
 * typed fields. inflate and bind both end in bind, which checks each child in a fixed order before
 * calling the private constructor. If any child is absent, bind throws and names the first one it
 * failed to find, so a returned binding always has all ten fields set. The waterMarkLayout field
 * is typed as plain View, so any view class under that id is accepted.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class DimissionUserInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnEnter;

    @NonNull
    public final TextView communicationPersonDec;

    @NonNull
    public final TextView communicationPersonValue;

    @NonNull
    public final ImageView communicationStatusImg;

    @NonNull
    public final MaskImageView dimissionHeadImg;

    @NonNull
    public final TextView dimissionName;

    @NonNull
    public final RelativeLayout nameContentRl;

    @NonNull
    public final TextView noNetSubmitTxt;

    @NonNull
    public final View waterMarkLayout;

    @NonNull
    public final LinearLayoutCompat workHandoverView;

    /**
     * Private, so only bind creates instances, after every argument has been checked for null.
     */
    private DimissionUserInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEnter,
            @NonNull TextView communicationPersonDec,
            @NonNull TextView communicationPersonValue,
            @NonNull ImageView communicationStatusImg,
            @NonNull MaskImageView dimissionHeadImg, @NonNull TextView dimissionName,
            @NonNull RelativeLayout nameContentRl, @NonNull TextView noNetSubmitTxt,
            @NonNull View waterMarkLayout, @NonNull LinearLayoutCompat workHandoverView) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.communicationPersonDec = communicationPersonDec;
        this.communicationPersonValue = communicationPersonValue;
        this.communicationStatusImg = communicationStatusImg;
        this.dimissionHeadImg = dimissionHeadImg;
        this.dimissionName = dimissionName;
        this.nameContentRl = nameContentRl;
        this.noNetSubmitTxt = noNetSubmitTxt;
        this.waterMarkLayout = waterMarkLayout;
        this.workHandoverView = workHandoverView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DimissionUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DimissionUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when parent is present. With true, inflate would return
        // parent, and bind would then cast and search the wrong root.
        View root = inflater.inflate(R.layout.dimission_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DimissionUserInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // break missingId jumps out of the block past the return, to the name lookup and throw
        // that follow.
        missingId: {
            id = R.id.btn_enter;
            TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.communication_person_dec;
            TextView communicationPersonDec = ViewBindings.findChildViewById(rootView, id);
            if (communicationPersonDec == null) {
                break missingId;
            }

            id = R.id.communication_person_value;
            TextView communicationPersonValue = ViewBindings.findChildViewById(rootView, id);
            if (communicationPersonValue == null) {
                break missingId;
            }

            id = R.id.communication_status_img;
            ImageView communicationStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (communicationStatusImg == null) {
                break missingId;
            }

            id = R.id.dimission_head_img;
            MaskImageView dimissionHeadImg = ViewBindings.findChildViewById(rootView, id);
            if (dimissionHeadImg == null) {
                break missingId;
            }

            id = R.id.dimission_name;
            TextView dimissionName = ViewBindings.findChildViewById(rootView, id);
            if (dimissionName == null) {
                break missingId;
            }

            id = R.id.name_content_rl;
            RelativeLayout nameContentRl = ViewBindings.findChildViewById(rootView, id);
            if (nameContentRl == null) {
                break missingId;
            }

            id = R.id.no_net_submit_txt;
            TextView noNetSubmitTxt = ViewBindings.findChildViewById(rootView, id);
            if (noNetSubmitTxt == null) {
                break missingId;
            }

            // The lookup result is a plain View here, so no narrower type is required of this
            // child.
            id = R.id.waterMarkLayout;
            View waterMarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (waterMarkLayout == null) {
                break missingId;
            }

            id = R.id.workHandoverView;
            LinearLayoutCompat workHandoverView = ViewBindings.findChildViewById(rootView, id);
            if (workHandoverView == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all children are found, so a root of another
            // type fails with ClassCastException, not with the missing-view message.
            return new DimissionUserInfoBinding((FrameLayout) rootView, btnEnter,
                    communicationPersonDec, communicationPersonValue, communicationStatusImg,
                    dimissionHeadImg, dimissionName, nameContentRl, noNetSubmitTxt,
                    waterMarkLayout, workHandoverView);
        }
        // getResourceName maps the numeric id to its package:type/entry name, so the exception
        // names the child that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
