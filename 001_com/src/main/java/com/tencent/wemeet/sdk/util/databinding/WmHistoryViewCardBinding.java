/*
 * Gives typed access to a meeting-history card whose views are added straight into a caller's
 * container: a divider view, a ConstraintLayout and nine text views. inflate adds the layout's
 * views into the given parent and then binds that parent, so the parent becomes the binding's
 * root. bind looks up the eleven ids under the root in a fixed order and stops at the first one
 * that is missing, throwing a NullPointerException with its resource name. The fields are set once
 * in the private constructor and stay fixed for the binding's lifetime.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

import java.util.Objects;

public final class WmHistoryViewCardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when created through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so no cast is applied to the divider and any view type with that id is
   * accepted.
   */
  @NonNull
  public final View historyListEndLine;

  /**
   * The lookup below is generic, so if the view with this id is not a ConstraintLayout, the
   * assignment throws ClassCastException rather than the NullPointerException used for missing
   * ids.
   */
  @NonNull
  public final ConstraintLayout layoutHistoryMeetingItem;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPayMeetingIcon;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  private WmHistoryViewCardBinding(@NonNull View rootView, @NonNull View historyListEndLine,
      @NonNull ConstraintLayout layoutHistoryMeetingItem, @NonNull TextView tvArrow,
      @NonNull TextView tvJoinTime, @NonNull TextView tvNumber, @NonNull TextView tvOwner,
      @NonNull TextView tvPayMeetingIcon, @NonNull TextView tvPeriod, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.historyListEndLine = historyListEndLine;
    this.layoutHistoryMeetingItem = layoutHistoryMeetingItem;
    this.tvArrow = tvArrow;
    this.tvJoinTime = tvJoinTime;
    this.tvNumber = tvNumber;
    this.tvOwner = tvOwner;
    this.tvPayMeetingIcon = tvPayMeetingIcon;
    this.tvPeriod = tvPeriod;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views go straight into it and it serves as the root.
   */
  @NonNull
  public static WmHistoryViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" so the null does not surface later inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent when parent is non-null,
    // which is what allows the lookups in bind to find them.
    inflater.inflate(R.layout.wm_history_view_card, parent);
    // Binds the container, since the ids now live under it.
    return bind(parent);
  }

  @NonNull
  public static WmHistoryViewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the missing view's id; if tvOwner is the first one absent, for example, the message
    // names R.id.tvOwner and no later view is searched for.
    missingId: {
      id = R.id.historyListEndLine;
      // A missing view yields null here and stops the whole bind; the binding never holds a partly
      // filled set of views.
      View historyListEndLine = ViewBindings.findChildViewById(rootView, id);
      if (historyListEndLine == null) {
        break missingId;
      }

      id = R.id.layoutHistoryMeetingItem;
      ConstraintLayout layoutHistoryMeetingItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryMeetingItem == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvJoinTime;
      TextView tvJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTime == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvPayMeetingIcon;
      TextView tvPayMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMeetingIcon == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the arguments follow the constructor's
      // order, and swapping two TextView arguments would still compile while binding the wrong
      // views.
      return new WmHistoryViewCardBinding((View) rootView, historyListEndLine,
          layoutHistoryMeetingItem, tvArrow, tvJoinTime, tvNumber, tvOwner, tvPayMeetingIcon,
          tvPeriod, tvSelect, tvTitle, tvWeChat);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
