/*
 * Binds the host-key schedule setting layout, rooted at a HostKeyScheduleSettingView with five
 * required children: a WMSettingItem, an EditText, an ImageButton, a ConstraintLayout and a
 * warning TextView. Both inflate overloads end in bind, which resolves the five children in a
 * fixed order. It returns a binding with all of them or throws naming the first id not found.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.HostKeyScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;

public final class WmHostKeyScheduleSettingViewBinding implements ViewBinding {
  @NonNull
  private final HostKeyScheduleSettingView rootView;

  @NonNull
  public final WMSettingItem clHostKeySetting;

  @NonNull
  public final EditText etScheduleHostKey;

  @NonNull
  public final ImageButton imageClearHostKey;

  @NonNull
  public final ConstraintLayout inputHostKeyLayout;

  @NonNull
  public final TextView tvHostKeyInputWarning;

  private WmHostKeyScheduleSettingViewBinding(@NonNull HostKeyScheduleSettingView rootView,
      @NonNull WMSettingItem clHostKeySetting, @NonNull EditText etScheduleHostKey,
      @NonNull ImageButton imageClearHostKey, @NonNull ConstraintLayout inputHostKeyLayout,
      @NonNull TextView tvHostKeyInputWarning) {
    this.rootView = rootView;
    this.clHostKeySetting = clHostKeySetting;
    this.etScheduleHostKey = etScheduleHostKey;
    this.imageClearHostKey = imageClearHostKey;
    this.inputHostKeyLayout = inputHostKeyLayout;
    this.tvHostKeyInputWarning = tvHostKeyInputWarning;
  }

  @Override
  @NonNull
  public HostKeyScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHostKeyScheduleSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container-derived layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHostKeyScheduleSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind casts;
    // attaching to parent happens separately.
    View root = inflater.inflate(R.layout.wm_host_key_schedule_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHostKeyScheduleSettingViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clHostKeySetting;
      // Lookups search only below the root; a root that is not a ViewGroup ends bind here, naming
      // clHostKeySetting.
      WMSettingItem clHostKeySetting = ViewBindings.findChildViewById(rootView, id);
      if (clHostKeySetting == null) {
        break missingId;
      }

      id = R.id.etScheduleHostKey;
      // Assignment casts the found view, so a non-EditText view with this id throws
      // ClassCastException instead of the missing-view error.
      EditText etScheduleHostKey = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleHostKey == null) {
        break missingId;
      }

      id = R.id.imageClearHostKey;
      ImageButton imageClearHostKey = ViewBindings.findChildViewById(rootView, id);
      if (imageClearHostKey == null) {
        break missingId;
      }

      id = R.id.inputHostKeyLayout;
      ConstraintLayout inputHostKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputHostKeyLayout == null) {
        break missingId;
      }

      id = R.id.tvHostKeyInputWarning;
      TextView tvHostKeyInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvHostKeyInputWarning == null) {
        break missingId;
      }

      // The root is cast to HostKeyScheduleSettingView only here, after all five lookups succeed,
      // so a wrong root class surfaces as ClassCastException only when every child is present.
      return new WmHostKeyScheduleSettingViewBinding((HostKeyScheduleSettingView) rootView,
          clHostKeySetting, etScheduleHostKey, imageClearHostKey, inputHostKeyLayout,
          tvHostKeyInputWarning);
    }
    // id still holds the value set just before the failing check, which gives the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
