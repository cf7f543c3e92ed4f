/*
 * Holds typed references to the views of the calendar settings screen, whose root is a
 * LinearLayout. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * already inflated root to bind. Both paths end in bind, which casts the root and then looks up
 * nineteen child views by id in a fixed order. Lookup stops at the first id not found and throws a
 * NullPointerException naming that resource, so every binding that is returned has all its fields
 * set. The root is stored twice, privately for getRoot and as the public activityMeetingSetting
 * field.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.CalendarView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmSettingsActivityCalendarBinding implements ViewBinding {
  /**
   * Same object as activityMeetingSetting; kept privately so getRoot can return it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child found by id: bind casts rootView to LinearLayout to get it,
   * so a root of any other type throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout activityMeetingSetting;

  /**
   * The autoSync and meetingToCalendar groups each have a LinearLayout, a RecyclerView, a
   * TxtSwitch TextView and TxtTips and TxtTipsDesc TextViews, all found beneath the root; the
   * meetingToCalendar group adds a CheckBox and two more TextViews.
   */
  @NonNull
  public final LinearLayout autoSyncToCalendarLayout;

  @NonNull
  public final RecyclerView autoSyncToCalendarRecycleView;

  @NonNull
  public final TextView autoSyncToCalendarTxtSwitch;

  @NonNull
  public final TextView autoSyncToCalendarTxtTips;

  @NonNull
  public final TextView autoSyncToCalendarTxtTipsDesc;

  /**
   * Held as a TextView, so the view with this id in the layout must be a TextView or a subclass,
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final TextView autoSyncUpdateTipsBtn;

  @NonNull
  public final LinearLayout autoSyncUpdateTipsLayout;

  @NonNull
  public final TextView autoSyncUpdateTipsTitle;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout meetingToCalendarLayout;

  @NonNull
  public final RecyclerView meetingToCalendarRecycleView;

  /**
   * The only CheckBox in the binding; the TxtSwitch fields beside it are plain TextViews.
   */
  @NonNull
  public final CheckBox meetingToCalendarSwitch;

  @NonNull
  public final TextView meetingToCalendarTxt;

  @NonNull
  public final TextView meetingToCalendarTxtContent;

  @NonNull
  public final TextView meetingToCalendarTxtSwitch;

  @NonNull
  public final TextView meetingToCalendarTxtTips;

  @NonNull
  public final TextView meetingToCalendarTxtTipsDesc;

  /**
   * Takes every view already resolved; it is private, so instances come only from bind, which has
   * checked each child for null first.
   */
  private WmSettingsActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMeetingSetting,
      @NonNull LinearLayout autoSyncToCalendarLayout,
      @NonNull RecyclerView autoSyncToCalendarRecycleView,
      @NonNull TextView autoSyncToCalendarTxtSwitch, @NonNull TextView autoSyncToCalendarTxtTips,
      @NonNull TextView autoSyncToCalendarTxtTipsDesc, @NonNull TextView autoSyncUpdateTipsBtn,
      @NonNull LinearLayout autoSyncUpdateTipsLayout, @NonNull TextView autoSyncUpdateTipsTitle,
      @NonNull LinearLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull HeaderView headerView, @NonNull LinearLayout meetingToCalendarLayout,
      @NonNull RecyclerView meetingToCalendarRecycleView,
      @NonNull CheckBox meetingToCalendarSwitch, @NonNull TextView meetingToCalendarTxt,
      @NonNull TextView meetingToCalendarTxtContent,
      @NonNull TextView meetingToCalendarTxtSwitch, @NonNull TextView meetingToCalendarTxtTips,
      @NonNull TextView meetingToCalendarTxtTipsDesc) {
    this.rootView = rootView;
    this.activityMeetingSetting = activityMeetingSetting;
    this.autoSyncToCalendarLayout = autoSyncToCalendarLayout;
    this.autoSyncToCalendarRecycleView = autoSyncToCalendarRecycleView;
    this.autoSyncToCalendarTxtSwitch = autoSyncToCalendarTxtSwitch;
    this.autoSyncToCalendarTxtTips = autoSyncToCalendarTxtTips;
    this.autoSyncToCalendarTxtTipsDesc = autoSyncToCalendarTxtTipsDesc;
    this.autoSyncUpdateTipsBtn = autoSyncUpdateTipsBtn;
    this.autoSyncUpdateTipsLayout = autoSyncUpdateTipsLayout;
    this.autoSyncUpdateTipsTitle = autoSyncUpdateTipsTitle;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.headerView = headerView;
    this.meetingToCalendarLayout = meetingToCalendarLayout;
    this.meetingToCalendarRecycleView = meetingToCalendarRecycleView;
    this.meetingToCalendarSwitch = meetingToCalendarSwitch;
    this.meetingToCalendarTxt = meetingToCalendarTxt;
    this.meetingToCalendarTxtContent = meetingToCalendarTxtContent;
    this.meetingToCalendarTxtSwitch = meetingToCalendarTxtSwitch;
    this.meetingToCalendarTxtTips = meetingToCalendarTxtTips;
    this.meetingToCalendarTxtTipsDesc = meetingToCalendarTxtTipsDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching is done explicitly below so that bind receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.wm_settings_activity_calendar, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivityCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The root is cast instead of looked up, and it is not null-checked, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      LinearLayout activityMeetingSetting = (LinearLayout) rootView;

      // Each step sets id before its lookup so that, if the view is absent, the break leaves id
      // naming it. For example, if autoSyncToCalendarLayout is present but
      // autoSyncToCalendarRecycleView is absent, id holds R.id.autoSyncToCalendarRecycleView when
      // the block exits, and the later ids are never searched.
      id = R.id.autoSyncToCalendarLayout;
      LinearLayout autoSyncToCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarLayout == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarRecycleView;
      RecyclerView autoSyncToCalendarRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarRecycleView == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarTxtSwitch;
      TextView autoSyncToCalendarTxtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarTxtSwitch == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarTxtTips;
      TextView autoSyncToCalendarTxtTips = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarTxtTips == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarTxtTipsDesc;
      TextView autoSyncToCalendarTxtTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarTxtTipsDesc == null) {
        break missingId;
      }

      id = R.id.autoSyncUpdateTipsBtn;
      TextView autoSyncUpdateTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncUpdateTipsBtn == null) {
        break missingId;
      }

      id = R.id.autoSyncUpdateTipsLayout;
      LinearLayout autoSyncUpdateTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncUpdateTipsLayout == null) {
        break missingId;
      }

      id = R.id.autoSyncUpdateTipsTitle;
      TextView autoSyncUpdateTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncUpdateTipsTitle == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      // findChildViewById returns the declared type through an unchecked cast, so a view with this
      // id but of another class throws ClassCastException at this assignment, not a null.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarLayout;
      LinearLayout meetingToCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarLayout == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarRecycleView;
      RecyclerView meetingToCalendarRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarRecycleView == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarSwitch;
      CheckBox meetingToCalendarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarSwitch == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxt;
      TextView meetingToCalendarTxt = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxt == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtContent;
      TextView meetingToCalendarTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtContent == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtSwitch;
      TextView meetingToCalendarTxtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtSwitch == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtTips;
      TextView meetingToCalendarTxtTips = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtTips == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtTipsDesc;
      TextView meetingToCalendarTxtTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtTipsDesc == null) {
        break missingId;
      }

      // The root is passed twice: first as the private rootView that getRoot returns, then as the
      // public activityMeetingSetting.
      return new WmSettingsActivityCalendarBinding(activityMeetingSetting, activityMeetingSetting,
          autoSyncToCalendarLayout, autoSyncToCalendarRecycleView, autoSyncToCalendarTxtSwitch,
          autoSyncToCalendarTxtTips, autoSyncToCalendarTxtTipsDesc, autoSyncUpdateTipsBtn,
          autoSyncUpdateTipsLayout, autoSyncUpdateTipsTitle, calendarLayout, calendarView,
          headerView, meetingToCalendarLayout, meetingToCalendarRecycleView,
          meetingToCalendarSwitch, meetingToCalendarTxt, meetingToCalendarTxtContent,
          meetingToCalendarTxtSwitch, meetingToCalendarTxtTips, meetingToCalendarTxtTipsDesc);
    }
    // Reached only through a break, when id holds the first missing view's id; it is resolved to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
