/*
 * Binds a screen fragment for setting a custom repeat rule, holding typed references to its
 * header, frequency and step wheels, month-type tabs, checked list and text labels. Unlike most
 * view bindings, the layout's content is inflated straight into a caller-supplied container, and
 * that container becomes the binding's root. Both inflate and bind end in bind, which looks up
 * each required child by id and builds the instance only when every lookup succeeds. A missing
 * child aborts binding with an exception naming the id that was not found.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView;

import java.util.Objects;

public final class WmViewPeriodMeetingCustomRepeatBinding implements ViewBinding {
  /**
   * The view handed to bind. When created through inflate, this is the parent container itself,
   * not a freshly inflated view, so getRoot returns the caller's own ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgCheckedRecyclerView;

  @NonNull
  public final RecyclerView checkedRecyclerView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View frequencyLine;

  @NonNull
  public final ConstraintLayout frequencyPicker;

  @NonNull
  public final Space frequencyPickerSpace;

  @NonNull
  public final ConstraintLayout frequencyTitleBar;

  @NonNull
  public final WheelView frequencyView;

  @NonNull
  public final HeaderView headerCustomRepeat;

  @NonNull
  public final TabLayout monthTypeTab;

  @NonNull
  public final RelativeLayout monthWeekView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final WheelView stepView;

  @NonNull
  public final TextView tvFrequencyDesc;

  @NonNull
  public final TextView tvFrequencyTitle;

  @NonNull
  public final TextView tvMonthWeekContent;

  @NonNull
  public final TextView tvRepeatDesc;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every public field
   * is non-null once the constructor runs.
   */
  private WmViewPeriodMeetingCustomRepeatBinding(@NonNull View rootView,
      @NonNull View bgCheckedRecyclerView, @NonNull RecyclerView checkedRecyclerView,
      @NonNull Guideline endGuideline, @NonNull View frequencyLine,
      @NonNull ConstraintLayout frequencyPicker, @NonNull Space frequencyPickerSpace,
      @NonNull ConstraintLayout frequencyTitleBar, @NonNull WheelView frequencyView,
      @NonNull HeaderView headerCustomRepeat, @NonNull TabLayout monthTypeTab,
      @NonNull RelativeLayout monthWeekView, @NonNull Guideline startGuideline,
      @NonNull WheelView stepView, @NonNull TextView tvFrequencyDesc,
      @NonNull TextView tvFrequencyTitle, @NonNull TextView tvMonthWeekContent,
      @NonNull TextView tvRepeatDesc) {
    this.rootView = rootView;
    this.bgCheckedRecyclerView = bgCheckedRecyclerView;
    this.checkedRecyclerView = checkedRecyclerView;
    this.endGuideline = endGuideline;
    this.frequencyLine = frequencyLine;
    this.frequencyPicker = frequencyPicker;
    this.frequencyPickerSpace = frequencyPickerSpace;
    this.frequencyTitleBar = frequencyTitleBar;
    this.frequencyView = frequencyView;
    this.headerCustomRepeat = headerCustomRepeat;
    this.monthTypeTab = monthTypeTab;
    this.monthWeekView = monthWeekView;
    this.startGuideline = startGuideline;
    this.stepView = stepView;
    this.tvFrequencyDesc = tvFrequencyDesc;
    this.tvFrequencyTitle = tvFrequencyTitle;
    this.tvMonthWeekContent = tvMonthWeekContent;
    this.tvRepeatDesc = tvRepeatDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewPeriodMeetingCustomRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the inflated content has nowhere else to live and the
    // parent becomes the root. A null parent fails at once with the message "parent" rather than
    // later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the inflater attaches the content to it. The returned view is ignored
    // and binding runs against the parent, so the ids are searched among the parent's descendants.
    inflater.inflate(R.layout.wm_view_period_meeting_custom_repeat, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewPeriodMeetingCustomRepeatBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the block can still tell
    // which view was absent.
    int id;
    // Labeled block used as an early exit. Every lookup that returns null breaks out, skipping the
    // constructor and landing on the throw below. For example, if checkedRecyclerView is absent,
    // id still equals R.id.checkedRecyclerView, and none of the later lookups run.
    missingId: {
      id = R.id.bgCheckedRecyclerView;
      View bgCheckedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgCheckedRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkedRecyclerView;
      RecyclerView checkedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkedRecyclerView == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.frequency_line;
      View frequencyLine = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLine == null) {
        break missingId;
      }

      id = R.id.frequencyPicker;
      ConstraintLayout frequencyPicker = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPicker == null) {
        break missingId;
      }

      id = R.id.frequencyPickerSpace;
      Space frequencyPickerSpace = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPickerSpace == null) {
        break missingId;
      }

      id = R.id.frequencyTitleBar;
      ConstraintLayout frequencyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitleBar == null) {
        break missingId;
      }

      id = R.id.frequencyView;
      WheelView frequencyView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyView == null) {
        break missingId;
      }

      id = R.id.headerCustomRepeat;
      HeaderView headerCustomRepeat = ViewBindings.findChildViewById(rootView, id);
      if (headerCustomRepeat == null) {
        break missingId;
      }

      id = R.id.monthTypeTab;
      TabLayout monthTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (monthTypeTab == null) {
        break missingId;
      }

      id = R.id.monthWeekView;
      RelativeLayout monthWeekView = ViewBindings.findChildViewById(rootView, id);
      if (monthWeekView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.stepView;
      WheelView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tvFrequencyDesc;
      TextView tvFrequencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyDesc == null) {
        break missingId;
      }

      id = R.id.tvFrequencyTitle;
      TextView tvFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthWeekContent;
      TextView tvMonthWeekContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthWeekContent == null) {
        break missingId;
      }

      id = R.id.tvRepeatDesc;
      TextView tvRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDesc == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, in the order written above.
      return new WmViewPeriodMeetingCustomRepeatBinding(rootView, bgCheckedRecyclerView,
          checkedRecyclerView, endGuideline, frequencyLine, frequencyPicker, frequencyPickerSpace,
          frequencyTitleBar, frequencyView, headerCustomRepeat, monthTypeTab, monthWeekView,
          startGuideline, stepView, tvFrequencyDesc, tvFrequencyTitle, tvMonthWeekContent,
          tvRepeatDesc);
    }
    // Converts the numeric id into its resource name so the error message is readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. It is thrown as an unchecked exception,
    // so callers of inflate or bind get no compile-time warning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
