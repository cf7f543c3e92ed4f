/*
 * Wraps the views of the activity_assist_setting layout: an action bar, two SwitchButton toggles,
 * several row layouts and a divider view. Callers obtain an instance from inflate, which inflates
 * the layout and delegates to bind, or from bind on an existing root. bind resolves twelve
 * children in a fixed order and throws at the first one missing. Every returned instance therefore
 * has all twelve fields pointing at views under its LinearLayout root.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.work_assistant.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.SwitchButton;

public final class ActivityAssistSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout flManager;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMessageTop;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SwitchButton sbMessageTip;

  @NonNull
  public final SwitchButton sbMessageTop;

  @NonNull
  public final LinearLayout specialManager;

  @NonNull
  public final LinearLayout subscribeManager;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vMessageTipLine;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has found.
   */
  private ActivityAssistSettingBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout flManager,
      @NonNull FrameLayout flSwitch, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llMessageTop,
      @NonNull LinearLayout llSwitch, @NonNull SwitchButton sbMessageTip,
      @NonNull SwitchButton sbMessageTop, @NonNull LinearLayout specialManager,
      @NonNull LinearLayout subscribeManager, @NonNull View vMessageTipLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flManager = flManager;
    this.flSwitch = flSwitch;
    this.llManager = llManager;
    this.llMessage = llMessage;
    this.llMessageTop = llMessageTop;
    this.llSwitch = llSwitch;
    this.sbMessageTip = sbMessageTip;
    this.sbMessageTop = sbMessageTop;
    this.specialManager = specialManager;
    this.subscribeManager = subscribeManager;
    this.vMessageTipLine = vMessageTipLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The root's layout attributes produce no LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. Adding to the parent
    // happens below instead.
    View root = inflater.inflate(R.layout.activity_assist_setting, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null result breaks out of this block with id set to the failed lookup's id. The success
    // path returns from inside.
    missingId: {
      // Order fixes which id the error names. For example, if sbMessageTip and specialManager are
      // both absent, the first six lookups succeed and sbMessageTip is reported.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.flManager;
      FrameLayout flManager = ViewBindings.findChildViewById(rootView, id);
      if (flManager == null) {
        break missingId;
      }

      id = R.id.flSwitch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMessageTop;
      LinearLayout llMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTop == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.sbMessageTip;
      SwitchButton sbMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageTip == null) {
        break missingId;
      }

      id = R.id.sbMessageTop;
      SwitchButton sbMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageTop == null) {
        break missingId;
      }

      id = R.id.specialManager;
      LinearLayout specialManager = ViewBindings.findChildViewById(rootView, id);
      if (specialManager == null) {
        break missingId;
      }

      id = R.id.subscribeManager;
      LinearLayout subscribeManager = ViewBindings.findChildViewById(rootView, id);
      if (subscribeManager == null) {
        break missingId;
      }

      id = R.id.vMessageTipLine;
      // Any View subclass is accepted because the variable is typed View, not a specific widget.
      View vMessageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageTipLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after all
      // lookups succeed.
      return new ActivityAssistSettingBinding((LinearLayout) rootView, actionBar, flManager,
          flSwitch, llManager, llMessage, llMessageTop, llSwitch, sbMessageTip, sbMessageTop,
          specialManager, subscribeManager, vMessageTipLine);
    }
    // For a missing subscribeManager, the eleven lookups before it succeed and the message ends
    // with package:id/subscribeManager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
