/*
 * Binds the rooms cast guide fragment layout, a LinearLayout root whose children include four sets
 * of guide images and subtitles, several text views, two buttons, a close image and an included
 * divider. inflate builds the tree and passes it to bind. bind looks up every child by ID in a
 * fixed order and throws on the first missing one, so a returned binding has all fields set. The
 * included divider is held as its own WmViewDividerBinding rather than as a plain view.
 */
package com.tencent.wemeet.module.roomsmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.roomsmeeting.R;
import com.tencent.wemeet.sdk.util.databinding.WmViewDividerBinding;

public final class WmFragmentRoomsCastGuideBinding implements ViewBinding {
    /**
     * The root LinearLayout; guideLinearLayout refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGuideVideo;

    @NonNull
    public final Button btvKnow;

    /**
     * Binding object for the included divider layout, built in bind from the view with ID
     * dividerLine.
     */
    @NonNull
    public final WmViewDividerBinding dividerLine;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView guideItemFirst;

    @NonNull
    public final ImageView guideItemForth;

    @NonNull
    public final ImageView guideItemSecond;

    @NonNull
    public final ImageView guideItemThird;

    /**
     * Not looked up by ID: bind casts rootView itself, so this is the same object as rootView.
     */
    @NonNull
    public final LinearLayout guideLinearLayout;

    @NonNull
    public final ImageView ivGuideClose;

    @NonNull
    public final ImageView ivGuideFirst;

    @NonNull
    public final ImageView ivGuideForth;

    @NonNull
    public final ImageView ivGuideSecond;

    @NonNull
    public final ImageView ivGuideThird;

    @NonNull
    public final LinearLayout llGuide;

    @NonNull
    public final ScrollView svGuide;

    @NonNull
    public final TextView titleDes;

    @NonNull
    public final TextView tvRoomsGuideDesc;

    @NonNull
    public final TextView tvRoomsGuideSubTitleFirst;

    @NonNull
    public final TextView tvRoomsGuideSubTitleForth;

    @NonNull
    public final TextView tvRoomsGuideSubTitleSecond;

