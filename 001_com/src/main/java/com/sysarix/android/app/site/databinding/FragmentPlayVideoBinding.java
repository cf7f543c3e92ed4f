/*
 * Gives typed references to the 23 id-tagged views of the fragment_play_video layout, whose root
 * is a LinearLayout, including project widgets such as PlayWindowContainer, KyeSeekBar,
 * CalendarView and ShadowLayout. Both inflate overloads produce a detached root and pass it to
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up each id beneath
 * the root in a fixed sequence and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Only when all 23 views are present does bind construct the
 * binding, whose final fields then stay tied to those views.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.PlayWindowContainer;
import com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView;
import com.sysarix.android.app.site.widget.progress.KyeSeekBar;
import com.sysarix.android.app.site.widget.view.CalendarView;
import com.sysarix.kuasheng.common.ui.shadow.ShadowLayout;

public final class FragmentPlayVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout abnormalFeedback;

  @NonNull
  public final FixedAutoHideView autoHideView;

  /**
   * Declared as plain View, so bind accepts any view class carrying the bg1 id.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final ShadowLayout carView;

  @NonNull
  public final PlayWindowContainer frameLayout;

  @NonNull
  public final CardView frameLayoutCar;

  /**
   * horizontalScale and kyeSeekBar share the KyeSeekBar type and are told apart only by their ids,
   * horizontal_scale and kyeSeekBar.
   */
  @NonNull
  public final KyeSeekBar horizontalScale;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final KyeSeekBar kyeSeekBar;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final CalendarView picker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvFullTitle;

  @NonNull
  public final TextView tvLastLocation;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvVehicleDes;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoCover;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. The
   * argument order here must match the call at the end of bind, since many parameters share a type
   * and a swap would still compile.
   */
  private FragmentPlayVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout abnormalFeedback, @NonNull FixedAutoHideView autoHideView,
      @NonNull View bg1, @NonNull ShadowLayout carView, @NonNull PlayWindowContainer frameLayout,
      @NonNull CardView frameLayoutCar, @NonNull KyeSeekBar horizontalScale,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull KyeSeekBar kyeSeekBar,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout loadingView, @NonNull CalendarView picker,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvDriverName,
      @NonNull TextView tvFullTitle, @NonNull TextView tvLastLocation,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvVehicleDes,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoCover) {
    this.rootView = rootView;
    this.abnormalFeedback = abnormalFeedback;
    this.autoHideView = autoHideView;
    this.bg1 = bg1;
    this.carView = carView;
    this.frameLayout = frameLayout;
    this.frameLayoutCar = frameLayoutCar;
    this.horizontalScale = horizontalScale;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.kyeSeekBar = kyeSeekBar;
    this.layoutBack = layoutBack;
    this.layoutDate = layoutDate;
    this.loadingView = loadingView;
    this.picker = picker;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDriverName = tvDriverName;
    this.tvFullTitle = tvFullTitle;
    this.tvLastLocation = tvLastLocation;
    this.tvPlateNumber = tvPlateNumber;
    this.tvVehicleDes = tvVehicleDes;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the layout root and not any parent it
    // was added to.
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does that below. This way bind always sees the
    // layout's own root, since inflating with attachToRoot true would return the parent instead. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abnormal_feedback;
      // The lookups run in this order. If abnormal_feedback and video_cover were both missing, the
      // exception would name only abnormal_feedback, and the later ids would never be checked.
      RelativeLayout abnormalFeedback = ViewBindings.findChildViewById(rootView, id);
      if (abnormalFeedback == null) {
        break missingId;
      }

      id = R.id.auto_hide_view;
      // findChildViewById is generic, so the declared type is enforced by a cast on assignment. A
      // view with this id but another class raises ClassCastException rather than the missing-id
      // message.
      FixedAutoHideView autoHideView = ViewBindings.findChildViewById(rootView, id);
      if (autoHideView == null) {
        break missingId;
      }

      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.car_view;
      ShadowLayout carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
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

      id = R.id.horizontal_scale;
      KyeSeekBar horizontalScale = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScale == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.kyeSeekBar;
      KyeSeekBar kyeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (kyeSeekBar == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.picker;
      // The picker field is the project's CalendarView from the widget.view package, not the
      // platform android.widget.CalendarView.
      CalendarView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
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

      id = R.id.tv_plateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicleDes;
      TextView tvVehicleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleDes == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_cover;
      // This is the last lookup; passing this check means all 23 child views were found and the
      // constructor below can run.
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type;
      // any other root class raises ClassCastException.
      return new FragmentPlayVideoBinding((LinearLayout) rootView, abnormalFeedback, autoHideView,
          bg1, carView, frameLayout, frameLayoutCar, horizontalScale, ivBack, ivLogo, kyeSeekBar,
          layoutBack, layoutDate, loadingView, picker, recyclerView, tvDate, tvDriverName,
          tvFullTitle, tvLastLocation, tvPlateNumber, tvVehicleDes, videoContainer, videoCover);
    }
    // Here id still holds the value of the failed lookup. getResourceName turns it into a
    // package:type/name string, for example one ending in id/video_cover when only the final
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
