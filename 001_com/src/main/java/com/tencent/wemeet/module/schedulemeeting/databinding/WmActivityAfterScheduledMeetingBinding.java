/*
 * Binds the after-scheduled-meeting layout to typed view references so callers can skip repeated
 * lookups. The inflate overloads inflate the layout resource and pass its root to bind. bind looks
 * up eleven required children and then builds the immutable binding object. If any child is
 * missing, bind throws an exception that names the resource id of the first one missing.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.activity.AfterScheduledMeetingRecycleView;
import com.tencent.wemeet.module.schedulemeeting.activity.AfterScheduledMeetingView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;

/**
 * Holds one final reference per view in the layout. Instances are created only through bind,
 * because the constructor is private.
 */
public final class WmActivityAfterScheduledMeetingBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it as its concrete custom view type.
   */
  @NonNull
  private final AfterScheduledMeetingView rootView;

  /**
   * The same object as rootView. bind casts the root once and passes it for both fields, because
   * the root itself carries this id.
   */
  @NonNull
  public final AfterScheduledMeetingView afterScheduleMeetingRootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseType2;

  @NonNull
  public final ImageView btnCloseType3;

  @NonNull
  public final LinearLayout llAdvertisement;

  @NonNull
  public final PageIndicatorDotView pageDotView;

  @NonNull
  public final AfterScheduledMeetingRecycleView rvAdvertisementList;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCountDownTimeType2;

  /**
   * The three guidelines are looked up like any other child, so the layout must still contain them
   * for bind to succeed.
   */
  @NonNull
  public final Guideline verLineLeft;

  @NonNull
  public final Guideline verLineRight;

  @NonNull
  public final Guideline verLineTop;

  /**
   * Only stores the references. All lookups and checks happen in bind before this runs.
   */
  private WmActivityAfterScheduledMeetingBinding(@NonNull AfterScheduledMeetingView rootView,
      @NonNull AfterScheduledMeetingView afterScheduleMeetingRootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnCloseType2,
      @NonNull ImageView btnCloseType3, @NonNull LinearLayout llAdvertisement,
      @NonNull PageIndicatorDotView pageDotView,
      @NonNull AfterScheduledMeetingRecycleView rvAdvertisementList,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvCountDownTimeType2,
      @NonNull Guideline verLineLeft, @NonNull Guideline verLineRight,
      @NonNull Guideline verLineTop) {
    this.rootView = rootView;
    this.afterScheduleMeetingRootView = afterScheduleMeetingRootView;
    this.btnClose = btnClose;
    this.btnCloseType2 = btnCloseType2;
    this.btnCloseType3 = btnCloseType3;
    this.llAdvertisement = llAdvertisement;
    this.pageDotView = pageDotView;
    this.rvAdvertisementList = rvAdvertisementList;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCountDownTimeType2 = tvCountDownTimeType2;
    this.verLineLeft = verLineLeft;
    this.verLineRight = verLineRight;
    this.verLineTop = verLineTop;
  }

  @Override
  @NonNull
  public AfterScheduledMeetingView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The caller must attach the returned root itself, for example via
   * setContentView.
   */
  @NonNull
  public static WmActivityAfterScheduledMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAfterScheduledMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root by hand when asked. Passing attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.wm_activity_after_scheduled_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The root must be an AfterScheduledMeetingView or
   * the cast below throws ClassCastException.
   */
  @NonNull
  public static WmActivityAfterScheduledMeetingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this labeled block. Only a full set of views reaches the
    // return, and every other path falls through to the throw after the block.
    missingId: {
      // Cast first, before any lookup. A root of the wrong type therefore fails with
      // ClassCastException, not with the missing-view error.
      AfterScheduledMeetingView afterScheduleMeetingRootView = (AfterScheduledMeetingView) rootView;
      id = R.id.btnClose;
      // findChildViewById searches below the root, not the root itself. It returns null when the
      // id is absent.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseType2;
      ImageView btnCloseType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseType2 == null) {
        break missingId;
      }

      id = R.id.btnCloseType3;
      ImageView btnCloseType3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseType3 == null) {
        break missingId;
      }

      id = R.id.llAdvertisement;
      LinearLayout llAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (llAdvertisement == null) {
        break missingId;
      }

      id = R.id.pageDotView;
      PageIndicatorDotView pageDotView = ViewBindings.findChildViewById(rootView, id);
      if (pageDotView == null) {
        break missingId;
      }

      id = R.id.rvAdvertisementList;
      AfterScheduledMeetingRecycleView rvAdvertisementList = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvertisementList == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimeType2;
      TextView tvCountDownTimeType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimeType2 == null) {
        break missingId;
      }

      id = R.id.verLineLeft;
      Guideline verLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verLineLeft == null) {
        break missingId;
      }

      id = R.id.verLineRight;
      Guideline verLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verLineRight == null) {
        break missingId;
      }

      id = R.id.verLineTop;
      Guideline verLineTop = ViewBindings.findChildViewById(rootView, id);
      if (verLineTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new WmActivityAfterScheduledMeetingBinding((AfterScheduledMeetingView) rootView,
          afterScheduleMeetingRootView, btnClose, btnCloseType2, btnCloseType3, llAdvertisement,
          pageDotView, rvAdvertisementList, tvCountDownTime, tvCountDownTimeType2, verLineLeft,
          verLineRight, verLineTop);
    }
    // Reached only via break. For example, if pageDotView is absent, id still holds
    // R.id.pageDotView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
