/*
 * Binds the wm_view_meeting_state layout: a state label, from and to date and time texts, a
 * remaining-time text, and two decorator views on the left and right. inflate adds the layout's
 * children to the given parent, which then serves as the root. bind resolves all eight children by
 * id before building the binding. One missing view stops the whole bind with an exception naming
 * it, so every field of a returned instance is non-null.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmViewMeetingStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The decorators are typed as plain View, so bind accepts any view type under these ids. The six
   * text fields must be TextView instances, or their typed assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final View leftDecorator;

  @NonNull
  public final View rightDecorator;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvToTime;

  private WmViewMeetingStateBinding(@NonNull View rootView, @NonNull View leftDecorator,
      @NonNull View rightDecorator, @NonNull TextView tvFromDate, @NonNull TextView tvFromTime,
      @NonNull TextView tvRemainTime, @NonNull TextView tvState, @NonNull TextView tvToDate,
      @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.leftDecorator = leftDecorator;
    this.rightDecorator = rightDecorator;
    this.tvFromDate = tvFromDate;
    this.tvFromTime = tvFromTime;
    this.tvRemainTime = tvRemainTime;
    this.tvState = tvState;
    this.tvToDate = tvToDate;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewMeetingStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored, because inflating into a non-null parent returns that parent,
    // which is bound next.
    inflater.inflate(R.layout.wm_view_meeting_state, parent);
    return bind(parent);
  }

  /**
   * Checks ids in field order, from leftDecorator through tvToTime. For example, with tvFromTime
   * and tvState both absent, the search breaks at tvFromTime, and the message names only that id.
   */
  @NonNull
  public static WmViewMeetingStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.leftDecorator;
      View leftDecorator = ViewBindings.findChildViewById(rootView, id);
      if (leftDecorator == null) {
        break missingId;
      }

      id = R.id.rightDecorator;
      View rightDecorator = ViewBindings.findChildViewById(rootView, id);
      if (rightDecorator == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      return new WmViewMeetingStateBinding((View) rootView, leftDecorator, rightDecorator, tvFromDate, tvFromTime, tvRemainTime, tvState, tvToDate, tvToTime);
    }
    // id holds the value set just before the failing lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
