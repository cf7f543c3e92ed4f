/*
 * Wraps the editing form of a schedule item, rooted in a ScheduleEdit, and exposes its top and
 * bottom touch views, an edit touch FrameLayout, and content, start-time and end-time text views.
 * Both inflate overloads end in bind, and bind can also take a view that is already inflated. bind
 * resolves the six children in a fixed order and throws on the first one that is absent. The
 * constructor is private, so every instance comes from bind and has all six references non-null.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleEdit;

public final class ViewScheduleItemEditBinding implements ViewBinding {
  @NonNull
  private final ScheduleEdit rootView;

  @NonNull
  public final View bottomTouch;

  @NonNull
  public final FrameLayout editTouch;

  @NonNull
  public final View topTouch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ViewScheduleItemEditBinding(@NonNull ScheduleEdit rootView, @NonNull View bottomTouch,
      @NonNull FrameLayout editTouch, @NonNull View topTouch, @NonNull TextView tvContent,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bottomTouch = bottomTouch;
    this.editTouch = editTouch;
    this.topTouch = topTouch;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ScheduleEdit getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the ScheduleEdit root rather than the parent; attaching
    // is done separately below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_schedule_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleItemEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so a break leaves the id of the first
    // missing child. For example, if edit_touch is missing, top_touch and the later views are
    // never looked up, and the message names edit_touch.
    missingId: {
      id = R.id.bottom_touch;
      View bottomTouch = ViewBindings.findChildViewById(rootView, id);
      if (bottomTouch == null) {
        break missingId;
      }

      id = R.id.edit_touch;
      FrameLayout editTouch = ViewBindings.findChildViewById(rootView, id);
      if (editTouch == null) {
        break missingId;
      }

      id = R.id.top_touch;
      View topTouch = ViewBindings.findChildViewById(rootView, id);
      if (topTouch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScheduleEdit; any other root type throws
      // ClassCastException.
      return new ViewScheduleItemEditBinding((ScheduleEdit) rootView, bottomTouch, editTouch,
          topTouch, tvContent, tvEndTime, tvStartTime);
    }
    // Converts the numeric id into its resource name so the exception identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
