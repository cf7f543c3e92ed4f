/*
 * Binds the views of the join-from-notification layout into typed fields, so callers do not have
 * to look them up again. inflate adds the layout's views directly to the given parent and then
 * hands that parent to bind, so the parent itself becomes the root. bind looks up each of the
 * eleven child views by id in a fixed order and builds the binding only when all of them are
 * found. The first missing view ends the search with a NullPointerException that names its
 * resource. The object holds only final references, so it reflects the hierarchy as it was at bind
 * time.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmJoinFromNotificationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final Button btnNotJoinMeeting;

  @NonNull
  public final CheckBox cbCamera;

  @NonNull
  public final CheckBox cbLoudspeaker;

  @NonNull
  public final CheckBox cbMicrophone;

  @NonNull
  public final Guideline hor12;

  @NonNull
  public final Guideline hor68;

  @NonNull
  public final Guideline hor87;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView rvMeetingDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private WmJoinFromNotificationViewBinding(@NonNull View rootView, @NonNull Button btnJoinMeeting,
      @NonNull Button btnNotJoinMeeting, @NonNull CheckBox cbCamera,
      @NonNull CheckBox cbLoudspeaker, @NonNull CheckBox cbMicrophone, @NonNull Guideline hor12,
      @NonNull Guideline hor68, @NonNull Guideline hor87, @NonNull ImageView img,
      @NonNull RecyclerView rvMeetingDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnNotJoinMeeting = btnNotJoinMeeting;
    this.cbCamera = cbCamera;
    this.cbLoudspeaker = cbLoudspeaker;
    this.cbMicrophone = cbMicrophone;
    this.hor12 = hor12;
    this.hor68 = hor68;
    this.hor87 = hor87;
    this.img = img;
    this.rvMeetingDate = rvMeetingDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmJoinFromNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate attaches the inflated views to it
    // and the binding is built over parent, not over a separately returned view.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null root, LayoutInflater attaches the result to
    // parent, so the lookups in bind search parent itself.
    inflater.inflate(R.layout.wm_join_from_notification_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmJoinFromNotificationViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the error message needs.
    int id;
    // Each lookup either succeeds or breaks out of the block, so the return at its end is reached
    // only when all eleven views exist; views after the first missing one are never searched.
    missingId: {
      id = R.id.btnJoinMeeting;
      Button btnJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.btnNotJoinMeeting;
      Button btnNotJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnNotJoinMeeting == null) {
        break missingId;
      }

      id = R.id.cbCamera;
      CheckBox cbCamera = ViewBindings.findChildViewById(rootView, id);
      if (cbCamera == null) {
        break missingId;
      }

      id = R.id.cbLoudspeaker;
      CheckBox cbLoudspeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbLoudspeaker == null) {
        break missingId;
      }

      id = R.id.cbMicrophone;
      CheckBox cbMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (cbMicrophone == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so a layout without them fails to bind even
      // though ConstraintLayout does not draw them.
      id = R.id.hor_12;
      Guideline hor12 = ViewBindings.findChildViewById(rootView, id);
      if (hor12 == null) {
        break missingId;
      }

      id = R.id.hor_68;
      Guideline hor68 = ViewBindings.findChildViewById(rootView, id);
      if (hor68 == null) {
        break missingId;
      }

      id = R.id.hor_87;
      Guideline hor87 = ViewBindings.findChildViewById(rootView, id);
      if (hor87 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rvMeetingDate;
      RecyclerView rvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmJoinFromNotificationViewBinding(rootView, btnJoinMeeting, btnNotJoinMeeting,
          cbCamera, cbLoudspeaker, cbMicrophone, hor12, hor68, hor87, img, rvMeetingDate, tvTitle);
    }
    // Example: if tvTitle is the only view absent, id still equals R.id.tvTitle here, and the
    // message ends with that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
