/*
 * Binds the video texture player screen. The layout is a LinearLayout root holding the video view,
 * an action bar, start, end and current time labels, a loading view with a progress bar, and four
 * LinearLayouts named fast10, fast30, slow10 and slow30. The two inflate methods inflate detached,
 * optionally add the root to the parent, and hand the view to bind. bind checks the eleven
 * children in a fixed order and either builds the binding or throws, naming the first absent id,
 * so the layout must keep all these ids.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class ActivityPlVideoTextureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts with a capital letter because it matches the view id VideoView in the
   * layout.
   */
  @NonNull
  public final PLVideoTextureView VideoView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout fast10;

  @NonNull
  public final LinearLayout fast30;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout slow10;

  @NonNull
  public final LinearLayout slow30;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView time;

  private ActivityPlVideoTextureBinding(@NonNull LinearLayout rootView,
      @NonNull PLVideoTextureView VideoView, @NonNull KyeActionBar actionBar,
      @NonNull TextView endTime, @NonNull LinearLayout fast10, @NonNull LinearLayout fast30,
      @NonNull LinearLayout loadingView, @NonNull ProgressBar progress,
      @NonNull LinearLayout slow10, @NonNull LinearLayout slow30, @NonNull TextView startTime,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.actionBar = actionBar;
    this.endTime = endTime;
    this.fast10 = fast10;
    this.fast30 = fast30;
    this.loadingView = loadingView;
    this.progress = progress;
    this.slow10 = slow10;
    this.slow30 = slow30;
    this.startTime = startTime;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlVideoTextureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlVideoTextureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so that its LayoutParams type is used to read the
    // root's layout attributes. The view is added afterwards only if attachToParent is true, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.activity_pl_video_texture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlVideoTextureBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any null lookup breaks out with id still holding
    // the id just searched. For example, a layout lacking progress breaks right after loadingView
    // succeeded and reports progress's resource name.
    missingId: {
      id = R.id.VideoView;
      PLVideoTextureView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fast10;
      LinearLayout fast10 = ViewBindings.findChildViewById(rootView, id);
      if (fast10 == null) {
        break missingId;
      }

      id = R.id.fast30;
      LinearLayout fast30 = ViewBindings.findChildViewById(rootView, id);
      if (fast30 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.slow10;
      LinearLayout slow10 = ViewBindings.findChildViewById(rootView, id);
      if (slow10 == null) {
        break missingId;
      }

      id = R.id.slow30;
      LinearLayout slow30 = ViewBindings.findChildViewById(rootView, id);
      if (slow30 == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // time is the last check, so a layout missing only this view still fails after ten
      // successful lookups.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivityPlVideoTextureBinding((LinearLayout) rootView, VideoView, actionBar,
          endTime, fast10, fast30, loadingView, progress, slow10, slow30, startTime, time);
    }
    // getResourceName gives the package:type/entry form of the id for the message, which is thrown
    // as a NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
