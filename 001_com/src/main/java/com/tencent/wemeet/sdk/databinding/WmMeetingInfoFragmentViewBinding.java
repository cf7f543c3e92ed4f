/*
 * Binds the twelve views of a meeting-info panel: a QR-code button, network-quality icon and text,
 * encryption tips, subject text, several containers and a tab bar. The layout is inflated straight
 * into a required parent, which then serves as the binding's root, and inflate passes that parent
 * to bind. bind resolves every view by id in a fixed order. It either builds the binding with all
 * twelve views or throws a NullPointerException whose message names the first id it could not
 * find, so callers never receive a partly filled binding.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.uikit.widget.WMTabBar;

public final class WmMeetingInfoFragmentViewBinding implements ViewBinding {
  /**
   * Set to the view given to bind. When built through inflate it is the parent container, so
   * getRoot returns that container rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final ImageView imNetworkQuality;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView meetingEncryptTips;

  @NonNull
  public final RelativeLayout meetingEncryptTipsGroup;

  @NonNull
  public final ImageView mettingSafety;

  @NonNull
  public final FrameLayout msginfoContainer;

  @NonNull
  public final FrameLayout networkinfoContainer;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView tvNetworkQualityText;

  @NonNull
  public final WMTabBar wmTabBar;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private WmMeetingInfoFragmentViewBinding(@NonNull View rootView, @NonNull ImageView btnQrCode,
      @NonNull ImageView imNetworkQuality, @NonNull RelativeLayout infoContainer,
      @NonNull LinearLayout llContainer, @NonNull TextView meetingEncryptTips,
      @NonNull RelativeLayout meetingEncryptTipsGroup, @NonNull ImageView mettingSafety,
      @NonNull FrameLayout msginfoContainer, @NonNull FrameLayout networkinfoContainer,
      @NonNull TextView subject, @NonNull TextView tvNetworkQualityText,
      @NonNull WMTabBar wmTabBar) {
    this.rootView = rootView;
    this.btnQrCode = btnQrCode;
    this.imNetworkQuality = imNetworkQuality;
    this.infoContainer = infoContainer;
    this.llContainer = llContainer;
    this.meetingEncryptTips = meetingEncryptTips;
    this.meetingEncryptTipsGroup = meetingEncryptTipsGroup;
    this.mettingSafety = mettingSafety;
    this.msginfoContainer = msginfoContainer;
    this.networkinfoContainer = networkinfoContainer;
    this.subject = subject;
    this.tvNetworkQualityText = tvNetworkQualityText;
    this.wmTabBar = wmTabBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMeetingInfoFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating because the parent both receives the layout's views and
    // becomes the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, which is
    // why bind is then given parent itself.
    inflater.inflate(R.layout.wm_meeting_info_fragment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMeetingInfoFragmentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the order of the fields, and a null breaks out immediately. If both subject
    // and wmTabBar are absent, id still holds the subject id, the message names subject, and
    // wmTabBar is never searched.
    missingId: {
      id = R.id.btnQrCode;
      ImageView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.imNetworkQuality;
      ImageView imNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (imNetworkQuality == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.meetingEncryptTips;
      TextView meetingEncryptTips = ViewBindings.findChildViewById(rootView, id);
      if (meetingEncryptTips == null) {
        break missingId;
      }

      id = R.id.meetingEncryptTipsGroup;
      RelativeLayout meetingEncryptTipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (meetingEncryptTipsGroup == null) {
        break missingId;
      }

      id = R.id.metting_safety;
      ImageView mettingSafety = ViewBindings.findChildViewById(rootView, id);
      if (mettingSafety == null) {
        break missingId;
      }

      id = R.id.msginfoContainer;
      FrameLayout msginfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (msginfoContainer == null) {
        break missingId;
      }

      id = R.id.networkinfoContainer;
      FrameLayout networkinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkinfoContainer == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tvNetworkQualityText;
      TextView tvNetworkQualityText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkQualityText == null) {
        break missingId;
      }

      id = R.id.wmTabBar;
      WMTabBar wmTabBar = ViewBindings.findChildViewById(rootView, id);
      if (wmTabBar == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any container holding these ids can
      // serve as root.
      return new WmMeetingInfoFragmentViewBinding(rootView, btnQrCode, imNetworkQuality,
          infoContainer, llContainer, meetingEncryptTips, meetingEncryptTipsGroup, mettingSafety,
          msginfoContainer, networkinfoContainer, subject, tvNetworkQualityText, wmTabBar);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name,
    // so the exception identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
