/*
 * Binds the views of the wm_activity_user_face_beauty layout, whose root is an AiSettingsView, to
 * typed final fields so callers can reach them without repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up every required child by id in a
 * fixed order, wraps the three nested layouts in their own binding classes, and passes everything
 * to the private constructor. If any required view is absent, bind stops at the first missing id
 * and throws instead of returning a partly filled object, so every field of a returned instance is
 * non-null.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.activity.AiSettingsView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.xcast.GLSingleVideoView;

/**
 * Each instance serves one inflated layout. All fields are final and set only in the constructor,
 * so the binding can be kept for the life of the view tree.
 */
public final class WmActivityUserFaceBeautyBinding implements ViewBinding {
    @NonNull
    private final AiSettingsView rootView;

    @NonNull
    public final AiSettingsView activityUserFaceBeauty;

    @NonNull
    public final CheckBox cbTotalSwitch;

    @NonNull
    public final FrameLayout flNonImmersiveToolsBox;

    @NonNull
    public final GLSingleVideoView glUserBeautyVideoView;

    @NonNull
    public final HeaderView headerView;

    /**
     * This is a child binding, not a View. Its own fields reach the views inside the nested lite
     * control layout, and its getRoot is the view that bind found under this id.
     */
    @NonNull
    public final WmBeautyControlVersionLiteLayoutBinding inBeautyVersionLiteLayout;

    @NonNull
    public final WmBeautyControlVersionWeightLayoutBinding inBeautyVersionWeightLayout;

    @NonNull
    public final WmBeautyImmersiveToolsBarBinding inImmersiveToolsBox;

    @NonNull
    public final ImageView ivSwitchCamera;

    @NonNull
    public final RelativeLayout lvHeader;

    @NonNull
    public final TextView tvTotalSwitch;

    @NonNull
    public final LinearLayout userFaceBeautyControlLayoutShadow;

    @NonNull
    public final RelativeLayout userFaceBeautyVideo;

    @NonNull
    public final RelativeLayout userFaceBeautyVideoMainShadow;

    @NonNull
    public final FrameLayout video;

    /**
     * Private, so instances come only from bind, which checks every argument for null first. The
     * constructor itself stores the references without checking them.
     */
    private WmActivityUserFaceBeautyBinding(@NonNull AiSettingsView rootView,
            @NonNull AiSettingsView activityUserFaceBeauty, @NonNull CheckBox cbTotalSwitch,
            @NonNull FrameLayout flNonImmersiveToolsBox, @NonNull GLSingleVideoView glUserBeautyVideoView,
            @NonNull HeaderView headerView,
            @NonNull WmBeautyControlVersionLiteLayoutBinding inBeautyVersionLiteLayout,
            @NonNull WmBeautyControlVersionWeightLayoutBinding inBeautyVersionWeightLayout,
            @NonNull WmBeautyImmersiveToolsBarBinding inImmersiveToolsBox, @NonNull ImageView ivSwitchCamera,
            @NonNull RelativeLayout lvHeader, @NonNull TextView tvTotalSwitch,
            @NonNull LinearLayout userFaceBeautyControlLayoutShadow,
            @NonNull RelativeLayout userFaceBeautyVideo,
            @NonNull RelativeLayout userFaceBeautyVideoMainShadow, @NonNull FrameLayout video) {
        this.rootView = rootView;
        this.activityUserFaceBeauty = activityUserFaceBeauty;
        this.cbTotalSwitch = cbTotalSwitch;
        this.flNonImmersiveToolsBox = flNonImmersiveToolsBox;
        this.glUserBeautyVideoView = glUserBeautyVideoView;
        this.headerView = headerView;
        this.inBeautyVersionLiteLayout = inBeautyVersionLiteLayout;
        this.inBeautyVersionWeightLayout = inBeautyVersionWeightLayout;
        this.inImmersiveToolsBox = inImmersiveToolsBox;
        this.ivSwitchCamera = ivSwitchCamera;
        this.lvHeader = lvHeader;
        this.tvTotalSwitch = tvTotalSwitch;
        this.userFaceBeautyControlLayoutShadow = userFaceBeautyControlLayoutShadow;
        this.userFaceBeautyVideo = userFaceBeautyVideo;
        this.userFaceBeautyVideoMainShadow = userFaceBeautyVideoMainShadow;
        this.video = video;
    }

