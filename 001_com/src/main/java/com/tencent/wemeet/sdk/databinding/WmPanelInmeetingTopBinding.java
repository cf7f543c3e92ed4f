/*
 * Binds the in-meeting top panel's buttons, layouts and text views to typed fields, so callers
 * reach them without repeated lookups. inflate adds the layout's views into a parent the caller
 * supplies, and that parent becomes the binding root; no new root view is created. bind looks up
 * thirteen child ids in a fixed order, stops at the first one it cannot find, and throws with that
 * id's resource name. The immutable binding is built only when every lookup succeeds. Use inflate
 * with a parent, or call bind on a view that already holds these children.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmPanelInmeetingTopBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. Here that is the container the
   * layout's views were added to, so it may also hold views that are not from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnInMeetingCameraSwitch;

  @NonNull
  public final TextView btnInMeetingExit;

  @NonNull
  public final ImageButton btnInMeetingHandFree;

  @NonNull
  public final ImageView btnInMeetingProtect;

  @NonNull
  public final LinearLayout inMeetingTitleBottom;

  @NonNull
  public final ConstraintLayout inMeetingTitleTop;

  @NonNull
  public final ConstraintLayout meetingCodeBlock;

  @NonNull
  public final ConstraintLayout meetingInfoPanel;

  @NonNull
  public final TextView tvAttendeeCount;

  @NonNull
  public final TextView tvElapsedTime;

  /**
   * The field types must match the view classes declared in the layout. The generic
   * findChildViewById result is cast on assignment, so a type mismatch throws ClassCastException
   * inside bind instead of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvInMeetingMeetingCode;

  @NonNull
  public final AppCompatTextView tvInMeetingMeetingHideContent;

  @NonNull
  public final TextView tvPassword;

  private WmPanelInmeetingTopBinding(@NonNull View rootView,
      @NonNull ImageButton btnInMeetingCameraSwitch, @NonNull TextView btnInMeetingExit,
      @NonNull ImageButton btnInMeetingHandFree, @NonNull ImageView btnInMeetingProtect,
      @NonNull LinearLayout inMeetingTitleBottom, @NonNull ConstraintLayout inMeetingTitleTop,
      @NonNull ConstraintLayout meetingCodeBlock, @NonNull ConstraintLayout meetingInfoPanel,
      @NonNull TextView tvAttendeeCount, @NonNull TextView tvElapsedTime,
      @NonNull AppCompatTextView tvInMeetingMeetingCode,
      @NonNull AppCompatTextView tvInMeetingMeetingHideContent, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnInMeetingCameraSwitch = btnInMeetingCameraSwitch;
    this.btnInMeetingExit = btnInMeetingExit;
    this.btnInMeetingHandFree = btnInMeetingHandFree;
    this.btnInMeetingProtect = btnInMeetingProtect;
    this.inMeetingTitleBottom = inMeetingTitleBottom;
    this.inMeetingTitleTop = inMeetingTitleTop;
    this.meetingCodeBlock = meetingCodeBlock;
    this.meetingInfoPanel = meetingInfoPanel;
    this.tvAttendeeCount = tvAttendeeCount;
    this.tvElapsedTime = tvElapsedTime;
    this.tvInMeetingMeetingCode = tvInMeetingMeetingCode;
    this.tvInMeetingMeetingHideContent = tvInMeetingMeetingHideContent;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPanelInmeetingTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", because this layout can only be inflated by attaching
    // it to an existing container; there is no overload without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent. Its return value is ignored
    // because bind searches from parent itself.
    inflater.inflate(R.layout.wm_panel_inmeeting_top, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPanelInmeetingTopBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    // The lookup order decides which id gets reported. For example, if both btnInMeetingExit and
    // tvPassword are absent, id still holds R.id.btnInMeetingExit when the break happens, so only
    // that one is named.
    missingId: {
      id = R.id.btnInMeetingCameraSwitch;
      ImageButton btnInMeetingCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingCameraSwitch == null) {
        break missingId;
      }

      id = R.id.btnInMeetingExit;
      TextView btnInMeetingExit = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingExit == null) {
        break missingId;
      }

      id = R.id.btnInMeetingHandFree;
      ImageButton btnInMeetingHandFree = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingHandFree == null) {
        break missingId;
      }

      id = R.id.btnInMeetingProtect;
      ImageView btnInMeetingProtect = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingProtect == null) {
        break missingId;
      }

      id = R.id.inMeetingTitleBottom;
      LinearLayout inMeetingTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTitleBottom == null) {
        break missingId;
      }

      id = R.id.inMeetingTitleTop;
      ConstraintLayout inMeetingTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTitleTop == null) {
        break missingId;
      }

      id = R.id.meetingCodeBlock;
      ConstraintLayout meetingCodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeBlock == null) {
        break missingId;
      }

      id = R.id.meetingInfoPanel;
      ConstraintLayout meetingInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoPanel == null) {
        break missingId;
      }

      id = R.id.tvAttendeeCount;
      TextView tvAttendeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeCount == null) {
        break missingId;
      }

      id = R.id.tvElapsedTime;
      TextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMeetingCode;
      AppCompatTextView tvInMeetingMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMeetingHideContent;
      AppCompatTextView tvInMeetingMeetingHideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMeetingHideContent == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new WmPanelInmeetingTopBinding(rootView, btnInMeetingCameraSwitch, btnInMeetingExit,
          btnInMeetingHandFree, btnInMeetingProtect, inMeetingTitleBottom, inMeetingTitleTop,
          meetingCodeBlock, meetingInfoPanel, tvAttendeeCount, tvElapsedTime, tvInMeetingMeetingCode,
          tvInMeetingMeetingHideContent, tvPassword);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception reaches callers of inflate, since inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
