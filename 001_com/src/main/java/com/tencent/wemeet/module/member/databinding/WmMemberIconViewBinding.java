/*
 * Binds the children of the member icon layout, which is inflated straight into a caller's parent
 * rather than into a new root view. inflate adds the layout's views to the parent, then binds that
 * same parent, so the parent becomes the binding's root. bind looks up five required children by
 * id, in a fixed order. It fails on the first one that is absent, and because the exception names
 * that view's resource, a layout change that drops or renames an id shows up at once.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.ToolBarWaitingCountTipView;

/**
 * A view binding class for the layout R.layout.wm_member_icon_view.
 */
public final class WmMemberIconViewBinding implements ViewBinding {
    /**
     * The view handed to bind; after inflate this is the caller's parent ViewGroup, not a view
     * created here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgMemberRedDot;

    @NonNull
    public final ViewStub inMeetingNoisyStub;

    @NonNull
    public final ImageView memberIcon;

    @NonNull
    public final TextView nameMemberIcon;

    @NonNull
    public final ToolBarWaitingCountTipView waitingCountTips;

    private WmMemberIconViewBinding(@NonNull View rootView, @NonNull ImageView imgMemberRedDot,
            @NonNull ViewStub inMeetingNoisyStub, @NonNull ImageView memberIcon,
            @NonNull TextView nameMemberIcon, @NonNull ToolBarWaitingCountTipView waitingCountTips) {
        this.rootView = rootView;
        this.imgMemberRedDot = imgMemberRedDot;
        this.inMeetingNoisyStub = inMeetingNoisyStub;
        this.memberIcon = memberIcon;
        this.nameMemberIcon = nameMemberIcon;
        this.waitingCountTips = waitingCountTips;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_member_icon_view,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @return A new instance of {@link WmMemberIconViewBinding}.
     */
    @NonNull
    public static WmMemberIconViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Only this two-argument inflate exists, so the layout is always inflated into a parent; a
        // null parent fails fast with this message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument LayoutInflater.inflate attaches the inflated
        // views to it.
        inflater.inflate(R.layout.wm_member_icon_view, parent);
        // Binding the parent works because the new children are now its descendants and
        // findChildViewById searches them.
        return bind(parent);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmMemberIconViewBinding}.
     */
    @NonNull
    public static WmMemberIconViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the labeled block can report which
        // lookup broke out.
        int id;
        missingId: {
            id = R.id.imgMemberRedDot;
            ImageView imgMemberRedDot = ViewBindings.findChildViewById(rootView, id);
            if (imgMemberRedDot == null) {
                break missingId;
            }

            id = R.id.inMeetingNoisyStub;
            ViewStub inMeetingNoisyStub = ViewBindings.findChildViewById(rootView, id);
            if (inMeetingNoisyStub == null) {
                break missingId;
            }

            id = R.id.memberIcon;
            ImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
            if (memberIcon == null) {
                break missingId;
            }

            id = R.id.nameMemberIcon;
            TextView nameMemberIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameMemberIcon == null) {
                break missingId;
            }

            id = R.id.waitingCountTips;
            ToolBarWaitingCountTipView waitingCountTips = ViewBindings.findChildViewById(rootView, id);
            if (waitingCountTips == null) {
                break missingId;
            }

            return new WmMemberIconViewBinding(rootView, imgMemberRedDot, inMeetingNoisyStub,
                    memberIcon, nameMemberIcon, waitingCountTips);
        }
        // getResourceName turns the int id into a readable package:type/entry name; for example,
        // if memberIcon is missing, the break at its check leads here with that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
