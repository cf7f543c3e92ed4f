/*
 * View binding for the video control panel layout, holding a RelativeLayout root and twenty-six
 * required child views as final fields. Both inflate overloads inflate the layout detached, add it
 * to the parent only when asked, and then call bind. bind looks up the children one by one in a
 * fixed order and builds the binding only when all of them are found. The first missing id stops
 * the search and is reported by resource name in a NullPointerException, so a binding never exists
 * with a null view.
 */
package com.sysarix.kuasheng.func.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.media.R;

public final class SalientLayoutVideoControlPanelBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar bottomSeekProgress;

  /**
   * Typed as CheckBox rather than ImageView, so this control carries a checked state that callers
   * can read or toggle.
   */
  @NonNull
  public final CheckBox cbBottomPlay;

  @NonNull
  public final RelativeLayout controlPlane;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView imgOperation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Typed as CheckBox even though other fields with the iv prefix are ImageViews, so it also
   * carries a checked state.
   */
  @NonNull
  public final CheckBox ivVolume;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Unlike layoutBottom, which is a LinearLayout, this is a RelativeLayout. If the view's class
   * changes in the layout, this field type must change too, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llProgressTime;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar pbOperation;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoCover;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private SalientLayoutVideoControlPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull CheckBox cbBottomPlay,
      @NonNull RelativeLayout controlPlane, @NonNull TextView current,
      @NonNull ImageView imgOperation, @NonNull ImageView ivClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMore, @NonNull ImageView ivRight, @NonNull ImageView ivScreen,
      @NonNull CheckBox ivVolume, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout llAlert,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llProgressTime,
      @NonNull ProgressBar loading, @NonNull ProgressBar pbOperation, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull TextView total, @NonNull TextView tvAlert,
      @NonNull TextView tvConfirm, @NonNull TextView tvProgressTime, @NonNull TextView tvTitle,
      @NonNull ImageView videoCover) {
    // Only stores references. The binding shares its views with the inflated tree and neither
    // creates nor alters any of them.
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.cbBottomPlay = cbBottomPlay;
    this.controlPlane = controlPlane;
    this.current = current;
    this.imgOperation = imgOperation;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.ivRight = ivRight;
    this.ivScreen = ivScreen;
    this.ivVolume = ivVolume;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llAlert = llAlert;
    this.llOperation = llOperation;
    this.llProgressTime = llProgressTime;
    this.loading = loading;
    this.pbOperation = pbOperation;
    this.start = start;
    this.startLayout = startLayout;
    this.total = total;
    this.tvAlert = tvAlert;
    this.tvConfirm = tvConfirm;
    this.tvProgressTime = tvProgressTime;
    this.tvTitle = tvTitle;
    this.videoCover = videoCover;
  }

  /**
   * Returns the same RelativeLayout that bind cast, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into
   * LayoutParams.
   */
  @NonNull
  public static SalientLayoutVideoControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalientLayoutVideoControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here. Attachment happens separately, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.salient_layout_video_control_panel, parent, false);
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalientLayoutVideoControlPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.bottom_seek_progress;
      // Each lookup searches the views under rootView. The result is assigned straight to a typed
      // local, so a view of another class under this id throws ClassCastException.
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.cbBottomPlay;
      CheckBox cbBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbBottomPlay == null) {
        break missingId;
      }

      id = R.id.controlPlane;
      RelativeLayout controlPlane = ViewBindings.findChildViewById(rootView, id);
      if (controlPlane == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.imgOperation;
      ImageView imgOperation = ViewBindings.findChildViewById(rootView, id);
      if (imgOperation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The resource id iv_more is spelled differently from the field ivMore, and this line is
      // where one maps to the other.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivScreen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      CheckBox ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.llOperation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.llProgressTime;
      LinearLayout llProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (llProgressTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Two ProgressBars are required, loading above and pbOperation here, so a layout that keeps
      // only one of them fails bind.
      id = R.id.pbOperation;
      ProgressBar pbOperation = ViewBindings.findChildViewById(rootView, id);
      if (pbOperation == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-six views were
      // found.
      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The cast requires the root of salient_layout_video_control_panel to be a RelativeLayout.
      return new SalientLayoutVideoControlPanelBinding((RelativeLayout) rootView,
          bottomSeekProgress, cbBottomPlay, controlPlane, current, imgOperation, ivClose, ivLeft,
          ivMore, ivRight, ivScreen, ivVolume, layoutBottom, layoutTop, llAlert, llOperation,
          llProgressTime, loading, pbOperation, start, startLayout, total, tvAlert, tvConfirm,
          tvProgressTime, tvTitle, videoCover);
    }
    // Reached only through a break. For example, a layout lacking both tvTitle and video_cover
    // reports tvTitle, because tvTitle is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
