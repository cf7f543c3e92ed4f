/*
 * Binds the video control panel layout to typed view references, so callers reach each control
 * without doing their own id lookups. Both inflate overloads build the view tree from the layout
 * resource and hand it to bind. bind finds each required child by id and passes them all to the
 * private constructor. Any missing child stops binding with a NullPointerException that names that
 * id, so a built instance always holds every view. The layout's top view must be a RelativeLayout,
 * because bind casts it.
 */
package com.sysarix.kuasheng.biz.newsnotice.databinding;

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

import com.sysarix.kuasheng.biz.newsnotice.R;

/**
 * Instances come only from bind, so every field below is non-null and fixed once constructed.
 */
public final class NewsDialogStyleLayoutVideoControlPanelBinding implements ViewBinding {
/**
 * Backs getRoot; bind passes the same object here and to the public root field.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final SeekBar bottomSeekProgress;

@NonNull
public final TextView current;

@NonNull
public final ImageView imgOperation;

@NonNull
public final ImageView ivClose;

@NonNull
public final ImageView ivFullScreen;

@NonNull
public final ImageView ivPlay;

@NonNull
public final ImageView ivScreen;

/**
 * Typed as a CheckBox despite the iv prefix, so callers work with its checked state rather than an
 * image.
 */
@NonNull
public final CheckBox ivVolume;

@NonNull
public final LinearLayout layoutBottom;

@NonNull
public final LinearLayout llAlert;

@NonNull
public final LinearLayout llOperation;

@NonNull
public final LinearLayout llSecondBottomLayout;

@NonNull
public final LinearLayout loading;

@NonNull
public final ProgressBar pbOperation;

@NonNull
public final RelativeLayout root;

@NonNull
public final TextView total;

@NonNull
public final TextView totalBegin;

@NonNull
public final TextView tvAlert;

@NonNull
public final TextView tvConfirm;

@NonNull
public final TextView tvProgressTime;

@NonNull
public final TextView tvSpeed;

@NonNull
public final TextView tvTitle;

@NonNull
public final ImageView videoCover;

/**
 * Stores views that bind has already found; it does no lookups or null checks of its own.
 */
private NewsDialogStyleLayoutVideoControlPanelBinding(@NonNull RelativeLayout rootView,
    @NonNull SeekBar bottomSeekProgress, @NonNull TextView current, @NonNull ImageView imgOperation,
    @NonNull ImageView ivClose, @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay,
    @NonNull ImageView ivScreen, @NonNull CheckBox ivVolume, @NonNull LinearLayout layoutBottom,
    @NonNull LinearLayout llAlert, @NonNull LinearLayout llOperation,
    @NonNull LinearLayout llSecondBottomLayout, @NonNull LinearLayout loading,
    @NonNull ProgressBar pbOperation, @NonNull RelativeLayout root, @NonNull TextView total,
    @NonNull TextView totalBegin, @NonNull TextView tvAlert, @NonNull TextView tvConfirm,
    @NonNull TextView tvProgressTime, @NonNull TextView tvSpeed, @NonNull TextView tvTitle,
    @NonNull ImageView videoCover) {
  this.rootView = rootView;
  this.bottomSeekProgress = bottomSeekProgress;
  this.current = current;
  this.imgOperation = imgOperation;
  this.ivClose = ivClose;
  this.ivFullScreen = ivFullScreen;
  this.ivPlay = ivPlay;
  this.ivScreen = ivScreen;
  this.ivVolume = ivVolume;
  this.layoutBottom = layoutBottom;
  this.llAlert = llAlert;
  this.llOperation = llOperation;
  this.llSecondBottomLayout = llSecondBottomLayout;
  this.loading = loading;
  this.pbOperation = pbOperation;
  this.root = root;
  this.total = total;
  this.totalBegin = totalBegin;
  this.tvAlert = tvAlert;
  this.tvConfirm = tvConfirm;
  this.tvProgressTime = tvProgressTime;
  this.tvSpeed = tvSpeed;
  this.tvTitle = tvTitle;
  this.videoCover = videoCover;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  // Returns the top RelativeLayout, whether it was inflated here or passed to bind.
  return rootView;
}

@NonNull
public static NewsDialogStyleLayoutVideoControlPanelBinding inflate(
    @NonNull LayoutInflater inflater) {
  // Inflates with no parent, so the root gets no container layout params and is not attached; the
  // caller must add it somewhere.
  return inflate(inflater, null, false);
}

@NonNull
public static NewsDialogStyleLayoutVideoControlPanelBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Always passes false to the inflater, so parent only supplies layout params here and attaching
  // is done by the addView below; parent must be non-null whenever attachToParent is true.
  View root = inflater.inflate(R.layout.news_dialog_style_layout_video_control_panel, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs on the new root whether or not it was attached.
  return bind(root);
}

@NonNull
public static NewsDialogStyleLayoutVideoControlPanelBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // Each failed lookup breaks out of this labeled block to the throw below, with id still holding
  // the id just tried, so only the first missing view in this order is reported. For example, if
  // bottom_seek_progress is found but current is not, id is R.id.current when control leaves the
  // block.
  missingId: {
    id = R.id.bottom_seek_progress;
    // findChildViewById searches the descendants of rootView for the id and returns null when none
    // matches.
    SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
    if (bottomSeekProgress == null) {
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

    id = R.id.ivFullScreen;
    ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
    if (ivFullScreen == null) {
      break missingId;
    }

    id = R.id.iv_play;
    ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
    if (ivPlay == null) {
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

    id = R.id.ll_second_bottom_layout;
    LinearLayout llSecondBottomLayout = ViewBindings.findChildViewById(rootView, id);
    if (llSecondBottomLayout == null) {
      break missingId;
    }

    id = R.id.loading;
    LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.pbOperation;
    ProgressBar pbOperation = ViewBindings.findChildViewById(rootView, id);
    if (pbOperation == null) {
      break missingId;
    }

    // The root is rootView itself rather than a lookup, so it needs no null check; the cast throws
    // ClassCastException if the layout's top view is not a RelativeLayout.
    RelativeLayout root = (RelativeLayout) rootView;

    id = R.id.total;
    TextView total = ViewBindings.findChildViewById(rootView, id);
    if (total == null) {
      break missingId;
    }

    id = R.id.total_begin;
    TextView totalBegin = ViewBindings.findChildViewById(rootView, id);
    if (totalBegin == null) {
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

    id = R.id.tv_speed;
    TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
    if (tvSpeed == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    id = R.id.video_cover;
    ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
    if (videoCover == null) {
      break missingId;
    }

    // Reached only when every lookup above has found its view.
    return new NewsDialogStyleLayoutVideoControlPanelBinding((RelativeLayout) rootView,
        bottomSeekProgress, current, imgOperation, ivClose, ivFullScreen, ivPlay, ivScreen,
        ivVolume, layoutBottom, llAlert, llOperation, llSecondBottomLayout, loading, pbOperation,
        root, total, totalBegin, tvAlert, tvConfirm, tvProgressTime, tvSpeed, tvTitle, videoCover);
  }
  // getResourceName turns the numeric id into its resource name for the message, and throws
  // Resources.NotFoundException if the id has no resource.
  String missingId = rootView.getResources().getResourceName(id);
  // The caller gets an exception instead of a partly filled binding.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
