/*
 * Binds the fragment_team_apply_clear layout, whose root is a LinearLayout, to nine typed
 * child-view fields plus the private root. inflate builds the tree and passes it to bind. bind
 * looks up each child in turn and stops at the first one that is absent; otherwise it returns an
 * instance whose fields are all non-null.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

public final class FragmentTeamApplyClearBinding implements ViewBinding {
  /**
   * No id lookup fills this field; bind fills it by casting the view it receives, and that cast
   * fails with ClassCastException if the layout root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClearRecord;

  @NonNull
  public final LinearLayout llClearRecord;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMessageTop;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final FrameLayout rlSwitch;

  /**
   * Both switches must be SwitchButton instances. A different widget class under this id fails the
   * assignment in bind with ClassCastException rather than producing the missing-view error.
   */
  @NonNull
  public final SwitchButton sbMessageTip;

  @NonNull
  public final SwitchButton sbMessageTop;

  @NonNull
  public final View vMessageTipLine;

  private FragmentTeamApplyClearBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClearRecord, @NonNull LinearLayout llClearRecord,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llMessageTop,
      @NonNull LinearLayout llSwitch, @NonNull FrameLayout rlSwitch,
      @NonNull SwitchButton sbMessageTip, @NonNull SwitchButton sbMessageTop,
      @NonNull View vMessageTipLine) {
    this.rootView = rootView;
    this.flClearRecord = flClearRecord;
    this.llClearRecord = llClearRecord;
    this.llMessage = llMessage;
    this.llMessageTop = llMessageTop;
    this.llSwitch = llSwitch;
    this.rlSwitch = rlSwitch;
    this.sbMessageTip = sbMessageTip;
    this.sbMessageTop = sbMessageTop;
    this.vMessageTipLine = vMessageTipLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamApplyClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root has no parent until the
    // caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamApplyClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true, the
    // view is attached afterwards, so bind still receives the layout root and not the parent
    // container.
    View root = inflater.inflate(R.layout.fragment_team_apply_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamApplyClearBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. If both llMessage and sbMessageTop are absent,
    // the break happens at llMessage because it is checked first.
    missingId: {
      id = R.id.flClearRecord;
      FrameLayout flClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (flClearRecord == null) {
        break missingId;
      }

      id = R.id.llClearRecord;
      LinearLayout llClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (llClearRecord == null) {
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

      id = R.id.rlSwitch;
      FrameLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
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

      id = R.id.vMessageTipLine;
      View vMessageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageTipLine == null) {
        break missingId;
      }

      return new FragmentTeamApplyClearBinding((LinearLayout) rootView, flClearRecord, llClearRecord,
          llMessage, llMessageTop, llSwitch, rlSwitch, sbMessageTip, sbMessageTop,
          vMessageTipLine);
    }
    // Runs only after a break and uses whichever id was assigned last. The thrown
    // NullPointerException carries the full resource name, so a missing vMessageTipLine is
    // reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
