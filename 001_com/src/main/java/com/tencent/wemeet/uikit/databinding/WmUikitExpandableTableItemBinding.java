/*
 * Binds the wm_uikit_expandable_table_item layout: its views are inflated straight into a
 * caller-supplied parent, and bind then locates twenty-one required descendants by ID and stores
 * them, typed, in public final fields. Lookups run in alphabetical order of ID name, from addIcon
 * to verticalDivider, each nested inside the success of the previous one, so the binding is
 * created only when every view exists. The first absent ID ends the search and is reported by its
 * resource name in a NullPointerException. Instances can only come from bind, through inflate or a
 * direct call.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.WMDivider;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;

import java.util.Objects;

public final class WmUikitExpandableTableItemBinding implements ViewBinding {
    /**
     * This is the parent given to inflate, or whatever view was passed to bind. All twenty-one
     * fields are descendants of it, found by ID.
     */
    @NonNull
    private final View rootView;

    /**
     * Declared as WMIconImageButton, so the generic findChildViewById result is cast to that type
     * when bind assigns it. A view with this ID but another type throws ClassCastException rather
     * than the missing-view exception; the same holds for every typed field here.
     */
    @NonNull
    public final WMIconImageButton addIcon;

    /**
     * bottomDivider, descDivider and topDivider are each found by their own ID and must all be
     * WMDivider instances or subclasses.
     */
    @NonNull
    public final WMDivider bottomDivider;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final WMDivider descDivider;

    /**
     * endSpace, leftIconSpace and rightIconSpace must each be an android.widget.Space or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final Space endSpace;

    @NonNull
    public final ConstraintLayout expandLayout;

    /**
     * Declared as plain View, so any view type carrying the infoButton ID is accepted. Callers
     * needing a specific widget API must cast it themselves.
     */
    @NonNull
    public final View infoButton;

    /**
     * layoutTable must be a LinearLayout, while expandLayout and textLayout must be
     * ConstraintLayouts.
     */
    @NonNull
    public final LinearLayout layoutTable;

    @NonNull
    public final Space leftIconSpace;

    @NonNull
    public final WMIconImageButton leftImageIcon;

    @NonNull
    public final Space rightIconSpace;

    @NonNull
    public final ConstraintLayout textLayout;

    @NonNull
    public final WMDivider topDivider;

    @NonNull
    public final TextView tvCollapse;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvExpandDesc;

    @NonNull
    public final TextView tvExpandMore;

    @NonNull
    public final TextView tvHintText;

    @NonNull
    public final TextView tvTitle;

    /**
     * verticalDivider is declared as TextView like the tv fields above, so the view with this ID
     * must be a TextView or a subclass.
     */
    @NonNull
    public final TextView verticalDivider;

    /**
     * The constructor is private, so it is only called from bind after every view has been found
     * non-null. Parameter order matches the field order and the alphabetical lookup order.
     */
    private WmUikitExpandableTableItemBinding(@NonNull View rootView, @NonNull WMIconImageButton addIcon,
                                              @NonNull WMDivider bottomDivider, @NonNull FrameLayout bottomLayout,
                                              @NonNull WMDivider descDivider, @NonNull Space endSpace,
                                              @NonNull ConstraintLayout expandLayout, @NonNull View infoButton,
                                              @NonNull LinearLayout layoutTable, @NonNull Space leftIconSpace,
                                              @NonNull WMIconImageButton leftImageIcon, @NonNull Space rightIconSpace,
                                              @NonNull ConstraintLayout textLayout, @NonNull WMDivider topDivider,
                                              @NonNull TextView tvCollapse, @NonNull TextView tvContentTitle,
                                              @NonNull TextView tvExpand, @NonNull TextView tvExpandDesc,
                                              @NonNull TextView tvExpandMore, @NonNull TextView tvHintText,
                                              @NonNull TextView tvTitle, @NonNull TextView verticalDivider) {
        this.rootView = rootView;
        this.addIcon = addIcon;
        this.bottomDivider = bottomDivider;
        this.bottomLayout = bottomLayout;
        this.descDivider = descDivider;
        this.endSpace = endSpace;
        this.expandLayout = expandLayout;
        this.infoButton = infoButton;
        this.layoutTable = layoutTable;
        this.leftIconSpace = leftIconSpace;
        this.leftImageIcon = leftImageIcon;
        this.rightIconSpace = rightIconSpace;
        this.textLayout = textLayout;
        this.topDivider = topDivider;
        this.tvCollapse = tvCollapse;
        this.tvContentTitle = tvContentTitle;
        this.tvExpand = tvExpand;
        this.tvExpandDesc = tvExpandDesc;
        this.tvExpandMore = tvExpandMore;
        this.tvHintText = tvHintText;
        this.tvTitle = tvTitle;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitExpandableTableItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument LayoutInflater.inflate attaches the inflated views to parent
        // immediately.
        inflater.inflate(R.layout.wm_uikit_expandable_table_item, parent);
        // Binding parent means getRoot returns the caller's view, and the lookups cover everything
        // under parent, including children it had before.
        return bind(parent);
    }

    @NonNull
    public static WmUikitExpandableTableItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so whichever check fails, id names the view that
        // was missing. For example, if every view up to endSpace exists but expandLayout does not,
        // id equals R.id.expandLayout at the break.
        missingId: {
            id = R.id.addIcon;
            // findChildViewById returns null when no descendant has the ID. Each result is
            // null-checked before the next ID is assigned, so later views are never searched once
            // one is missing.
            WMIconImageButton addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon != null) {
                id = R.id.bottomDivider;
                WMDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
                if (bottomDivider != null) {
                    id = R.id.bottomLayout;
                    FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                    if (bottomLayout != null) {
                        id = R.id.descDivider;
                        WMDivider descDivider = ViewBindings.findChildViewById(rootView, id);
                        if (descDivider != null) {
                            id = R.id.endSpace;
                            Space endSpace = ViewBindings.findChildViewById(rootView, id);
                            if (endSpace != null) {
                                id = R.id.expandLayout;
                                ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
                                if (expandLayout != null) {
                                    id = R.id.infoButton;
                                    View infoButton = ViewBindings.findChildViewById(rootView, id);
                                    if (infoButton != null) {
                                        id = R.id.layoutTable;
                                        LinearLayout layoutTable = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutTable != null) {
                                            id = R.id.leftIconSpace;
                                            Space leftIconSpace = ViewBindings.findChildViewById(rootView, id);
                                            if (leftIconSpace != null) {
                                                id = R.id.leftImageIcon;
                                                WMIconImageButton leftImageIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (leftImageIcon != null) {
                                                    id = R.id.rightIconSpace;
                                                    Space rightIconSpace = ViewBindings.findChildViewById(rootView, id);
                                                    if (rightIconSpace != null) {
                                                        id = R.id.textLayout;
                                                        ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (textLayout != null) {
                                                            id = R.id.topDivider;
                                                            WMDivider topDivider = ViewBindings.findChildViewById(rootView, id);
                                                            if (topDivider != null) {
                                                                id = R.id.tvCollapse;
                                                                TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCollapse != null) {
                                                                    id = R.id.tvContentTitle;
                                                                    TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvContentTitle != null) {
                                                                        id = R.id.tvExpand;
                                                                        TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvExpand != null) {
                                                                            id = R.id.tvExpandDesc;
                                                                            TextView tvExpandDesc = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvExpandDesc != null) {
                                                                                id = R.id.tvExpandMore;
                                                                                TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvExpandMore != null) {
                                                                                    id = R.id.tvHintText;
                                                                                    TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvHintText != null) {
                                                                                        id = R.id.tvTitle;
                                                                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvTitle != null) {
                                                                                            id = R.id.verticalDivider;
                                                                                            TextView verticalDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (verticalDivider != null) {
                                                                                                // Reached only after all twenty-one checks pass.
                                                                                                // Many arguments share the TextView type, so
                                                                                                // swapping two of them would still compile but fill
                                                                                                // the wrong fields.
                                                                                                return new WmUikitExpandableTableItemBinding(rootView, addIcon, bottomDivider, bottomLayout, descDivider, endSpace, expandLayout, infoButton, layoutTable, leftIconSpace, leftImageIcon, rightIconSpace, textLayout, topDivider, tvCollapse, tvContentTitle, tvExpand, tvExpandDesc, tvExpandMore, tvHintText, tvTitle, verticalDivider);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This single break serves every failed check. Control drops out of whichever nested
            // if failed and lands here with id set to the ID just tried.
            break missingId;
        }
        // getResourceName converts the numeric ID into its "package:type/entry" form so the
        // message names the missing view. An ID unknown to rootView's resources makes this call
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
