/*
 * Binds the footer row of the attended pane: a LinearLayout root holding the tvFooterTitle text
 * view. Both inflate overloads inflate wm_webinar_pane_attended_footer_item without attaching it,
 * add it to the parent when asked, and hand the root to bind. bind looks up the title and casts
 * the root.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

public final class WmWebinarPaneAttendedFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFooterTitle;

  private WmWebinarPaneAttendedFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFooterTitle) {
    this.rootView = rootView;
    this.tvFooterTitle = tvFooterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarPaneAttendedFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarPaneAttendedFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater size the row for that parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_webinar_pane_attended_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarPaneAttendedFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing tvFooterTitle breaks out of this block to the exception below instead of returning
    // a binding with a null field.
    missingId: {
      id = R.id.tvFooterTitle;
      TextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new WmWebinarPaneAttendedFooterItemBinding((LinearLayout) rootView, tvFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
