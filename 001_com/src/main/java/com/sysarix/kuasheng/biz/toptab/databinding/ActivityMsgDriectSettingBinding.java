/*
 * Binds the action bar and fragment container of the activity_msg_driect_setting layout to typed
 * fields. The inflate overloads inflate that layout, optionally attach it, and pass the root to
 * bind. bind looks up each required child by ID and builds the binding only when every one is
 * found.
 */
package com.sysarix.kuasheng.biz.toptab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.toptab.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityMsgDriectSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMsgDriectSettingBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDriectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDriectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so bind always receives the
    // layout's own root; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_msg_driect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDriectSettingBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so leaving the labelled block early reports the first
    // missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout.
      return new ActivityMsgDriectSettingBinding((LinearLayout) rootView, actionBar,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
