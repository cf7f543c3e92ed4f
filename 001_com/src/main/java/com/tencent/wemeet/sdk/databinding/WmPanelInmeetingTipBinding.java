/*
 * Binds a layout whose root is a LinearLayout holding an in-meeting tip text view. inflate builds
 * the layout detached and adds it to a parent only on request. bind casts the root and finds the
 * text view, and the root also serves as the llTipLayout field.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmPanelInmeetingTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTipLayout;

  @NonNull
  public final TextView tvInMeetingTip;

  private WmPanelInmeetingTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTipLayout, @NonNull TextView tvInMeetingTip) {
    this.rootView = rootView;
    this.llTipLayout = llTipLayout;
    this.tvInMeetingTip = tvInMeetingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPanelInmeetingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPanelInmeetingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply LayoutParams without attaching the view.
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.wm_panel_inmeeting_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPanelInmeetingTipBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout. llTipLayout and getRoot() refer
    // to the same object.
    LinearLayout llTipLayout = (LinearLayout) rootView;

    int id = R.id.tvInMeetingTip;
    TextView tvInMeetingTip = ViewBindings.findChildViewById(rootView, id);
    if (tvInMeetingTip == null) {
      // Only tvInMeetingTip is searched for, so this is the only id this error can ever name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WmPanelInmeetingTipBinding((LinearLayout) rootView, llTipLayout, tvInMeetingTip);
  }
}
