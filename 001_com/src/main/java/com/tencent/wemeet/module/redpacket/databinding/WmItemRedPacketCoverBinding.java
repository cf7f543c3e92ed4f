/*
 * Binds the views of the red packet cover item layout to typed fields, so callers can reach them
 * without repeated lookups. The two-argument inflate attaches the layout's content under the given
 * parent and then runs bind on that parent, so the parent itself becomes the binding's root. bind
 * looks up eight required child views in a fixed order. It either builds the binding with all of
 * them or throws a NullPointerException naming the first one it could not find. All fields are
 * final and set once in the private constructor, so a binding can only come from bind.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import java.util.Objects;

public final class WmItemRedPacketCoverBinding implements ViewBinding {
  /**
   * Root handed to bind; on the inflate path it is the parent ViewGroup rather than a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOpenRedPacketIcon;

  @NonNull
  public final AvatarView ivRedPacketPersonImage;

  @NonNull
  public final ContentLoadingProgressBar pbRedPacketLoading;

  @NonNull
  public final TextView tvRedPacketDetails;

  @NonNull
  public final TextView tvRedPacketGreetings;

  @NonNull
  public final TextView tvRedPacketSender;

  @NonNull
  public final TextView tvRedPacketSenderSuffix;

  @NonNull
  public final TextView tvRedPacketState;

  private WmItemRedPacketCoverBinding(@NonNull View rootView,
      @NonNull ImageView ivOpenRedPacketIcon, @NonNull AvatarView ivRedPacketPersonImage,
      @NonNull ContentLoadingProgressBar pbRedPacketLoading,
      @NonNull TextView tvRedPacketDetails, @NonNull TextView tvRedPacketGreetings,
      @NonNull TextView tvRedPacketSender, @NonNull TextView tvRedPacketSenderSuffix,
      @NonNull TextView tvRedPacketState) {
    this.rootView = rootView;
    this.ivOpenRedPacketIcon = ivOpenRedPacketIcon;
    this.ivRedPacketPersonImage = ivRedPacketPersonImage;
    this.pbRedPacketLoading = pbRedPacketLoading;
    this.tvRedPacketDetails = tvRedPacketDetails;
    this.tvRedPacketGreetings = tvRedPacketGreetings;
    this.tvRedPacketSender = tvRedPacketSender;
    this.tvRedPacketSenderSuffix = tvRedPacketSenderSuffix;
    this.tvRedPacketState = tvRedPacketState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedPacketCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating into the parent needs a non-null parent, so a null one fails here with a
    // NullPointerException whose message is parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated content to parent, so
    // nothing has to be added by hand afterwards.
    inflater.inflate(R.layout.wm_item_red_packet_cover, parent);
    // Binding on parent means every lookup searches parent's children, which now include the
    // freshly inflated content.
    return bind(parent);
  }

  @NonNull
  public static WmItemRedPacketCoverBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivOpenRedPacketIcon;
      // The checks run in this fixed order, so when several views are missing the error names the
      // earliest one here, e.g. ivOpenRedPacketIcon rather than tvRedPacketState.
      ImageView ivOpenRedPacketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenRedPacketIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPacketPersonImage;
      AvatarView ivRedPacketPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketPersonImage == null) {
        break missingId;
      }

      id = R.id.pbRedPacketLoading;
      ContentLoadingProgressBar pbRedPacketLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbRedPacketLoading == null) {
        break missingId;
      }

      id = R.id.tvRedPacketDetails;
      TextView tvRedPacketDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketDetails == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGreetings;
      TextView tvRedPacketGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketGreetings == null) {
        break missingId;
      }

      id = R.id.tvRedPacketSender;
      TextView tvRedPacketSender = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketSender == null) {
        break missingId;
      }

      id = R.id.tvRedPacketSenderSuffix;
      TextView tvRedPacketSenderSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketSenderSuffix == null) {
        break missingId;
      }

      id = R.id.tvRedPacketState;
      TextView tvRedPacketState = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketState == null) {
        break missingId;
      }

      return new WmItemRedPacketCoverBinding(rootView, ivOpenRedPacketIcon,
          ivRedPacketPersonImage, pbRedPacketLoading, tvRedPacketDetails, tvRedPacketGreetings,
          tvRedPacketSender, tvRedPacketSenderSuffix, tvRedPacketState);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
