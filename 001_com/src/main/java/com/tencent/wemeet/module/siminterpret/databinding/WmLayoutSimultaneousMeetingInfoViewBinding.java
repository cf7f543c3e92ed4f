/*
 * Binds the meeting info view layout wm_layout_simultaneous_meeting_info_view. The root must be a
 * SimInterpretMeetingInfoView, and six children are looked up by id: two CheckBoxes, a
 * ConstraintLayout, a RecyclerView, a WMMessageEx and a TextView. inflate only builds the view
 * tree. bind checks every child and either returns a binding holding all seven views or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.tencent.wemeet.module.siminterpret.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.siminterpret.R;
import com.tencent.wemeet.module.siminterpret.view.SimInterpretMeetingInfoView;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;

/**
 * A view binding for {@link ViewBinding}
 */
public final class WmLayoutSimultaneousMeetingInfoViewBinding implements ViewBinding {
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

  @NonNull
  private final SimInterpretMeetingInfoView rootView;

  private WmLayoutSimultaneousMeetingInfoViewBinding(@NonNull SimInterpretMeetingInfoView rootView,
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
  public SimInterpretMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutSimultaneousMeetingInfoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutSimultaneousMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent without adding the root. The root joins parent only through addView when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.wm_layout_simultaneous_meeting_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutSimultaneousMeetingInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, and id is set before each one, so the first null breaks out
    // with id still holding that view's id. For example, if tvSiModifyDesc and tvSimultaneousPromp
    // are both absent, four lookups succeed, the fifth fails, and the message names
    // tvSiModifyDesc.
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
      WMMessageEx tvSiModifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSiModifyDesc == null) {
        break missingId;
      }

      id = R.id.tvSimultaneousPromp;
      TextView tvSimultaneousPromp = ViewBindings.findChildViewById(rootView, id);
      if (tvSimultaneousPromp == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A layout with the wrong root type and
      // a missing child therefore reports the missing child, while a wrong root type with all
      // children present gives ClassCastException.
      return new WmLayoutSimultaneousMeetingInfoViewBinding((SimInterpretMeetingInfoView) rootView,
          cbExpandSimultaneousMembers, clSimultaneous, rvTranslator, switchSimultaneous,
          tvSiModifyDesc, tvSimultaneousPromp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
