/*
 * Binds the views of the wm_beauty_control_version_weight_layout layout to typed final fields, so
 * callers can reach them without their own id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves each required child by id in a fixed order and
 * calls the private constructor only when every lookup succeeds. A missing child stops binding at
 * once with a NullPointerException naming that id. The root must be a RelativeLayout, and one
 * field is that root itself rather than a child.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.mediaprocess.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * views for its whole life.
 */
public final class WmBeautyControlVersionWeightLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes this same object again as
     * userFaceBeautyControlWeightLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so bind accepts a view of any class under this id; filterTips and
     * pendantTips are typed the same way.
     */
    @NonNull
    public final View beautyTips;

    @NonNull
    public final View filterTips;

    @NonNull
    public final FrameLayout flSeekContainer;

    /**
     * Custom RedDotView type; bind's generic lookup casts to it, so a view of another class under
     * this id throws ClassCastException rather than the missing-id NullPointerException.
     */
    @NonNull
    public final RedDotView ivBeautyPropsPromote;

    @NonNull
    public final ConstraintLayout llBeautyControlTops;

    @NonNull
    public final View pendantTips;

    @NonNull
    public final RecyclerView rvBeautyList;

    @NonNull
    public final RecyclerView rvFilterList;

    @NonNull
    public final RecyclerView rvPendantList;

    @NonNull
    public final SeekBar seekBeautyLevel;

    @NonNull
    public final SeekBar seekFilterLevel;

    @NonNull
    public final TextView seekText;

    @NonNull
    public final TextView tvBeginFilterLabel;

    @NonNull
    public final TextView tvBeginPendantLabel;

    @NonNull
    public final TextView tvBeginTimeLabel;

    @NonNull
    public final TextView tvOnlyBeautyLabel;

    /**
     * Typed as AppCompatTextView rather than TextView, so the same cast rule from bind applies to
     * a plain TextView placed under this id.
     */
    @NonNull
    public final AppCompatTextView tvResetBeauty;

    @NonNull
    public final LinearLayout userFaceBeautyControl;

    /**
     * Not a child: bind assigns the root view itself here, so this field and getRoot() are the
     * same object.
     */
    @NonNull
    public final RelativeLayout userFaceBeautyControlWeightLayout;

    /**
     * Private, so bind is the only way to build an instance; it stores each argument unchanged and
     * does no checks of its own, relying on bind having rejected every missing child.
     */
    private WmBeautyControlVersionWeightLayoutBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull View beautyTips, @NonNull View filterTips,
                                                      @NonNull FrameLayout flSeekContainer,
                                                      @NonNull RedDotView ivBeautyPropsPromote,
                                                      @NonNull ConstraintLayout llBeautyControlTops,
                                                      @NonNull View pendantTips, @NonNull RecyclerView rvBeautyList,
                                                      @NonNull RecyclerView rvFilterList,
                                                      @NonNull RecyclerView rvPendantList,
                                                      @NonNull SeekBar seekBeautyLevel,
                                                      @NonNull SeekBar seekFilterLevel, @NonNull TextView seekText,
                                                      @NonNull TextView tvBeginFilterLabel,
                                                      @NonNull TextView tvBeginPendantLabel,
                                                      @NonNull TextView tvBeginTimeLabel,
                                                      @NonNull TextView tvOnlyBeautyLabel,
                                                      @NonNull AppCompatTextView tvResetBeauty,
                                                      @NonNull LinearLayout userFaceBeautyControl,
                                                      @NonNull RelativeLayout userFaceBeautyControlWeightLayout) {
        this.rootView = rootView;
        this.beautyTips = beautyTips;
        this.filterTips = filterTips;
        this.flSeekContainer = flSeekContainer;
        this.ivBeautyPropsPromote = ivBeautyPropsPromote;
        this.llBeautyControlTops = llBeautyControlTops;
        this.pendantTips = pendantTips;
        this.rvBeautyList = rvBeautyList;
        this.rvFilterList = rvFilterList;
        this.rvPendantList = rvPendantList;
        this.seekBeautyLevel = seekBeautyLevel;
        this.seekFilterLevel = seekFilterLevel;
        this.seekText = seekText;
        this.tvBeginFilterLabel = tvBeginFilterLabel;
        this.tvBeginPendantLabel = tvBeginPendantLabel;
        this.tvBeginTimeLabel = tvBeginTimeLabel;
        this.tvOnlyBeautyLabel = tvOnlyBeautyLabel;
        this.tvResetBeauty = tvResetBeauty;
        this.userFaceBeautyControl = userFaceBeautyControl;
        this.userFaceBeautyControlWeightLayout = userFaceBeautyControlWeightLayout;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's own layout_ attributes get no
     * LayoutParams from a container; the caller must add the root somewhere.
     */
    @NonNull
    public static WmBeautyControlVersionWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, and binds it; attachToParent true needs a
     * non-null parent because parent.addView is called directly.
     */
    @NonNull
    public static WmBeautyControlVersionWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root, which bind needs, instead of
        // parent; parent only supplies layout params, and attaching is done by the explicit
        // addView below.
        View root = inflater.inflate(R.layout.wm_beauty_control_version_weight_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup returns null when no descendant carries the id, and the first absent id in this
     * order is the one reported. Example: if seekText and tvResetBeauty are both missing, the
     * exception names seekText because it is checked first.
     */
    @NonNull
    public static WmBeautyControlVersionWeightLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id".
        int id;
        // Labelled block: success returns from inside it, so falling out past its end only happens
        // through a break from a failed lookup.
        missingId:
        {
            id = R.id.beautyTips;
            View beautyTips = ViewBindings.findChildViewById(rootView, id);
            if (beautyTips == null) {
                break missingId;
            }

            id = R.id.filterTips;
            View filterTips = ViewBindings.findChildViewById(rootView, id);
            if (filterTips == null) {
                break missingId;
            }

            id = R.id.flSeekContainer;
            FrameLayout flSeekContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSeekContainer == null) {
                break missingId;
            }

            id = R.id.ivBeautyPropsPromote;
            RedDotView ivBeautyPropsPromote = ViewBindings.findChildViewById(rootView, id);
            if (ivBeautyPropsPromote == null) {
                break missingId;
            }

            id = R.id.llBeautyControlTops;
            ConstraintLayout llBeautyControlTops = ViewBindings.findChildViewById(rootView, id);
            if (llBeautyControlTops == null) {
                break missingId;
            }

            id = R.id.pendantTips;
            View pendantTips = ViewBindings.findChildViewById(rootView, id);
            if (pendantTips == null) {
                break missingId;
            }

            id = R.id.rvBeautyList;
            RecyclerView rvBeautyList = ViewBindings.findChildViewById(rootView, id);
            if (rvBeautyList == null) {
                break missingId;
            }

            id = R.id.rvFilterList;
            RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterList == null) {
                break missingId;
            }

            id = R.id.rvPendantList;
            RecyclerView rvPendantList = ViewBindings.findChildViewById(rootView, id);
            if (rvPendantList == null) {
                break missingId;
            }

            id = R.id.seekBeautyLevel;
            SeekBar seekBeautyLevel = ViewBindings.findChildViewById(rootView, id);
            if (seekBeautyLevel == null) {
                break missingId;
            }

            id = R.id.seekFilterLevel;
            SeekBar seekFilterLevel = ViewBindings.findChildViewById(rootView, id);
            if (seekFilterLevel == null) {
                break missingId;
            }

            id = R.id.seekText;
            TextView seekText = ViewBindings.findChildViewById(rootView, id);
            if (seekText == null) {
                break missingId;
            }

            id = R.id.tvBeginFilterLabel;
            TextView tvBeginFilterLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBeginFilterLabel == null) {
                break missingId;
            }

            id = R.id.tvBeginPendantLabel;
            TextView tvBeginPendantLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBeginPendantLabel == null) {
                break missingId;
            }

            id = R.id.tvBeginTimeLabel;
            TextView tvBeginTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBeginTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvOnlyBeautyLabel;
            TextView tvOnlyBeautyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyBeautyLabel == null) {
                break missingId;
            }

            id = R.id.tvResetBeauty;
            AppCompatTextView tvResetBeauty = ViewBindings.findChildViewById(rootView, id);
            if (tvResetBeauty == null) {
                break missingId;
            }

            id = R.id.userFaceBeautyControl;
            LinearLayout userFaceBeautyControl = ViewBindings.findChildViewById(rootView, id);
            if (userFaceBeautyControl == null) {
                break missingId;
            }

            // The root doubles as this field with no lookup; a root that is not a RelativeLayout
            // throws ClassCastException here, only after all child lookups have passed.
            RelativeLayout userFaceBeautyControlWeightLayout = (RelativeLayout) rootView;

            return new WmBeautyControlVersionWeightLayoutBinding((RelativeLayout) rootView, beautyTips, filterTips, flSeekContainer,
                    ivBeautyPropsPromote, llBeautyControlTops, pendantTips, rvBeautyList, rvFilterList, rvPendantList,
                    seekBeautyLevel, seekFilterLevel, seekText, tvBeginFilterLabel, tvBeginPendantLabel, tvBeginTimeLabel,
                    tvOnlyBeautyLabel, tvResetBeauty, userFaceBeautyControl, userFaceBeautyControlWeightLayout);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message,
        // and the NullPointerException signals a layout that no longer matches this binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