    @NonNull
    public final TextView tvRoomsGuideSubTitleThird;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private WmFragmentRoomsCastGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnGuideVideo,
            @NonNull Button btvKnow, @NonNull WmViewDividerBinding dividerLine, @NonNull FrameLayout frameLayout,
            @NonNull ImageView guideItemFirst, @NonNull ImageView guideItemForth, @NonNull ImageView guideItemSecond,
            @NonNull ImageView guideItemThird, @NonNull LinearLayout guideLinearLayout,
            @NonNull ImageView ivGuideClose, @NonNull ImageView ivGuideFirst, @NonNull ImageView ivGuideForth,
            @NonNull ImageView ivGuideSecond, @NonNull ImageView ivGuideThird, @NonNull LinearLayout llGuide,
            @NonNull ScrollView svGuide, @NonNull TextView titleDes, @NonNull TextView tvRoomsGuideDesc,
            @NonNull TextView tvRoomsGuideSubTitleFirst, @NonNull TextView tvRoomsGuideSubTitleForth,
            @NonNull TextView tvRoomsGuideSubTitleSecond, @NonNull TextView tvRoomsGuideSubTitleThird) {
        this.rootView = rootView;
        this.btnGuideVideo = btnGuideVideo;
        this.btvKnow = btvKnow;
        this.dividerLine = dividerLine;
        this.frameLayout = frameLayout;
        this.guideItemFirst = guideItemFirst;
        this.guideItemForth = guideItemForth;
        this.guideItemSecond = guideItemSecond;
        this.guideItemThird = guideItemThird;
        this.guideLinearLayout = guideLinearLayout;
        this.ivGuideClose = ivGuideClose;
        this.ivGuideFirst = ivGuideFirst;
        this.ivGuideForth = ivGuideForth;
        this.ivGuideSecond = ivGuideSecond;
        this.ivGuideThird = ivGuideThird;
        this.llGuide = llGuide;
        this.svGuide = svGuide;
        this.titleDes = titleDes;
        this.tvRoomsGuideDesc = tvRoomsGuideDesc;
        this.tvRoomsGuideSubTitleFirst = tvRoomsGuideSubTitleFirst;
        this.tvRoomsGuideSubTitleForth = tvRoomsGuideSubTitleForth;
        this.tvRoomsGuideSubTitleSecond = tvRoomsGuideSubTitleSecond;
        this.tvRoomsGuideSubTitleThird = tvRoomsGuideSubTitleThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmFragmentRoomsCastGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: inflates with no parent and never attaches, so the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmFragmentRoomsCastGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false lets the inflater create matching layout
        // params without adding the view. The view is added below only when requested, and a null
        // parent with the flag set throws.
        View root = inflater.inflate(R.layout.wm_fragment_rooms_cast_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmFragmentRoomsCastGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes the resource ID to id before looking it up, so breaking out of this
        // labelled block leaves id on the first missing view. The code after the block turns that
        // ID into the exception message.
        missingId: {
            id = R.id.btnGuideVideo;
            // findChildViewById returns null when nothing with this ID is found under rootView.
            Button btnGuideVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnGuideVideo == null) {
                break missingId;
            }

            id = R.id.btvKnow;
            Button btvKnow = ViewBindings.findChildViewById(rootView, id);
            if (btvKnow == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            // Looked up as a plain View because it is the root of an included layout, which gets
            // its own binding next.
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }
            // Wraps the divider view in its own binding before the remaining lookups continue.
            WmViewDividerBinding binding_dividerLine = WmViewDividerBinding.bind(dividerLine);

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The four guideItem views are looked up in the order First, Forth, Second, Third.
            // That is the alphabetical order used throughout this block, and it decides which ID
            // is reported if several are missing.
            id = R.id.guideItemFirst;
            ImageView guideItemFirst = ViewBindings.findChildViewById(rootView, id);
            if (guideItemFirst == null) {
                break missingId;
            }

            id = R.id.guideItemForth;
            ImageView guideItemForth = ViewBindings.findChildViewById(rootView, id);
            if (guideItemForth == null) {
                break missingId;
            }

            id = R.id.guideItemSecond;
            ImageView guideItemSecond = ViewBindings.findChildViewById(rootView, id);
            if (guideItemSecond == null) {
                break missingId;
            }

            id = R.id.guideItemThird;
            ImageView guideItemThird = ViewBindings.findChildViewById(rootView, id);
            if (guideItemThird == null) {
                break missingId;
            }

            // No ID lookup here, and id keeps its previous value. If rootView is not a
            // LinearLayout, this cast throws ClassCastException instead of the missing-view
            // exception.
            LinearLayout guideLinearLayout = (LinearLayout) rootView;

            id = R.id.ivGuideClose;
            ImageView ivGuideClose = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideClose == null) {
                break missingId;
            }

            // The ivGuide images follow the same First, Forth, Second, Third order.
            id = R.id.ivGuideFirst;
            ImageView ivGuideFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideFirst == null) {
                break missingId;
            }

            id = R.id.ivGuideForth;
            ImageView ivGuideForth = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideForth == null) {
                break missingId;
            }

            id = R.id.ivGuideSecond;
            ImageView ivGuideSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideSecond == null) {
                break missingId;
            }

            id = R.id.ivGuideThird;
            ImageView ivGuideThird = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideThird == null) {
                break missingId;
            }

            id = R.id.llGuide;
            LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
            if (llGuide == null) {
                break missingId;
            }

            id = R.id.svGuide;
            ScrollView svGuide = ViewBindings.findChildViewById(rootView, id);
            if (svGuide == null) {
                break missingId;
            }

            id = R.id.titleDes;
            TextView titleDes = ViewBindings.findChildViewById(rootView, id);
            if (titleDes == null) {
                break missingId;
            }

            id = R.id.tvRoomsGuideDesc;
            TextView tvRoomsGuideDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomsGuideDesc == null) {
                break missingId;
            }

            id = R.id.tvRoomsGuideSubTitleFirst;
            TextView tvRoomsGuideSubTitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomsGuideSubTitleFirst == null) {
                break missingId;
            }

            id = R.id.tvRoomsGuideSubTitleForth;
            TextView tvRoomsGuideSubTitleForth = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomsGuideSubTitleForth == null) {
                break missingId;
            }

            id = R.id.tvRoomsGuideSubTitleSecond;
            TextView tvRoomsGuideSubTitleSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomsGuideSubTitleSecond == null) {
                break missingId;
            }

            id = R.id.tvRoomsGuideSubTitleThird;
            TextView tvRoomsGuideSubTitleThird = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomsGuideSubTitleThird == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the divider is passed as its binding and
            // the root is cast to LinearLayout a second time.
            return new WmFragmentRoomsCastGuideBinding((LinearLayout) rootView, btnGuideVideo, btvKnow,
                    binding_dividerLine, frameLayout, guideItemFirst, guideItemForth, guideItemSecond, guideItemThird,
                    guideLinearLayout, ivGuideClose, ivGuideFirst, ivGuideForth, ivGuideSecond, ivGuideThird, llGuide,
                    svGuide, titleDes, tvRoomsGuideDesc, tvRoomsGuideSubTitleFirst, tvRoomsGuideSubTitleForth,
                    tvRoomsGuideSubTitleSecond, tvRoomsGuideSubTitleThird);
        }
        // getResourceName yields the full name with package, type and entry, so a layout missing,
        // say, ivGuideClose produces a message naming that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
