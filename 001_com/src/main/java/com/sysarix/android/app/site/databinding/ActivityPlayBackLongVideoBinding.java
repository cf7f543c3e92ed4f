/*
 * Binds the long playback screen layout. It has a LinearLayoutCompat root holding a frame layout,
 * a HikSimpleSeekBar, a loading view with its text, a top action bar, a SurfaceView and a time
 * label. Inflation always happens detached and then goes through bind, which finds the seven
 * children in order and returns a binding only when all of them exist.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.progress.HikSimpleSeekBar;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityPlayBackLongVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is a custom seek bar class from this module's widget package. The found view is cast to
   * it, so the layout must declare this class or a subclass.
   */
  @NonNull
  public final HikSimpleSeekBar hikLongSeekBar;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final KyeActionBar mTopBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView time;

  /**
   * tvLoadingTxt maps to the id tv_loading_txt, and frameLayout maps to frame_layout, by turning
   * snake case into camel case.
   */
  @NonNull
  public final TextView tvLoadingTxt;

  private ActivityPlayBackLongVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout frameLayout, @NonNull HikSimpleSeekBar hikLongSeekBar,
      @NonNull LinearLayout loadingView, @NonNull KyeActionBar mTopBar,
      @NonNull SurfaceView surfaceView, @NonNull TextView time, @NonNull TextView tvLoadingTxt) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.hikLongSeekBar = hikLongSeekBar;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.surfaceView = surfaceView;
    this.time = time;
    this.tvLoadingTxt = tvLoadingTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBackLongVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackLongVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but never attached by the inflater. When attachToParent
    // is true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_back_long_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackLongVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: frame_layout, hikLongSeekBar, loadingView, mTopBar, surfaceView,
    // time, tv_loading_txt. The first null stops the chain and leaves id on that entry for the
    // error.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.hikLongSeekBar;
      HikSimpleSeekBar hikLongSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (hikLongSeekBar == null) {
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

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_loading_txt;
      TextView tvLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTxt == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat fails with ClassCastException if the layout's top view
      // is another type.
      return new ActivityPlayBackLongVideoBinding((LinearLayoutCompat) rootView, frameLayout,
          hikLongSeekBar, loadingView, mTopBar, surfaceView, time, tvLoadingTxt);
    }
    // Only the first missing id is reported, so a layout missing both surfaceView and time names
    // surfaceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
