/*
 * Binds the activity_nb_video_capture layout to 22 typed child views under a LinearLayout root,
 * among them a SurfaceView, a HolderCaptureView, a VideoView and several ImageViews, FrameLayouts
 * and TextViews. inflate builds the tree and passes its root to bind. bind resolves every child by
 * id in a fixed order and builds the binding only when all are found, so each public field is
 * non-null once constructed. A root inflated elsewhere can be handed to bind directly, with the
 * same all-or-nothing check.
 */
package com.sysarix.kuasheng.func.camera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.camera.R;
import com.sysarix.kuasheng.func.camera.ali.HolderCaptureView;

public final class ActivityNbVideoCaptureBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and kept private, unlike the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field below is final and public. It is set once by the constructor and holds the
   * view that bind found under the matching id, for example aliyun_preview for this one.
   */
  @NonNull
  public final SurfaceView aliyunPreview;

  @NonNull
  public final FrameLayout flSwitchCamera;

  @NonNull
  public final FrameLayout flSwitchLight;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * findChildViewById returns a generic type, so a view of another class at holder_capture_view
   * would fail with ClassCastException at its assignment in bind; the same holds for every typed
   * field here.
   */
  @NonNull
  public final HolderCaptureView holderCaptureView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancelVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHoriaGif;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivSimple;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final FrameLayout llAction;

  @NonNull
  public final RelativeLayout llHoriaGif;

  @NonNull
  public final TextView tvConver;

  @NonNull
  public final TextView tvHoriaShow;

  @NonNull
  public final TextView tvSimple;

  @NonNull
  public final TextView tvTips;

  /**
   * A LinearLayoutCompat from AppCompat, unlike the plain framework layouts of the other container
   * fields.
   */
  @NonNull
  public final LinearLayoutCompat vgSimple;

  @NonNull
  public final VideoView video;

  /**
   * Private, so instances come only from bind, which passes views already checked non-null in the
   * same order as these parameters.
   */
  private ActivityNbVideoCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView aliyunPreview, @NonNull FrameLayout flSwitchCamera,
      @NonNull FrameLayout flSwitchLight, @NonNull FrameLayout flVideo,
      @NonNull HolderCaptureView holderCaptureView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancelVideo, @NonNull ImageView ivCover, @NonNull ImageView ivHoriaGif,
      @NonNull ImageView ivLight, @NonNull ImageView ivOk, @NonNull ImageView ivPre,
      @NonNull ImageView ivSimple, @NonNull FrameLayout layoutCover, @NonNull FrameLayout llAction,
      @NonNull RelativeLayout llHoriaGif, @NonNull TextView tvConver,
      @NonNull TextView tvHoriaShow, @NonNull TextView tvSimple, @NonNull TextView tvTips,
      @NonNull LinearLayoutCompat vgSimple, @NonNull VideoView video) {
    this.rootView = rootView;
    this.aliyunPreview = aliyunPreview;
    this.flSwitchCamera = flSwitchCamera;
    this.flSwitchLight = flSwitchLight;
    this.flVideo = flVideo;
    this.holderCaptureView = holderCaptureView;
    this.ivBack = ivBack;
    this.ivCancelVideo = ivCancelVideo;
    this.ivCover = ivCover;
    this.ivHoriaGif = ivHoriaGif;
    this.ivLight = ivLight;
    this.ivOk = ivOk;
    this.ivPre = ivPre;
    this.ivSimple = ivSimple;
    this.layoutCover = layoutCover;
    this.llAction = llAction;
    this.llHoriaGif = llHoriaGif;
    this.tvConver = tvConver;
    this.tvHoriaShow = tvHoriaShow;
    this.tvSimple = tvSimple;
    this.tvTips = tvTips;
    this.vgSimple = vgSimple;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNbVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNbVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's own root rather than
    // parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_nb_video_capture, parent, false);
    // Attaching is done here by hand, after inflation; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in the declared order and stops at the first one missing. For example, if
   * iv_back cannot be found, id holds R.id.iv_back, the later lookups are skipped, and the
   * exception names that id.
   */
  @NonNull
  public static ActivityNbVideoCaptureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.aliyun_preview;
      SurfaceView aliyunPreview = ViewBindings.findChildViewById(rootView, id);
      if (aliyunPreview == null) {
        break missingId;
      }

      id = R.id.fl_switch_camera;
      FrameLayout flSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchCamera == null) {
        break missingId;
      }

      id = R.id.fl_switch_light;
      FrameLayout flSwitchLight = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchLight == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.holder_capture_view;
      HolderCaptureView holderCaptureView = ViewBindings.findChildViewById(rootView, id);
      if (holderCaptureView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel_video;
      ImageView ivCancelVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_horia_gif;
      ImageView ivHoriaGif = ViewBindings.findChildViewById(rootView, id);
      if (ivHoriaGif == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_simple;
      ImageView ivSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivSimple == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.ll_action;
      FrameLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // This id is spelled llHoriaGif, unlike the snake_case ids around it, and the lookup uses it
      // as declared.
      id = R.id.llHoriaGif;
      RelativeLayout llHoriaGif = ViewBindings.findChildViewById(rootView, id);
      if (llHoriaGif == null) {
        break missingId;
      }

      id = R.id.tv_conver;
      TextView tvConver = ViewBindings.findChildViewById(rootView, id);
      if (tvConver == null) {
        break missingId;
      }

      id = R.id.tv_horia_show;
      TextView tvHoriaShow = ViewBindings.findChildViewById(rootView, id);
      if (tvHoriaShow == null) {
        break missingId;
      }

      id = R.id.tv_simple;
      TextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vg_simple;
      LinearLayoutCompat vgSimple = ViewBindings.findChildViewById(rootView, id);
      if (vgSimple == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The root is cast to LinearLayout only here, so a
      // missing child is reported before a root of another type would raise ClassCastException.
      return new ActivityNbVideoCaptureBinding((LinearLayout) rootView, aliyunPreview,
          flSwitchCamera, flSwitchLight, flVideo, holderCaptureView, ivBack, ivCancelVideo, ivCover,
          ivHoriaGif, ivLight, ivOk, ivPre, ivSimple, layoutCover, llAction, llHoriaGif, tvConver,
          tvHoriaShow, tvSimple, tvTips, vgSimple, video);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
