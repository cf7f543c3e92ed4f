/*
 * Gathers the five views of the wm_meeting_repeat_frequency_setting_view layout into one object: a
 * custom-repeat table item and its description text, a frequency-choice container, a header and a
 * list. Callers either inflate the layout into an existing parent, which then serves as the root,
 * or pass an already-built root to bind. bind checks the children in field order and stops at the
 * first absent one, so a successful call means every field is non-null.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import java.util.Objects;

public final class WmMeetingRepeatFrequencySettingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMTableItem clCustomRepeat;

  @NonNull
  public final LinearLayout llRepeatFrequencyChoose;

  @NonNull
  public final HeaderView repeatFrequencyChooseHeaderView;

  @NonNull
  public final RecyclerView rlRepeatFrequencyList;

  @NonNull
  public final TextView tvCustomRepeatDesc;

  private WmMeetingRepeatFrequencySettingViewBinding(@NonNull View rootView,
      @NonNull WMTableItem clCustomRepeat, @NonNull LinearLayout llRepeatFrequencyChoose,
      @NonNull HeaderView repeatFrequencyChooseHeaderView,
      @NonNull RecyclerView rlRepeatFrequencyList, @NonNull TextView tvCustomRepeatDesc) {
    this.rootView = rootView;
    this.clCustomRepeat = clCustomRepeat;
    this.llRepeatFrequencyChoose = llRepeatFrequencyChoose;
    this.repeatFrequencyChooseHeaderView = repeatFrequencyChooseHeaderView;
    this.rlRepeatFrequencyList = rlRepeatFrequencyList;
    this.tvCustomRepeatDesc = tvCustomRepeatDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMeetingRepeatFrequencySettingViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is inflated with parent as its root, so its views are added to parent at once and
    // bind then searches parent. A null parent is rejected here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_meeting_repeat_frequency_setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMeetingRepeatFrequencySettingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clCustomRepeat;
      // findChildViewById returns whatever type the variable asks for. A view with this ID but a
      // different class would fail this assignment with a ClassCastException instead of counting
      // as missing.
      WMTableItem clCustomRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clCustomRepeat == null) {
        break missingId;
      }

      id = R.id.llRepeatFrequencyChoose;
      LinearLayout llRepeatFrequencyChoose = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatFrequencyChoose == null) {
        break missingId;
      }

      id = R.id.repeatFrequencyChooseHeaderView;
      HeaderView repeatFrequencyChooseHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (repeatFrequencyChooseHeaderView == null) {
        break missingId;
      }

      id = R.id.rlRepeatFrequencyList;
      RecyclerView rlRepeatFrequencyList = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeatFrequencyList == null) {
        break missingId;
      }

      id = R.id.tvCustomRepeatDesc;
      TextView tvCustomRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomRepeatDesc == null) {
        break missingId;
      }

      return new WmMeetingRepeatFrequencySettingViewBinding(rootView, clCustomRepeat,
          llRepeatFrequencyChoose, repeatFrequencyChooseHeaderView, rlRepeatFrequencyList,
          tvCustomRepeatDesc);
    }
    // getResourceName turns the numeric ID into its full package:id/name resource name for the
    // message, for example one ending in id/tvCustomRepeatDesc when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
