/*
 * Binds the notification-setting layout to typed references for its close buttons, countdown
 * texts, background image, a horizontal guideline and the root. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up seven children in a fixed order, casts the root,
 * and builds the binding. If a child is missing, bind throws an exception naming the first absent
 * id.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.activity.NotificationSettingView;

/**
 * Holds one final reference per view in the layout. It is built only by bind, because the
 * constructor is private.
 */
public final class WmActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final NotificationSettingView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseType2;

  @NonNull
  public final ImageView btnCloseType3;

  /**
   * A guideline, looked up like any other child, so it must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final ImageView ivBackground;

  /**
   * The same object as rootView, because the root carries this id. bind passes the single cast
   * result for both.
   */
  @NonNull
  public final NotificationSettingView settingRootView;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCountDownTimeType2;

  /**
   * Only stores the references. All validation happens in bind.
   */
  private WmActivityNotificationSettingBinding(@NonNull NotificationSettingView rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnCloseType2,
      @NonNull ImageView btnCloseType3, @NonNull Guideline horizontalLine,
      @NonNull ImageView ivBackground, @NonNull NotificationSettingView settingRootView,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvCountDownTimeType2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseType2 = btnCloseType2;
    this.btnCloseType3 = btnCloseType3;
    this.horizontalLine = horizontalLine;
    this.ivBackground = ivBackground;
    this.settingRootView = settingRootView;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCountDownTimeType2 = tvCountDownTimeType2;
  }

  @Override
  @NonNull
  public NotificationSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when attachToParent is true. That
    // path needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wm_activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NotificationSettingView, or the cast inside the block throws
   * ClassCastException.
   */
  @NonNull
  public static WmActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Any failed lookup breaks to the throw after this block, so the constructor runs only with
    // all views present.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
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

      id = R.id.horizontalLine;
      Guideline horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root cast happens between lookups. A root of the wrong type passes the first five
      // lookups and then fails here with ClassCastException, not with the missing-view message.
      NotificationSettingView settingRootView = (NotificationSettingView) rootView;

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

      // Reached only after all seven lookups succeed and the cast works.
      return new WmActivityNotificationSettingBinding((NotificationSettingView) rootView, btnClose,
          btnCloseType2, btnCloseType3, horizontalLine, ivBackground, settingRootView,
          tvCountDownTime, tvCountDownTimeType2);
    }
    // Reached only via break. id still holds the failed lookup. For example, a missing
    // ivBackground is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
