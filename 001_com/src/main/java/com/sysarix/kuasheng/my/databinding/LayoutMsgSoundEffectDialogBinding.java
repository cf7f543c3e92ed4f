/*
 * Binds the layout_msg_sound_effect_dialog view tree: a RelativeLayout root with a cancel image, a
 * title text and a FrameLayout content container. Inflation goes through inflate, which defers to
 * bind. bind resolves cancelTv, contentFL and titleTv in that order, and either returns a binding
 * holding all three or throws a NullPointerException naming the first missing id.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

/**
 * 数据绑定
 */
public final class LayoutMsgSoundEffectDialogBinding implements ViewBinding {
    /**
     * The outer RelativeLayout, returned by getRoot; the three public views all sit beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 取消按钮
     */
    @NonNull
    public final ImageView cancelTv;

    /**
     * 内容FL：具体的内容填充在这里面
     */
    @NonNull
    public final FrameLayout contentFL;

    /**
     * 标题
     */
    @NonNull
    public final TextView titleTv;

    /**
     * Only bind calls this, and only after each reference has been checked as non-null.
     */
    private LayoutMsgSoundEffectDialogBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView cancelTv, @NonNull FrameLayout contentFL, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.contentFL = contentFL;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgSoundEffectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, so the caller must place getRoot into a window or container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgSoundEffectDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_msg_sound_effect_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgSoundEffectDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order cancelTv, contentFL, titleTv decides which id the error reports
            // when several are missing.
            id = R.id.cancelTv;
            ImageView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.contentFL;
            FrameLayout contentFL = ViewBindings.findChildViewById(rootView, id);
            if (contentFL == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new LayoutMsgSoundEffectDialogBinding((RelativeLayout) rootView, cancelTv, contentFL,
                    titleTv);
        }
        // getResourceName turns the stored int id into its resource name, so the message reads as
        // a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
