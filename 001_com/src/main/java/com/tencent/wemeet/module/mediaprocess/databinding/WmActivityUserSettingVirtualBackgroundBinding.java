/*
 * Binds the views of the wm_activity_user_setting_virtual_background layout, whose root is a
 * VbgPicSettingView, to typed final fields. inflate inflates the layout and calls bind. bind casts
 * the root and looks up the twelve required child views by id in the order the fields are
 * declared. Only if every one is found does it build the binding through the private constructor.
 * A missing view makes bind throw a NullPointerException naming the first missing id, so a
 * returned binding never holds null. Unlike the face beauty binding, no nested layouts are wrapped
 * in child bindings.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.activity.VbgPicSettingView;
import com.tencent.wemeet.sdk.view.CustomHorizontalScrollView;
import com.tencent.xcast.GLSingleVideoView;

/**
 * Instances are fixed once built: all fields are final and set only by the constructor.
 */
public final class WmActivityUserSettingVirtualBackgroundBinding implements ViewBinding {
    @NonNull
    private final VbgPicSettingView rootView;

    @NonNull
    public final VbgPicSettingView activityUserFaceBeauty;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final GLSingleVideoView glUserVbgSettingVideoView;

    @NonNull
    public final GridView grid;

    @NonNull
    public final CustomHorizontalScrollView scrollGrid;

    @NonNull
    public final RelativeLayout userSelectPannel;

    @NonNull
    public final TextView userSelectPannelDel;

    @NonNull
    public final TextView userSelectPannelDone;

    @NonNull
    public final CheckBox userSelectPannelSwitch;

    @NonNull
    public final TextView userSelectPannelSwitchTxt;

    @NonNull
    public final TextView userSelectPannelTxt;

    @NonNull
    public final RelativeLayout userVbgSettingControlSwitch;

    @NonNull
    public final RelativeLayout userVirtualBackgroundVideoMainShadow;

    /**
     * Private, so only bind calls it, after checking that no argument is null.
     */
    private WmActivityUserSettingVirtualBackgroundBinding(@NonNull VbgPicSettingView rootView,
            @NonNull VbgPicSettingView activityUserFaceBeauty, @NonNull ImageView backIv,
            @NonNull GLSingleVideoView glUserVbgSettingVideoView, @NonNull GridView grid,
            @NonNull CustomHorizontalScrollView scrollGrid, @NonNull RelativeLayout userSelectPannel,
            @NonNull TextView userSelectPannelDel, @NonNull TextView userSelectPannelDone,
            @NonNull CheckBox userSelectPannelSwitch, @NonNull TextView userSelectPannelSwitchTxt,
            @NonNull TextView userSelectPannelTxt, @NonNull RelativeLayout userVbgSettingControlSwitch,
            @NonNull RelativeLayout userVirtualBackgroundVideoMainShadow) {
        this.rootView = rootView;
        this.activityUserFaceBeauty = activityUserFaceBeauty;
        this.backIv = backIv;
        this.glUserVbgSettingVideoView = glUserVbgSettingVideoView;
        this.grid = grid;
        this.scrollGrid = scrollGrid;
        this.userSelectPannel = userSelectPannel;
        this.userSelectPannelDel = userSelectPannelDel;
        this.userSelectPannelDone = userSelectPannelDone;
        this.userSelectPannelSwitch = userSelectPannelSwitch;
        this.userSelectPannelSwitchTxt = userSelectPannelSwitchTxt;
        this.userSelectPannelTxt = userSelectPannelTxt;
        this.userVbgSettingControlSwitch = userVbgSettingControlSwitch;
        this.userVirtualBackgroundVideoMainShadow = userVirtualBackgroundVideoMainShadow;
    }

    @Override
    @NonNull
    public VbgPicSettingView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityUserSettingVirtualBackgroundBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view is left
        // unattached. The caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityUserSettingVirtualBackgroundBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. The parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.wm_activity_user_setting_virtual_background, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. A null one throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityUserSettingVirtualBackgroundBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null lookup breaks out with id set to the view just searched for, and the code
        // after the block reports it.
        missingId: {
            // Casting first means a root that is not a VbgPicSettingView fails with
            // ClassCastException before any lookup.
            VbgPicSettingView activityUserFaceBeauty = (VbgPicSettingView) rootView;
            id = R.id.backIv;
            // Only views below rootView are searched. A null result means no descendant carries
            // this id.
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.glUserVbgSettingVideoView;
            GLSingleVideoView glUserVbgSettingVideoView = ViewBindings.findChildViewById(rootView, id);
            if (glUserVbgSettingVideoView == null) {
                break missingId;
            }

            id = R.id.grid;
            GridView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            id = R.id.scrollGrid;
            CustomHorizontalScrollView scrollGrid = ViewBindings.findChildViewById(rootView, id);
            if (scrollGrid == null) {
                break missingId;
            }

            id = R.id.userSelectPannel;
            RelativeLayout userSelectPannel = ViewBindings.findChildViewById(rootView, id);
            if (userSelectPannel == null) {
                break missingId;
            }

            id = R.id.userSelectPannelDel;
            TextView userSelectPannelDel = ViewBindings.findChildViewById(rootView, id);
            if (userSelectPannelDel == null) {
                break missingId;
            }

            id = R.id.userSelectPannelDone;
            TextView userSelectPannelDone = ViewBindings.findChildViewById(rootView, id);
            if (userSelectPannelDone == null) {
                break missingId;
            }

            id = R.id.userSelectPannelSwitch;
            CheckBox userSelectPannelSwitch = ViewBindings.findChildViewById(rootView, id);
            if (userSelectPannelSwitch == null) {
                break missingId;
            }

            id = R.id.userSelectPannelSwitchTxt;
            TextView userSelectPannelSwitchTxt = ViewBindings.findChildViewById(rootView, id);
            if (userSelectPannelSwitchTxt == null) {
                break missingId;
            }

            id = R.id.userSelectPannelTxt;
            TextView userSelectPannelTxt = ViewBindings.findChildViewById(rootView, id);
            if (userSelectPannelTxt == null) {
                break missingId;
            }

            id = R.id.userVbgSettingControlSwitch;
            RelativeLayout userVbgSettingControlSwitch = ViewBindings.findChildViewById(rootView, id);
            if (userVbgSettingControlSwitch == null) {
                break missingId;
            }

            id = R.id.userVirtualBackgroundVideoMainShadow;
            RelativeLayout userVirtualBackgroundVideoMainShadow = ViewBindings.findChildViewById(rootView, id);
            if (userVirtualBackgroundVideoMainShadow == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The root is passed twice, once as
            // rootView and once as activityUserFaceBeauty.
            return new WmActivityUserSettingVirtualBackgroundBinding((VbgPicSettingView) rootView,
                    activityUserFaceBeauty, backIv, glUserVbgSettingVideoView, grid, scrollGrid,
                    userSelectPannel, userSelectPannelDel, userSelectPannelDone, userSelectPannelSwitch,
                    userSelectPannelSwitchTxt, userSelectPannelTxt, userVbgSettingControlSwitch,
                    userVirtualBackgroundVideoMainShadow);
        }
        // getResourceName gives a name of the form package:id/entry. For example, if grid and
        // userSelectPannelDone were both absent, grid is reported because it is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing stops construction entirely, so callers never get a partial binding to work
        // with.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