    @Override
    @NonNull
    public AiSettingsView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityUserFaceBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams and the view is left unattached. The caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityUserFaceBeautyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent lets the root get LayoutParams from that parent. attachToRoot
        // is false so the returned view is the layout root rather than the parent, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.wm_activity_user_face_beauty, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityUserFaceBeautyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this labelled block with id still holding the id just
        // searched, so the code after the block knows which view was missing. Reaching the return
        // inside the block means all lookups succeeded.
        missingId: {
            // The root is itself the AiSettingsView and doubles as the activityUserFaceBeauty
            // field. A root of any other type throws ClassCastException here, before any child
            // lookup.
            AiSettingsView activityUserFaceBeauty = (AiSettingsView) rootView;
            id = R.id.cbTotalSwitch;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // rather than throwing when nothing has this id.
            CheckBox cbTotalSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cbTotalSwitch == null) {
                break missingId;
            }

            id = R.id.flNonImmersiveToolsBox;
            FrameLayout flNonImmersiveToolsBox = ViewBindings.findChildViewById(rootView, id);
            if (flNonImmersiveToolsBox == null) {
                break missingId;
            }

            id = R.id.glUserBeautyVideoView;
            GLSingleVideoView glUserBeautyVideoView = ViewBindings.findChildViewById(rootView, id);
            if (glUserBeautyVideoView == null) {
                break missingId;
            }

            id = R.id.headerView;
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.inBeautyVersionLiteLayout;
            // The view found here is the root of the nested lite control layout. It is passed to
            // that layout's own bind, which can itself throw for a missing inner view.
            View inBeautyVersionLiteLayout = ViewBindings.findChildViewById(rootView, id);
            if (inBeautyVersionLiteLayout == null) {
                break missingId;
            }
            WmBeautyControlVersionLiteLayoutBinding binding_inBeautyVersionLiteLayout = WmBeautyControlVersionLiteLayoutBinding.bind(inBeautyVersionLiteLayout);

            id = R.id.inBeautyVersionWeightLayout;
            View inBeautyVersionWeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (inBeautyVersionWeightLayout == null) {
                break missingId;
            }
            WmBeautyControlVersionWeightLayoutBinding binding_inBeautyVersionWeightLayout = WmBeautyControlVersionWeightLayoutBinding.bind(inBeautyVersionWeightLayout);

            id = R.id.inImmersiveToolsBox;
            View inImmersiveToolsBox = ViewBindings.findChildViewById(rootView, id);
            if (inImmersiveToolsBox == null) {
                break missingId;
            }
            WmBeautyImmersiveToolsBarBinding binding_inImmersiveToolsBox = WmBeautyImmersiveToolsBarBinding.bind(inImmersiveToolsBox);

            id = R.id.ivSwitchCamera;
            ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }

            id = R.id.lvHeader;
            RelativeLayout lvHeader = ViewBindings.findChildViewById(rootView, id);
            if (lvHeader == null) {
                break missingId;
            }

            id = R.id.tvTotalSwitch;
            TextView tvTotalSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSwitch == null) {
                break missingId;
            }

            id = R.id.userFaceBeautyControlLayoutShadow;
            LinearLayout userFaceBeautyControlLayoutShadow = ViewBindings.findChildViewById(rootView, id);
            if (userFaceBeautyControlLayoutShadow == null) {
                break missingId;
            }

            id = R.id.userFaceBeautyVideo;
            RelativeLayout userFaceBeautyVideo = ViewBindings.findChildViewById(rootView, id);
            if (userFaceBeautyVideo == null) {
                break missingId;
            }

            id = R.id.userFaceBeautyVideoMainShadow;
            RelativeLayout userFaceBeautyVideoMainShadow = ViewBindings.findChildViewById(rootView, id);
            if (userFaceBeautyVideoMainShadow == null) {
                break missingId;
            }

            id = R.id.video;
            FrameLayout video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field, so it and
            // activityUserFaceBeauty end up as the same object.
            return new WmActivityUserFaceBeautyBinding((AiSettingsView) rootView, activityUserFaceBeauty,
                    cbTotalSwitch, flNonImmersiveToolsBox, glUserBeautyVideoView, headerView,
                    binding_inBeautyVersionLiteLayout, binding_inBeautyVersionWeightLayout,
                    binding_inImmersiveToolsBox, ivSwitchCamera, lvHeader, tvTotalSwitch,
                    userFaceBeautyControlLayoutShadow, userFaceBeautyVideo, userFaceBeautyVideoMainShadow,
                    video);
        }
        // Turns the numeric id into a resource name of the form package:id/entry so the message
        // names the view. When several views are missing, only the first in the lookup order is
        // reported: if both cbTotalSwitch and video are absent, cbTotalSwitch is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
