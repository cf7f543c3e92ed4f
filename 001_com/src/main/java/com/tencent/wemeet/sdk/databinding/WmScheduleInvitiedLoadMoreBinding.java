/*
 * Binds a load-more row made of a ProgressBar and a TextView under a ConstraintLayout root. Both
 * inflate overloads create the row detached, attach it afterwards only when attachToParent is
 * true, and then pass it to bind. bind resolves loadMoreLoading before loadMoreText and names the
 * first missing one in the thrown exception.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmScheduleInvitiedLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadMoreLoading;

  @NonNull
  public final TextView loadMoreText;

  private WmScheduleInvitiedLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadMoreLoading, @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreLoading = loadMoreLoading;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleInvitiedLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row gets no layout params from a parent until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleInvitiedLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params here; attaching happens below only if
    // requested.
    View root = inflater.inflate(R.layout.wm_schedule_invitied_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleInvitiedLoadMoreBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    // Example: if only loadMoreText is absent, loadMoreLoading is found, id is then set to
    // R.id.loadMoreText, and the break reports that name.
    missingId: {
      id = R.id.loadMoreLoading;
      ProgressBar loadMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      id = R.id.loadMoreText;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported first even when the
      // root type is also wrong.
      return new WmScheduleInvitiedLoadMoreBinding((ConstraintLayout) rootView, loadMoreLoading,
          loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
