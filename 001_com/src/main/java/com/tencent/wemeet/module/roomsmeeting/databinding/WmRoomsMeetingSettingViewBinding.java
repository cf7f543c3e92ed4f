/*
 * Holds typed references to twelve views of the rooms meeting settings screen: a header, input
 * containers, a code edit field with a clear button, a join button, guide buttons and texts, and a
 * tips label. Unlike a plain layout binding, inflate adds the layout's content straight into a
 * caller-supplied parent. It then binds that parent itself, so getRoot returns the container
 * passed in, not a view created from the layout. bind resolves each child ID in a fixed order and
 * constructs the holder only if all twelve are present. Otherwise it throws NullPointerException
 * with the resource name of the first missing ID. All fields are final and set once.
 */
package com.tencent.wemeet.module.roomsmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.roomsmeeting.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

@SuppressWarnings("unused")
public final class WmRoomsMeetingSettingViewBinding implements ViewBinding {
    /**
     * Typed as View, and bind stores its argument without a cast, so any view can serve as the
     * root. After inflate, this is the parent passed in.
     */
    private final @NonNull View rootView;

    public final @NonNull CommonProgressButton btnRoomsMeetingJoin;

    public final @NonNull Button bvCastGuideText;

    public final @NonNull Button bvCastGuideTextLink;

    public final @NonNull ConstraintLayout clActivityRoomsMeetingInput;

    /**
     * Despite its prefix, this field is bound as a LinearLayout. The generic lookup result is cast
     * on assignment, so a view of another class under this ID throws ClassCastException in bind.
     */
    public final @NonNull LinearLayout clRoomsMeetingGuide;

    public final @NonNull ConstraintLayout clRoomsMeetingInput;

    public final @NonNull CastCodeEditText etMeetingCode;

    public final @NonNull HeaderView hvActivityRoomsMeetingSetting;

    public final @NonNull ImageButton ibClearCastCode;

    public final @NonNull ImageView ivGuideMain;

    public final @NonNull TextView tvCastGuideText;

    public final @NonNull TextView tvRoomsMeetingTips;

    private WmRoomsMeetingSettingViewBinding(@NonNull View rootView,
            @NonNull CommonProgressButton btnRoomsMeetingJoin, @NonNull Button bvCastGuideText,
            @NonNull Button bvCastGuideTextLink,
            @NonNull ConstraintLayout clActivityRoomsMeetingInput,
            @NonNull LinearLayout clRoomsMeetingGuide,
            @NonNull ConstraintLayout clRoomsMeetingInput, @NonNull CastCodeEditText etMeetingCode,
            @NonNull HeaderView hvActivityRoomsMeetingSetting,
            @NonNull ImageButton ibClearCastCode, @NonNull ImageView ivGuideMain,
            @NonNull TextView tvCastGuideText, @NonNull TextView tvRoomsMeetingTips) {
        this.rootView = rootView;
        this.btnRoomsMeetingJoin = btnRoomsMeetingJoin;
        this.bvCastGuideText = bvCastGuideText;
        this.bvCastGuideTextLink = bvCastGuideTextLink;
        this.clActivityRoomsMeetingInput = clActivityRoomsMeetingInput;
        this.clRoomsMeetingGuide = clRoomsMeetingGuide;
        this.clRoomsMeetingInput = clRoomsMeetingInput;
        this.etMeetingCode = etMeetingCode;
        this.hvActivityRoomsMeetingSetting = hvActivityRoomsMeetingSetting;
        this.ibClearCastCode = ibClearCastCode;
        this.ivGuideMain = ivGuideMain;
        this.tvCastGuideText = tvCastGuideText;
        this.tvRoomsMeetingTips = tvRoomsMeetingTips;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the layout's content has no standalone root here; it is inflated
     * directly into parent.
     */
    public static @NonNull WmRoomsMeetingSettingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once with the message "parent" when parent is null, before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, the two-argument inflate attaches the inflated content to parent.
        // The returned view is ignored because the lookups start from parent.
        inflater.inflate(R.layout.wm_rooms_meeting_setting_view, parent);
        // Binds parent rather than an inflated view, so the resulting binding's getRoot is the
        // caller's container.
        return bind(parent);
    }

    public static @NonNull WmRoomsMeetingSettingViewBinding bind(@NonNull View rootView) {
        // Holds the ID currently being resolved, so the code after the labelled block can report
        // exactly which view was absent.
        int id;
        // Each null lookup breaks out to the error path. Order matters only for the report: the
        // earliest missing ID in this sequence is the one named.
        missingId: {
            id = R.id.btnRoomsMeetingJoin;
            CommonProgressButton btnRoomsMeetingJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnRoomsMeetingJoin == null) {
                break missingId;
            }

            id = R.id.bvCastGuideText;
            Button bvCastGuideText = ViewBindings.findChildViewById(rootView, id);
            if (bvCastGuideText == null) {
                break missingId;
            }

            id = R.id.bvCastGuideTextLink;
            Button bvCastGuideTextLink = ViewBindings.findChildViewById(rootView, id);
            if (bvCastGuideTextLink == null) {
                break missingId;
            }

            id = R.id.clActivityRoomsMeetingInput;
            ConstraintLayout clActivityRoomsMeetingInput = ViewBindings.findChildViewById(rootView, id);
            if (clActivityRoomsMeetingInput == null) {
                break missingId;
            }

            id = R.id.clRoomsMeetingGuide;
            LinearLayout clRoomsMeetingGuide = ViewBindings.findChildViewById(rootView, id);
            if (clRoomsMeetingGuide == null) {
                break missingId;
            }

            id = R.id.clRoomsMeetingInput;
            ConstraintLayout clRoomsMeetingInput = ViewBindings.findChildViewById(rootView, id);
            if (clRoomsMeetingInput == null) {
                break missingId;
            }

            id = R.id.etMeetingCode;
            CastCodeEditText etMeetingCode = ViewBindings.findChildViewById(rootView, id);
            if (etMeetingCode == null) {
                break missingId;
            }

            id = R.id.hvActivityRoomsMeetingSetting;
            HeaderView hvActivityRoomsMeetingSetting = ViewBindings.findChildViewById(rootView, id);
            if (hvActivityRoomsMeetingSetting == null) {
                break missingId;
            }

            id = R.id.ibClearCastCode;
            ImageButton ibClearCastCode = ViewBindings.findChildViewById(rootView, id);
            if (ibClearCastCode == null) {
                break missingId;
            }

            id = R.id.ivGuideMain;
            ImageView ivGuideMain = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideMain == null) {
                break missingId;
            }

            id = R.id.tvCastGuideText;
            TextView tvCastGuideText = ViewBindings.findChildViewById(rootView, id);
            if (tvCastGuideText == null) {
                break missingId;
            }

            id = R.id.tvRoomsMeetingTips;
            TextView tvRoomsMeetingTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomsMeetingTips == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views, so every field in the
            // holder is set.
            return new WmRoomsMeetingSettingViewBinding(rootView, btnRoomsMeetingJoin,
                    bvCastGuideText, bvCastGuideTextLink, clActivityRoomsMeetingInput,
                    clRoomsMeetingGuide, clRoomsMeetingInput, etMeetingCode,
                    hvActivityRoomsMeetingSetting, ibClearCastCode, ivGuideMain, tvCastGuideText,
                    tvRoomsMeetingTips);
        }
        // getResourceName converts the numeric ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
