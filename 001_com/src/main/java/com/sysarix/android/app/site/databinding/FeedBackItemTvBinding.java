/*
 * Binds the feed_back_item_tv layout, a RelativeLayout root with a text view and a plain status
 * view, to typed final fields. The inflate paths first produce a detached view and then run bind,
 * so they share one lookup routine with direct bind calls. bind resolves the two ids in a fixed
 * order and throws on the first one it cannot find beneath the root.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class FeedBackItemTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFeedbackItem;

  @NonNull
  public final View vFeedbackStatus;

  private FeedBackItemTvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFeedbackItem, @NonNull View vFeedbackStatus) {
    this.rootView = rootView;
    this.tvFeedbackItem = tvFeedbackItem;
    this.vFeedbackStatus = vFeedbackStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always receives the layout's own root rather
    // than the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feed_back_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackItemTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_feedback_item;
      // The lookup order decides the error message: if both views are absent, only
      // tv_feedback_item is reported, because the block is left at the first failure.
      TextView tvFeedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackItem == null) {
        break missingId;
      }

      id = R.id.v_feedback_status;
      // Typed as View, so any view class carrying the v_feedback_status id satisfies this lookup.
      View vFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (vFeedbackStatus == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new FeedBackItemTvBinding((RelativeLayout) rootView, tvFeedbackItem, vFeedbackStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resolved resource, for example ending id/v_feedback_status when only
    // the second lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
