/*
 * Wraps the wm_vote_schedule_meeting_view layout, whose root is a VoteScheduleSettingView holding
 * one required WMTableItem with the id vote. The inflate overloads load the layout without letting
 * the inflater attach it, then call bind. Bind returns the binding or throws when the child is
 * missing.
 */
package com.tencent.wemeet.module.vote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.vote.R;
import com.tencent.wemeet.module.vote.view.VoteScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

public final class WmVoteScheduleMeetingViewBinding implements ViewBinding {
  @NonNull
  private final VoteScheduleSettingView rootView;

  @NonNull
  public final WMTableItem vote;

  private WmVoteScheduleMeetingViewBinding(@NonNull VoteScheduleSettingView rootView,
      @NonNull WMTableItem vote) {
    this.rootView = rootView;
    this.vote = vote;
  }

  @Override
  @NonNull
  public VoteScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVoteScheduleMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVoteScheduleMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to inflate, so the root's layout params are resolved, even though
    // attaching happens separately. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_vote_schedule_meeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVoteScheduleMeetingViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block to the error path, and id still holds the id
    // that was not found.
    missingId: {
      id = R.id.vote;
      WMTableItem vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // Bind works only on this layout's root: a root of another type fails the cast with
      // ClassCastException.
      return new WmVoteScheduleMeetingViewBinding((VoteScheduleSettingView) rootView, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
