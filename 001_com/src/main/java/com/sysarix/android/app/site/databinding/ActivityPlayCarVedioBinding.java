/*
 * Holds typed references to the views of the activity_play_car_vedio layout so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves fourteen child views by id and hands them, with the root, to the
 * private constructor, after which the instance only exposes those references. bind fails fast:
 * the first id it cannot find ends the lookups and is reported by resource name in a
 * NullPointerException, so a binding is never built with a view missing.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.PlayWindowContainer;
import com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView;
import com.sysarix.android.app.site.widget.player.MyGSYVideoPlayer;
import com.sysarix.android.app.site.widget.progress.KyeSeekBar;
import com.sysarix.android.app.site.widget.view.CalendarView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityPlayCarVedioBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to FrameLayout, so a root of any
   * other type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyGSYVideoPlayer VideoView;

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
  public final TextView tvDate;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final View waterMarkLayout;

  private ActivityPlayCarVedioBinding(@NonNull FrameLayout rootView,
      @NonNull MyGSYVideoPlayer VideoView, @NonNull FixedAutoHideView autoHideView,
      @NonNull PlayWindowContainer frameLayout, @NonNull KyeSeekBar horizontalScale,
      @NonNull KyeSeekBar kyeSeekBar, @NonNull RelativeLayout layoutBack,
      @NonNull LinearLayout layoutBnt, @NonNull ListView listView,
      @NonNull LinearLayout loadingView, @NonNull KyeActionBar mTopBar,
      @NonNull CalendarView picker, @NonNull TextView tvDate, @NonNull ImageView videoCover,
      @NonNull View waterMarkLayout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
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
    this.tvDate = tvDate;
    this.videoCover = videoCover;
    this.waterMarkLayout = waterMarkLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayCarVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayCarVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, and attaching is left to the check
    // below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_play_car_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayCarVedioBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each null check breaks out with id still holding the failed lookup, which
    // skips the constructor call. Lookups run in the order listed, so if both auto_hide_view and
    // tv_date are missing, the error names auto_hide_view.
    missingId: {
      id = R.id.VideoView;
      // The generic result is assigned to the declared type without a check at this point, so a
      // view of another class under this id surfaces as ClassCastException rather than as a
      // missing view.
      MyGSYVideoPlayer VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.auto_hide_view;
      FixedAutoHideView autoHideView = ViewBindings.findChildViewById(rootView, id);
      if (autoHideView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      PlayWindowContainer frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scale;
      KyeSeekBar horizontalScale = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScale == null) {
        break missingId;
      }

      id = R.id.kyeSeekBar;
      KyeSeekBar kyeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (kyeSeekBar == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bnt;
      LinearLayout layoutBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBnt == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      KyeActionBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.picker;
      CalendarView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.waterMarkLayout;
      View waterMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityPlayCarVedioBinding((FrameLayout) rootView, VideoView, autoHideView,
          frameLayout, horizontalScale, kyeSeekBar, layoutBack, layoutBnt, listView, loadingView,
          mTopBar, picker, tvDate, videoCover, waterMarkLayout);
    }
    // Reached only through a break, so id holds the first view not found; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
