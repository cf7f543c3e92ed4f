/*
 * Holds typed references to the views of the wm_private_meeting_card layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build that layout and pass its root to
 * bind. bind checks each required descendant by id and either builds an instance or throws. Fields
 * never change after construction, and rootView and privateMeetingCardLayout refer to the same
 * ConstraintLayout object.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmPrivateMeetingCardBinding implements ViewBinding {

  /**
   * The root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constraint layout to display the private meeting card.
   */
  @NonNull
  public final ConstraintLayout privateMeetingCardLayout;

  /**
   * The text of code of the private meeting card.
   */
  @NonNull
  public final TextView privateMeetingCode;

  /**
   * The text of date of the private meeting card.
   */
  @NonNull
  public final TextView privateMeetingDate;

  /**
   * The text of time of the private meeting card.
   */
  @NonNull
  public final TextView privateMeetingTime;

  /**
   * The text of timezone of the private meeting card.
   */
  @NonNull
  public final TextView privateMeetingTimeZone;

  /**
   * The text of title of the private meeting card.
   */
  @NonNull
  public final TextView privateMeetingTitle;

  /**
   * Only bind calls this constructor, and only after every view has been checked as non-null,
   * which is what keeps every field non-null.
   */
  private WmPrivateMeetingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout privateMeetingCardLayout, @NonNull TextView privateMeetingCode,
      @NonNull TextView privateMeetingDate, @NonNull TextView privateMeetingTime,
      @NonNull TextView privateMeetingTimeZone, @NonNull TextView privateMeetingTitle) {
    this.rootView = rootView;
    this.privateMeetingCardLayout = privateMeetingCardLayout;
    this.privateMeetingCode = privateMeetingCode;
    this.privateMeetingDate = privateMeetingDate;
    this.privateMeetingTime = privateMeetingTime;
    this.privateMeetingTimeZone = privateMeetingTimeZone;
    this.privateMeetingTitle = privateMeetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form, the same as inflate(inflater, null, false), so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static WmPrivateMeetingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPrivateMeetingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; addView then attaches it only when asked. A null parent with
    // attachToParent true would fail at addView, so callers must supply a parent in that case.
    View root = inflater.inflate(R.layout.wm_private_meeting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a wm_private_meeting_card tree, or any ConstraintLayout with the same
   * child ids; it neither inflates nor attaches anything.
   */
  @NonNull
  public static WmPrivateMeetingCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view. For example, if privateMeetingDate is absent, time, zone and
    // title are never checked and the message ends in id/privateMeetingDate.
    missingId: {
      // The card layout is the root itself, taken by cast rather than by lookup, because
      // ViewBindings.findChildViewById searches only descendants and would not match the root's
      // own id. A root that is not a ConstraintLayout fails here with ClassCastException before
      // any lookup runs.
      ConstraintLayout privateMeetingCardLayout = (ConstraintLayout) rootView;

      id = R.id.privateMeetingCode;
      TextView privateMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (privateMeetingCode == null) {
        break missingId;
      }

      id = R.id.privateMeetingDate;
      TextView privateMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (privateMeetingDate == null) {
        break missingId;
      }

      id = R.id.privateMeetingTime;
      TextView privateMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (privateMeetingTime == null) {
        break missingId;
      }

      id = R.id.privateMeetingTimeZone;
      TextView privateMeetingTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (privateMeetingTimeZone == null) {
        break missingId;
      }

      id = R.id.privateMeetingTitle;
      TextView privateMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (privateMeetingTitle == null) {
        break missingId;
      }

      return new WmPrivateMeetingCardBinding((ConstraintLayout) rootView, privateMeetingCardLayout,
          privateMeetingCode, privateMeetingDate, privateMeetingTime, privateMeetingTimeZone,
          privateMeetingTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
