/*
 * Gives typed access to the views of the surveillance video-play fragment layout. inflate builds
 * the view tree from R.layout.fragment_surveillance_video_play and hands its root to bind. bind
 * looks up each of 26 required child views by id and throws a NullPointerException naming the
 * first one it cannot find. Only bind calls the private constructor, and only after every lookup
 * has succeeded, so an instance holds non-null references for all its fields plus the root. The
 * binding keeps no state beyond these final references and shares the views with the caller
 * through the public fields and getRoot.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.PlayWindowContainer;
import com.sysarix.android.app.site.widget.autohideview.AutoHideView;
import com.sysarix.android.app.site.widget.autohideview.HikPlayerControlView;
import com.sysarix.android.app.site.widget.hikdatesel.HikCalendarSelTimeView;
import com.sysarix.android.app.site.widget.vedioprogressbar.HikFullSeekBar;
import com.sysarix.android.app.site.widget.vedioprogressbar.HikSeekBar;

public final class FragmentSurveillanceVideoPlayBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the root to LinearLayout just before construction, so
     * the layout's outermost element must be a LinearLayout, or a ClassCastException follows even
     * after all the lookups have passed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoHideView autoHideView;

    @NonNull
    public final AutoHideView autoHideViewRight;

    /**
     * Typed as PlayWindowContainer although named frameLayout. The element with id frame_layout
     * must be that class or a subclass, because the generic lookup result is cast to the declared
     * type on assignment.
     */
    @NonNull
    public final PlayWindowContainer frameLayout;

    @NonNull
    public final CardView frameLayoutCar;

    /**
     * The custom widget types here (HikPlayerControlView, HikSeekBar, HikCalendarSelTimeView,
     * HikFullSeekBar) follow the same rule: the layout element under each id must be of that class
     * for bind to succeed.
     */
    @NonNull
    public final HikPlayerControlView hikPlayerControl;

    @NonNull
    public final HikSeekBar hikSeekBar;

    @NonNull
    public final HikCalendarSelTimeView hikSelTime;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutBack;

    @NonNull
    public final RelativeLayout layoutTimeControl;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlProgressMask;

    @NonNull
    public final RecyclerView rvTitleRecycler;

    @NonNull
    public final HikFullSeekBar sbFullSeebar;

    /**
     * A plain AppCompatSeekBar, separate from the two custom seek bars; each of the three has its
     * own id and field.
     */
    @NonNull
    public final AppCompatSeekBar sbProgressbarStutas;

    @NonNull
    public final FrameLayout siteFullCalendar;

    @NonNull
    public final FrameLayout siteFullSetting;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFullTitle;

    @NonNull
    public final TextView tvLastLocation;

    @NonNull
    public final TextView tvProgressTxt;

    @NonNull
    public final TextView tvSpeedControl;

    @NonNull
    public final TextView tvSpeedToast;

    @NonNull
    public final ImageView videoCover;

    /**
     * Private, so bind is the only way to get an instance. It receives views that have already
     * been checked for null and stores the references as given, with no further checks.
     */
    private FragmentSurveillanceVideoPlayBinding(@NonNull LinearLayout rootView,
            @NonNull AutoHideView autoHideView, @NonNull AutoHideView autoHideViewRight,
            @NonNull PlayWindowContainer frameLayout, @NonNull CardView frameLayoutCar,
            @NonNull HikPlayerControlView hikPlayerControl, @NonNull HikSeekBar hikSeekBar,
            @NonNull HikCalendarSelTimeView hikSelTime, @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutBack, @NonNull RelativeLayout layoutTimeControl,
            @NonNull LinearLayout loadingView, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlProgressMask, @NonNull RecyclerView rvTitleRecycler,
            @NonNull HikFullSeekBar sbFullSeebar, @NonNull AppCompatSeekBar sbProgressbarStutas,
            @NonNull FrameLayout siteFullCalendar, @NonNull FrameLayout siteFullSetting,
            @NonNull SurfaceView surfaceView, @NonNull TextView tvDate, @NonNull TextView tvFullTitle,
            @NonNull TextView tvLastLocation, @NonNull TextView tvProgressTxt,
            @NonNull TextView tvSpeedControl, @NonNull TextView tvSpeedToast,
            @NonNull ImageView videoCover) {
        this.rootView = rootView;
        this.autoHideView = autoHideView;
        this.autoHideViewRight = autoHideViewRight;
        this.frameLayout = frameLayout;
        this.frameLayoutCar = frameLayoutCar;
        this.hikPlayerControl = hikPlayerControl;
        this.hikSeekBar = hikSeekBar;
        this.hikSelTime = hikSelTime;
        this.ivBack = ivBack;
        this.layoutBack = layoutBack;
        this.layoutTimeControl = layoutTimeControl;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rlProgressMask = rlProgressMask;
        this.rvTitleRecycler = rvTitleRecycler;
        this.sbFullSeebar = sbFullSeebar;
        this.sbProgressbarStutas = sbProgressbarStutas;
        this.siteFullCalendar = siteFullCalendar;
        this.siteFullSetting = siteFullSetting;
        this.surfaceView = surfaceView;
        this.tvDate = tvDate;
        this.tvFullTitle = tvFullTitle;
        this.tvLastLocation = tvLastLocation;
        this.tvProgressTxt = tvProgressTxt;
        this.tvSpeedControl = tvSpeedControl;
        this.tvSpeedToast = tvSpeedToast;
        this.videoCover = videoCover;
    }

    /**
     * Returns the layout root held since construction, the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add it to a view hierarchy itself.
     */
    @NonNull
    public static FragmentSurveillanceVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveillanceVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than the parent, while a
        // non-null parent still supplies layout params. bind needs that root.
        View root = inflater.inflate(R.layout.fragment_surveillance_video_play, parent, false);
        // Attaching is done separately here. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required views in a fixed order, from auto_hide_view to video_cover. The first
     * absent view stops the checks, so later missing views are not reported. Example: if tv_date
     * and video_cover are both absent, the message names only tv_date.
     */
    @NonNull
    public static FragmentSurveillanceVideoPlayBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value, the id that failed, can still
        // be read after the break.
        int id;
        // Each break leaves this block and skips the return, landing on the error path with id set
        // to the failing view's id.
        missingId: {
            id = R.id.auto_hide_view;
            // findChildViewById searches the root's children and returns null when nothing
            // matches. The cast to AutoHideView happens on assignment.
            AutoHideView autoHideView = ViewBindings.findChildViewById(rootView, id);
            if (autoHideView == null) {
                break missingId;
            }

            id = R.id.auto_hide_view_right;
            AutoHideView autoHideViewRight = ViewBindings.findChildViewById(rootView, id);
            if (autoHideViewRight == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            PlayWindowContainer frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frame_layout_car;
            CardView frameLayoutCar = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutCar == null) {
                break missingId;
            }

            id = R.id.hik_player_control;
            HikPlayerControlView hikPlayerControl = ViewBindings.findChildViewById(rootView, id);
            if (hikPlayerControl == null) {
                break missingId;
            }

            id = R.id.hik_seek_bar;
            HikSeekBar hikSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (hikSeekBar == null) {
                break missingId;
            }

            id = R.id.hik_sel_time;
            HikCalendarSelTimeView hikSelTime = ViewBindings.findChildViewById(rootView, id);
            if (hikSelTime == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_back;
            LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.layout_time_control;
            RelativeLayout layoutTimeControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeControl == null) {
                break missingId;
            }

            // Ids here mix camelCase (loadingView, recyclerView, surfaceView, tvLastLocation) with
            // snake_case. Each R.id constant must match the id exactly as written in the layout.
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_progress_mask;
            RelativeLayout rlProgressMask = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressMask == null) {
                break missingId;
            }

            id = R.id.rv_title_recycler;
            RecyclerView rvTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rvTitleRecycler == null) {
                break missingId;
            }

            id = R.id.sb_full_seebar;
            HikFullSeekBar sbFullSeebar = ViewBindings.findChildViewById(rootView, id);
            if (sbFullSeebar == null) {
                break missingId;
            }

            id = R.id.sb_progressbar_stutas;
            AppCompatSeekBar sbProgressbarStutas = ViewBindings.findChildViewById(rootView, id);
            if (sbProgressbarStutas == null) {
                break missingId;
            }

            id = R.id.site_full_calendar;
            FrameLayout siteFullCalendar = ViewBindings.findChildViewById(rootView, id);
            if (siteFullCalendar == null) {
                break missingId;
            }

            id = R.id.site_full_setting;
            FrameLayout siteFullSetting = ViewBindings.findChildViewById(rootView, id);
            if (siteFullSetting == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_full_title;
            TextView tvFullTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFullTitle == null) {
                break missingId;
            }

            id = R.id.tvLastLocation;
            TextView tvLastLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLastLocation == null) {
                break missingId;
            }

            id = R.id.tv_progress_txt;
            TextView tvProgressTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTxt == null) {
                break missingId;
            }

            id = R.id.tv_speed_control;
            TextView tvSpeedControl = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedControl == null) {
                break missingId;
            }

            id = R.id.tv_speed_toast;
            TextView tvSpeedToast = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedToast == null) {
                break missingId;
            }

            id = R.id.video_cover;
            ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            // Reached only when all 26 lookups returned non-null. The root is cast to LinearLayout
            // here, as the last step.
            return new FragmentSurveillanceVideoPlayBinding((LinearLayout) rootView, autoHideView,
                    autoHideViewRight, frameLayout, frameLayoutCar, hikPlayerControl, hikSeekBar,
                    hikSelTime, ivBack, layoutBack, layoutTimeControl, loadingView, recyclerView,
                    rlProgressMask, rvTitleRecycler, sbFullSeebar, sbProgressbarStutas,
                    siteFullCalendar, siteFullSetting, surfaceView, tvDate, tvFullTitle,
                    tvLastLocation, tvProgressTxt, tvSpeedControl, tvSpeedToast, videoCover);
        }
        // Turns the numeric id into its full resource name, in the form package:id/entry, so the
        // message is readable. getResourceName throws NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view's name is appended to the message. Callers see the failure at inflate
        // or bind time rather than later, at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
