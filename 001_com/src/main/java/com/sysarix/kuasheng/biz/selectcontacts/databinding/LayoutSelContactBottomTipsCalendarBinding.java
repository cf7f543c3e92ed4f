/*
 * Wraps the inflated bottom-tip layout, whose root is a FrameLayout, in a typed holder that
 * exposes its one TextView. Both inflate overloads inflate without attaching, add the root to the
 * parent themselves when asked, and then pass it to bind, which finds the child by id or throws.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class LayoutSelContactBottomTipsCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBottomTip;

  private LayoutSelContactBottomTipsCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvBottomTip) {
    this.rootView = rootView;
    this.tvBottomTip = tvBottomTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelContactBottomTipsCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelContactBottomTipsCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, which
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_sel_contact_bottom_tips_calendar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelContactBottomTipsCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutSelContactBottomTipsCalendarBinding((FrameLayout) rootView, tvBottomTip);
    }
    // Turns the id that failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
