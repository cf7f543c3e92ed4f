/*
 * Holds the two views of the member selection fragment layout: a DialogStatView and the
 * SelectMemberFragmentView panel. inflate adds the layout's views directly into the given parent
 * and binds that parent, so getRoot returns the caller's container. bind throws if either id is
 * absent beneath the view it is given.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.SelectMemberFragmentView;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;

import java.util.Objects;

public final class WmFragmentSelectMemberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DialogStatView dummyDialogStat;

  @NonNull
  public final SelectMemberFragmentView panelSelectMember;

  private WmFragmentSelectMemberBinding(@NonNull View rootView,
      @NonNull DialogStatView dummyDialogStat, @NonNull SelectMemberFragmentView panelSelectMember) {
    this.rootView = rootView;
    this.dummyDialogStat = dummyDialogStat;
    this.panelSelectMember = panelSelectMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message parent, since the views need a
    // container to be added to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_fragment_select_member, parent);
    // Binds parent rather than a new view, because the inflated views were attached to it.
    return bind(parent);
  }

  @NonNull
  public static WmFragmentSelectMemberBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked before panelSelectMember, so when both are missing the message names
      // dummyDialogStat.
      id = R.id.dummyDialogStat;
      DialogStatView dummyDialogStat = ViewBindings.findChildViewById(rootView, id);
      if (dummyDialogStat == null) {
        break missingId;
      }

      id = R.id.panelSelectMember;
      SelectMemberFragmentView panelSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (panelSelectMember == null) {
        break missingId;
      }

      return new WmFragmentSelectMemberBinding(rootView, dummyDialogStat, panelSelectMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
