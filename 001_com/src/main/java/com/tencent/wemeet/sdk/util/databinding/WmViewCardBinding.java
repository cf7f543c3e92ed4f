/*
 * Holds typed references to ten required children of the card layout: one Button, one ImageView
 * and eight TextViews. inflate adds the layout's views directly into the given parent and then
 * binds that parent, so the parent becomes the root. bind searches for each child in a fixed order
 * and returns a fully filled binding only when all ten are found; otherwise it throws
 * NullPointerException naming the first id that is absent.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

import java.util.Objects;

public final class WmViewCardBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the parent passed in, because the children are attached
   * straight to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final TextView tvInvitationStatus;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTextType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView webinarSignUpIv;

  @NonNull
  public final TextView webinarSignUpTv;

  /**
   * Private so that instances only come from bind after all ten views have been found.
   */
  private WmViewCardBinding(@NonNull View rootView, @NonNull Button btnJoin,
      @NonNull TextView tvInvitationStatus, @NonNull TextView tvNumber,
      @NonNull TextView tvPayStatus, @NonNull TextView tvState, @NonNull TextView tvTextType,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ImageView webinarSignUpIv,
      @NonNull TextView webinarSignUpTv) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.tvInvitationStatus = tvInvitationStatus;
    this.tvNumber = tvNumber;
    this.tvPayStatus = tvPayStatus;
    this.tvState = tvState;
    this.tvTextType = tvTextType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webinarSignUpIv = webinarSignUpIv;
    this.webinarSignUpTv = webinarSignUpTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated views and is then bound as the root;
    // null throws NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewCardBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    // Each step stores its id before searching, so the id left behind on a break is the failing
    // one; for example, if tvState and tvTime are both missing, the message names tvState, because
    // it is checked first.
    missingId: {
      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.tvInvitationStatus;
      TextView tvInvitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationStatus == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTextType;
      TextView tvTextType = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webinarSignUpIv;
      ImageView webinarSignUpIv = ViewBindings.findChildViewById(rootView, id);
      if (webinarSignUpIv == null) {
        break missingId;
      }

      id = R.id.webinarSignUpTv;
      TextView webinarSignUpTv = ViewBindings.findChildViewById(rootView, id);
      if (webinarSignUpTv == null) {
        break missingId;
      }

      // Eight of these arguments share the type TextView, so swapping two of them would still
      // compile but would bind the wrong views; the order must match the constructor's parameter
      // list.
      return new WmViewCardBinding(rootView, btnJoin, tvInvitationStatus, tvNumber, tvPayStatus,
          tvState, tvTextType, tvTime, tvTitle, webinarSignUpIv, webinarSignUpTv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
