/*
 * Binds the views of the calendar setting guide action sheet layout to typed fields. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up seven required child views
 * by ID. It then returns a binding holding them with the ConstraintLayout root, or throws if any
 * view is absent.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.activity.RoundLinearLayout;

public final class WmCalendarSettingGuideActionSheetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout calendarSettingGuideContent;

  @NonNull
  public final RoundLinearLayout calendarSettingGuideHeader;

  @NonNull
  public final TextView guideBtn;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final TextView guideDescription;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final Space space;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private WmCalendarSettingGuideActionSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout calendarSettingGuideContent,
      @NonNull RoundLinearLayout calendarSettingGuideHeader, @NonNull TextView guideBtn,
      @NonNull ImageView guideClose, @NonNull TextView guideDescription,
      @NonNull TextView guideTitle, @NonNull Space space) {
    this.rootView = rootView;
    this.calendarSettingGuideContent = calendarSettingGuideContent;
    this.calendarSettingGuideHeader = calendarSettingGuideHeader;
    this.guideBtn = guideBtn;
    this.guideClose = guideClose;
    this.guideDescription = guideDescription;
    this.guideTitle = guideTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCalendarSettingGuideActionSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no parent layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCalendarSettingGuideActionSheetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // explicit addView below does the attaching. Passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.wm_calendar_setting_guide_action_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCalendarSettingGuideActionSheetViewBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup stores its ID in id before searching. A break therefore
    // leaves id naming the first missing view, which the code after the block reports.
    missingId: {
      id = R.id.calendar_setting_guide_content;
      RoundLinearLayout calendarSettingGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (calendarSettingGuideContent == null) {
        break missingId;
      }

      id = R.id.calendar_setting_guide_header;
      RoundLinearLayout calendarSettingGuideHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarSettingGuideHeader == null) {
        break missingId;
      }

      id = R.id.guideBtn;
      TextView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guideClose;
      ImageView guideClose = ViewBindings.findChildViewById(rootView, id);
      if (guideClose == null) {
        break missingId;
      }

      id = R.id.guideDescription;
      TextView guideDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideDescription == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WmCalendarSettingGuideActionSheetViewBinding((ConstraintLayout) rootView,
          calendarSettingGuideContent, calendarSettingGuideHeader, guideBtn, guideClose,
          guideDescription, guideTitle, space);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/guideBtn
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
