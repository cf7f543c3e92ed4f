/*
 * Binds the wm_layout_simultaneous_meeting_translator layout: a LinearLayout root holding two
 * CheckBoxes, a ConstraintLayout, a RecyclerView, a WMMessageEx and a TextView. Both inflate
 * overloads inflate detached, attach to the parent only when asked, and pass the root to bind.
 * bind looks up the six children in field order and constructs the binding only after every one is
 * found, so no field is ever null. Otherwise it throws a NullPointerException carrying the
 * resource name of the first ID that was not found.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;

public final class WmLayoutSimultaneousMeetingTranslatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbExpandSimultaneousMembers;

  @NonNull
  public final ConstraintLayout clSimultaneous;

  @NonNull
  public final RecyclerView rvTranslator;

  @NonNull
  public final CheckBox switchSimultaneous;

  @NonNull
  public final WMMessageEx tvSiModifyDesc;

  @NonNull
  public final TextView tvSimultaneousPromp;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private WmLayoutSimultaneousMeetingTranslatorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbExpandSimultaneousMembers, @NonNull ConstraintLayout clSimultaneous,
      @NonNull RecyclerView rvTranslator, @NonNull CheckBox switchSimultaneous,
      @NonNull WMMessageEx tvSiModifyDesc, @NonNull TextView tvSimultaneousPromp) {
    this.rootView = rootView;
    this.cbExpandSimultaneousMembers = cbExpandSimultaneousMembers;
    this.clSimultaneous = clSimultaneous;
    this.rvTranslator = rvTranslator;
    this.switchSimultaneous = switchSimultaneous;
    this.tvSiModifyDesc = tvSiModifyDesc;
    this.tvSimultaneousPromp = tvSimultaneousPromp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutSimultaneousMeetingTranslatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutSimultaneousMeetingTranslatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root rather than parent, which bind needs
    // for its cast. parent, if given, still supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_layout_simultaneous_meeting_translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutSimultaneousMeetingTranslatorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Order matters only for the error: if rvTranslator and tvSiModifyDesc are both missing, id
    // still holds R.id.rvTranslator at the break, so that name is reported.
    missingId: {
      id = R.id.cbExpandSimultaneousMembers;
      CheckBox cbExpandSimultaneousMembers = ViewBindings.findChildViewById(rootView, id);
      if (cbExpandSimultaneousMembers == null) {
        break missingId;
      }

      id = R.id.clSimultaneous;
      ConstraintLayout clSimultaneous = ViewBindings.findChildViewById(rootView, id);
      if (clSimultaneous == null) {
        break missingId;
      }

      id = R.id.rvTranslator;
      RecyclerView rvTranslator = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslator == null) {
        break missingId;
      }

      id = R.id.switchSimultaneous;
      CheckBox switchSimultaneous = ViewBindings.findChildViewById(rootView, id);
      if (switchSimultaneous == null) {
        break missingId;
      }

      id = R.id.tvSiModifyDesc;
      // findChildViewById returns a generic type, so a view of another class at this ID would fail
      // with ClassCastException at this assignment rather than returning null.
      WMMessageEx tvSiModifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSiModifyDesc == null) {
        break missingId;
      }

      id = R.id.tvSimultaneousPromp;
      TextView tvSimultaneousPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvSimultaneousPromp == null) {
        break missingId;
      }

      return new WmLayoutSimultaneousMeetingTranslatorBinding((LinearLayout) rootView,
          cbExpandSimultaneousMembers, clSimultaneous, rvTranslator, switchSimultaneous,
          tvSiModifyDesc, tvSimultaneousPromp);
    }
    // This is only reached via break missingId; getResourceName turns the held ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
