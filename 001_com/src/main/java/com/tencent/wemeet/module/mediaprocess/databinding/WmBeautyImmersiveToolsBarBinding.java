/*
 * Binds the wm_beauty_immersive_tools_bar layout, rooted at an AutoChangeOrientationLinearLayout,
 * to three typed fields for its tool-box children. The inflate overloads build the tree and pass
 * its root to bind. bind finds the three children by id in order and throws a NullPointerException
 * naming the first id it cannot find; otherwise it casts the root and calls the private
 * constructor.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.BeautyImmersiveAdjustLandscapeHeightDimensionLayout;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.AutoChangeOrientationLinearLayout;

public final class WmBeautyImmersiveToolsBarBinding implements ViewBinding {
    @NonNull
    private final AutoChangeOrientationLinearLayout rootView;

    /**
     * All three children share the BeautyImmersiveAdjustLandscapeHeightDimensionLayout type;
     * bind's generic lookup casts to it, so a view of another class under one of these ids throws
     * ClassCastException.
     */
    @NonNull
    public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolBeautyToolBox;

    @NonNull
    public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolFilterToolBox;

    @NonNull
    public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolPendantToolBox;

    /**
     * Private; bind is the only caller and has already rejected each missing child.
     */
    private WmBeautyImmersiveToolsBarBinding(@NonNull AutoChangeOrientationLinearLayout rootView,
                                             @NonNull BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolBeautyToolBox,
                                             @NonNull BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolFilterToolBox,
                                             @NonNull BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolPendantToolBox) {
        this.rootView = rootView;
        this.acolBeautyToolBox = acolBeautyToolBox;
        this.acolFilterToolBox = acolFilterToolBox;
        this.acolPendantToolBox = acolPendantToolBox;
    }

    @Override
    @NonNull
    public AutoChangeOrientationLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmBeautyImmersiveToolsBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called without a
     * check.
     */
    @NonNull
    public static WmBeautyImmersiveToolsBarBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root that bind needs; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.wm_beauty_immersive_tools_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run beauty, filter, pendant; when several are missing, the first in that order is
     * the one named.
     */
    @NonNull
    public static WmBeautyImmersiveToolsBarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id".
        int id;
        missingId:
        {
            id = R.id.acolBeautyToolBox;
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolBeautyToolBox = ViewBindings.findChildViewById(rootView, id);
            if (acolBeautyToolBox == null) {
                break missingId;
            }

            id = R.id.acolFilterToolBox;
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolFilterToolBox = ViewBindings.findChildViewById(rootView, id);
            if (acolFilterToolBox == null) {
                break missingId;
            }

            id = R.id.acolPendantToolBox;
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolPendantToolBox = ViewBindings.findChildViewById(rootView, id);
            if (acolPendantToolBox == null) {
                break missingId;
            }

            // The root cast comes only after all three lookups succeed, so a root of the wrong
            // class throws ClassCastException rather than the missing-id exception.
            return new WmBeautyImmersiveToolsBarBinding((AutoChangeOrientationLinearLayout) rootView, acolBeautyToolBox,
                    acolFilterToolBox, acolPendantToolBox);
        }
        // Reached only by break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
