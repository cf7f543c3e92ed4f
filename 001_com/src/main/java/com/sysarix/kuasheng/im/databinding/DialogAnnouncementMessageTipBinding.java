/*
 * Holds typed references to the views of the announcement tip layout: a frame containing a banner,
 * an indicator row and four text views. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up six child views by id in a fixed order, then stores them in
 * final fields. A binding is created only once every view has been found, so callers can read any
 * field without null checks, and getRoot returns the outer frame.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.youth.banner.Banner;

public final class DialogAnnouncementMessageTipBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts it to FrameLayout, so a root of any other class throws
   * ClassCastException once all six children have been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final AppCompatTextView tvAnnouncementDayTip;

  @NonNull
  public final AppCompatTextView tvIndicator;

  @NonNull
  public final AppCompatTextView tvIndicatorPos;

  @NonNull
  public final AppCompatTextView tvLook;

  private DialogAnnouncementMessageTipBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llIndicator, @NonNull AppCompatTextView tvAnnouncementDayTip,
      @NonNull AppCompatTextView tvIndicator, @NonNull AppCompatTextView tvIndicatorPos,
      @NonNull AppCompatTextView tvLook) {
    this.rootView = rootView;
    this.banner = banner;
    this.llIndicator = llIndicator;
    this.tvAnnouncementDayTip = tvAnnouncementDayTip;
    this.tvIndicator = tvIndicator;
    this.tvIndicatorPos = tvIndicatorPos;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a parent's layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A non-null
    // parent still lets the inflater apply its layout parameters to the root. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_announcement_message_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementMessageTipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementDayTip;
      AppCompatTextView tvAnnouncementDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDayTip == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      AppCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvIndicatorPos;
      AppCompatTextView tvIndicatorPos = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorPos == null) {
        break missingId;
      }

      id = R.id.tvLook;
      AppCompatTextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      return new DialogAnnouncementMessageTipBinding((FrameLayout) rootView, banner, llIndicator,
          tvAnnouncementDayTip, tvIndicator, tvIndicatorPos, tvLook);
    }
    // This line is reached only through a break, so id holds the first id found missing. For
    // example, if tvIndicator is absent, the message names R.id.tvIndicator and the two views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
