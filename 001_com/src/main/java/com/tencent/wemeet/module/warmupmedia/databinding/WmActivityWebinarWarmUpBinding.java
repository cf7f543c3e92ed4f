/*
 * Binds the webinar warm-up screen layout, whose root element is itself a WarmUpModeView, so the
 * binding exposes that one view twice. Inflation goes through a single path. That path never
 * attaches the view during inflate and adds it to the parent afterwards only if asked.
 */
package com.tencent.wemeet.module.warmupmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.warmupmedia.R;
import com.tencent.wemeet.module.warmupmedia.view.WarmUpModeView;

public final class WmActivityWebinarWarmUpBinding implements ViewBinding {
    @NonNull
    private final WarmUpModeView rootView;

    @NonNull
    public final WarmUpModeView warmUpMediaView;

    private WmActivityWebinarWarmUpBinding(@NonNull WarmUpModeView rootView,
            @NonNull WarmUpModeView warmUpMediaView) {
        this.rootView = rootView;
        this.warmUpMediaView = warmUpMediaView;
    }

    @Override
    @NonNull
    public WarmUpModeView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityWebinarWarmUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout is inflated standalone and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityWebinarWarmUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and attaches manually below; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.wm_activity_webinar_warm_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityWebinarWarmUpBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly, so passing any view that is not a WarmUpModeView throws
        // ClassCastException.
        WarmUpModeView warmUpMediaView = (WarmUpModeView) rootView;

        return new WmActivityWebinarWarmUpBinding((WarmUpModeView) rootView, warmUpMediaView);
    }
}
