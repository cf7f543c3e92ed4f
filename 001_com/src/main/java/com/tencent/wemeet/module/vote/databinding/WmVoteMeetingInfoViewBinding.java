/*
 * Wraps the wm_vote_meeting_info_view layout, whose root is a VoteMeetingInfoView holding one
 * required WMTableItem with the id vote. The inflate overloads load the layout and pass it to
 * bind. Bind finds the child and builds the binding, or throws naming the missing id.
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
import com.tencent.wemeet.module.vote.view.VoteMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

public final class WmVoteMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final VoteMeetingInfoView rootView;

  @NonNull
  public final WMTableItem vote;

  private WmVoteMeetingInfoViewBinding(@NonNull VoteMeetingInfoView rootView,
      @NonNull WMTableItem vote) {
    this.rootView = rootView;
    this.vote = vote;
  }

  @Override
  @NonNull
  public VoteMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVoteMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVoteMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, keeps the returned root as the layout's
    // own view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wm_vote_meeting_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVoteMeetingInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failed lookups: break skips the return, and the code
    // after the block reports the id that was last assigned.
    missingId: {
      id = R.id.vote;
      WMTableItem vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast assumes the root is a VoteMeetingInfoView; any other root type throws
      // ClassCastException even if the child is present.
      return new WmVoteMeetingInfoViewBinding((VoteMeetingInfoView) rootView, vote);
    }
    // Converts the numeric id into its resource name, so the error message shows a readable id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
