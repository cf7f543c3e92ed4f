/*
 * Inflates or binds the score_tv_tips layout and exposes its LinearLayout root and one TextView,
 * tvScoreTip. bind builds the object only if tv_score_tip is found beneath the root, otherwise it
 * throws a NullPointerException naming it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ScoreTvTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScoreTip;

  private ScoreTvTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScoreTip) {
    this.rootView = rootView;
    this.tvScoreTip = tvScoreTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreTvTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreTvTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; addView below attaches it
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.score_tv_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreTvTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_score_tip;
      // findChildViewById searches children of rootView only, and yields null if rootView is not a
      // ViewGroup.
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ScoreTvTipsBinding((LinearLayout) rootView, tvScoreTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
