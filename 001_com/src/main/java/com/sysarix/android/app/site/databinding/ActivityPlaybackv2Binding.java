/*
 * Declares typed, public final fields for the views of the activity_playbackv2 layout, plus static
 * factories that inflate or bind that layout through the data binding library. The class is
 * abstract. The library creates the concrete subclass it maps to this layout, and that subclass
 * fills every field through the protected constructor. Each factory without a component argument
 * forwards to its counterpart with DataBindingUtil.getDefaultComponent(), so each pair of
 * overloads runs through one code path.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.PlayWindowContainer;
import com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView;
import com.sysarix.android.app.site.widget.progress.KyeSeekBar;
import com.sysarix.android.app.site.widget.view.CalendarView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

/**
 * @see R.layout.activity_playbackv2
 */
public abstract class ActivityPlaybackv2Binding extends ViewDataBinding {

    @NonNull
    public final FixedAutoHideView autoHideView;

    @NonNull
    public final PlayWindowContainer frameLayout;

    @NonNull
    public final KyeSeekBar horizontalScale;

    @NonNull
    public final KyeSeekBar kyeSeekBar;

    @NonNull
    public final RelativeLayout layoutBack;

    @NonNull
    public final LinearLayout layoutBnt;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final KyeActionBar mTopBar;

    @NonNull
    public final CalendarView picker;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageView videoCover;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, passed unchanged to
     * ViewDataBinding with the root. The subclass must already have resolved every view argument,
     * since they are stored as given.
     */
    protected ActivityPlaybackv2Binding(@Nullable final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final FixedAutoHideView autoHideView,
            @NonNull final PlayWindowContainer frameLayout,
            @NonNull final KyeSeekBar horizontalScale,
            @NonNull final KyeSeekBar kyeSeekBar,
            @NonNull final RelativeLayout layoutBack,
            @NonNull final LinearLayout layoutBnt,
            @NonNull final ListView listView,
            @NonNull final LinearLayout loadingView,
            @NonNull final KyeActionBar mTopBar,
            @NonNull final CalendarView picker,
            @NonNull final SurfaceView surfaceView,
            @NonNull final TextView tvDate,
            @NonNull final ImageView videoCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoHideView = autoHideView;
        this.frameLayout = frameLayout;
        this.horizontalScale = horizontalScale;
        this.kyeSeekBar = kyeSeekBar;
        this.layoutBack = layoutBack;
        this.layoutBnt = layoutBnt;
        this.listView = listView;
        this.loadingView = loadingView;
        this.mTopBar = mTopBar;
        this.picker = picker;
        this.surfaceView = surfaceView;
        this.tvDate = tvDate;
        this.videoCover = videoCover;
    }

    @NonNull
    public static ActivityPlaybackv2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads whatever default component DataBindingUtil holds at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlaybackv2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout with root as parent and attaches only when
        // attachToRoot is true. It returns the binding built for the inflated view, cast to this
        // type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_playbackv2, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityPlaybackv2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlaybackv2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching: the caller must add getRoot() to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_playbackv2, null, false,
                component);
    }

    @NonNull
    public static ActivityPlaybackv2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlaybackv2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The static ViewDataBinding.bind builds the binding class mapped to this layout ID over
        // an already inflated view. The cast holds only when view is the root of
        // activity_playbackv2.
        return (ActivityPlaybackv2Binding) bind(component, view, R.layout.activity_playbackv2);
    }
}
